/*
 * Shows each VideoBean as a picture tile holding only its video_thumb image and a fixed collect
 * icon; no text fields are bound. The image is loaded through Glide after two urlEncode passes.
 * LoadMoreModule lets the list append pages.
 */
package com.obririo.flower.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.VideoBean;
import com.obririo.flower.utils.ConstantUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PictureTypeAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> implements LoadMoreModule {
    private final Context mContext;

    public PictureTypeAdapter(Context context, int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        // The thumbnail is loaded as stored, with no host in front of it. The wait-loading mipmap
        // fills the view while the image loads and when the load fails.
        Glide.with(mContext).load(ConstantUtil.urlEncode(ConstantUtil.urlEncode(item.getVideo_thumb()))).placeholder(R.mipmap.icon_wait_loading).error(R.mipmap.icon_wait_loading).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((ImageView) helper.getView(R.id.iv_picture_type_thumb));
        helper.setImageResource(R.id.iv_collect_picture, R.mipmap.icon_new_collect);
    }
}
