/*
 * Binds each MP3TypeBean.AudioBean to a row that shows its title, a fixed collect icon and a
 * thumbnail loaded with Glide. LoadMoreModule lets the list append further pages as they arrive.
 */
package com.obririo.flower.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.MP3TypeBean;
import com.obririo.flower.utils.ConstantUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Mp3NovelTypeAdapter extends BaseQuickAdapter<MP3TypeBean.AudioBean, BaseViewHolder> implements LoadMoreModule {
    private final Context mContext;

    public Mp3NovelTypeAdapter(Context context, int layoutResId, @Nullable List<MP3TypeBean.AudioBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MP3TypeBean.AudioBean item) {
        helper.setText(R.id.tv_mp3_novel_type_name, item.getTitle());
        helper.setImageResource(R.id.iv_collect_novel, R.mipmap.icon_new_collect);
        // The imageurl value is loaded as stored, apart from the two urlEncode passes. No host is
        // added in front of it, unlike the adapters that resolve relative paths. The wait-loading
        // mipmap covers both the load and a failed load.
        Glide.with(mContext).load(ConstantUtil.urlEncode(ConstantUtil.urlEncode(item.getImageurl()))).placeholder(R.mipmap.icon_wait_loading).error(R.mipmap.icon_wait_loading).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((ImageView) helper.getView(R.id.iv_mp3_novel_type_thumb));
    }
}
