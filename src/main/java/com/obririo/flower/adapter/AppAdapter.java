/*
 * Binds each AppBeans.AppBean to a row built from the layout passed in. The app name goes into a
 * text view, the thumbnail is loaded with Glide, and a tap on the row opens the item's download
 * URL through MyApp's openSelfBrowser. BaseQuickAdapter calls convert once per bound row, so a
 * recycled row gets a new click listener each time it is rebound.
 */
package com.obririo.flower.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obririo.flower.MyApp;
import com.obririo.flower.R;
import com.obririo.flower.entity.AppBeans;
import com.obririo.flower.utils.ConstantUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AppAdapter extends BaseQuickAdapter<AppBeans.AppBean, BaseViewHolder> {
    /**
     * Context used both for the Glide request and for openSelfBrowser; it is fixed at
     * construction.
     */
    private final Context mContext;

    public AppAdapter(Context context, int layoutResId, @Nullable List<AppBeans.AppBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppBeans.AppBean item) {
        helper.setText(R.id.tv_app_name, item.getApp_name());
        // The thumb URL passes through ConstantUtil.urlEncode twice before Glide loads it. The
        // logo mipmap shows while the image loads and when the load fails, and
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(mContext).load(ConstantUtil.urlEncode(ConstantUtil.urlEncode(item.getApp_thumb()))).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((ImageView) helper.getView(R.id.iv_app_thumb));

        helper.getView(R.id.app_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appUrl = item.getApp_download_url();
                // A null or empty download URL makes the tap do nothing.
                if(!TextUtils.isEmpty(appUrl)) {
                   MyApp.getInstance().openSelfBrowser(mContext,appUrl);
                }
            }
        });
    }
}
