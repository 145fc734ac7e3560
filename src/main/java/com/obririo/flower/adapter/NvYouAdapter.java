/*
 * Binds each NvYouBean to a video-style row showing the name, shortened update time, click count,
 * a collect icon and a round header image loaded with Glide. The constructor passes no data list,
 * so items arrive later through the base adapter's data-setting calls. LoadMoreModule supports
 * appending pages.
 */
package com.obririo.flower.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obririo.flower.R;
import com.obririo.flower.entity.NvYouBean;
import com.obririo.flower.http.HttpClient;
import com.obririo.flower.utils.ConstantUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class NvYouAdapter extends BaseQuickAdapter<NvYouBean, BaseViewHolder> implements LoadMoreModule {
    private final Context mContext;

    public NvYouAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NvYouBean item) {
        // This class always hides the VIP badge in the row layout.
        helper.findView(R.id.iv_vip_icon).setVisibility(View.GONE);
        helper.setText(R.id.tv_video_name, item.getVideo_name());
        helper.setText(R.id.tv_create_time, ConstantUtil.formatShortStr(item.getVideo_update()));
        helper.setText(R.id.tv_view_count, "" + item.getVideo_click_count());
        helper.setImageResource(R.id.iv_collect, R.mipmap.icon_new_collect);
        String src = item.getHeaderimg();
        // A relative header path gets HttpClient.getBaseUrl() in front of it, so "img/1.png"
        // becomes base URL + "img/1.png". Paths that start with "http" pass through unchanged.
        if (!TextUtils.isEmpty(src) && !src.startsWith("http")) {
            src = HttpClient.getBaseUrl() + src;
        }
        // An empty path is not replaced with a bundled image here, as it is in SearchAdapter; it
        // still goes through urlEncode and into the Glide request.
        Glide.with(mContext).load(ConstantUtil.urlEncode(ConstantUtil.urlEncode(src))).placeholder(R.mipmap.icon_wait_loading).error(R.mipmap.icon_wait_loading).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((CircleImageView) helper.getView(R.id.iv_video_thumb));
    }
}
