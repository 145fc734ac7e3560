/*
 * Shows each MusicBeans.MusicBean as a row with its title, a fixed logo and a play or pause icon
 * chosen from its isPlaying flag. Changing that flag changes the icon only after the row is
 * rebound, for example after a notify call on the adapter.
 */
package com.obririo.flower.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.MusicBeans;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<MusicBeans.MusicBean, BaseViewHolder> {
    private final Context mContext;

    public MusicAdapter(Context context, int layoutResId, @Nullable List<MusicBeans.MusicBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBeans.MusicBean item) {
        helper.setText(R.id.tv_music_title, item.getTitle());
        // When isPlaying is true the row shows music_pause; when it is false it shows music_play.
        helper.setImageResource(R.id.iv_music_play, item.isPlaying() ? R.mipmap.music_pause : R.mipmap.music_play);
        helper.setImageResource(R.id.iv_music_logo, R.mipmap.music_logo);
    }
}
