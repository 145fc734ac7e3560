/*
 * Binds each VideoBean as a text-novel row showing its name, its times string and a fixed collect
 * icon; no image is loaded. LoadMoreModule lets the list add pages.
 */
package com.obririo.flower.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TextNovelAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> implements LoadMoreModule {
    private final Context mContext;

    public TextNovelAdapter(Context context, int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.tv_text_novel_name,item.getVideo_name());
        // The value from getTimes is shown as stored, while the other row adapters pass their time
        // through ConstantUtil.formatShortStr.
        helper.setText(R.id.tv_text_novel_time,item.getTimes());
        helper.setImageResource(R.id.iv_text_novel_collect,R.mipmap.icon_new_collect);
    }
}
