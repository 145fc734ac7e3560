/*
 * Fills one chat row per VideoChatBean.ChatBean with the nickname, the text from getLiuyan and the
 * creation date string exactly as stored, with no formatting. This class adds no click handling,
 * and mContext is stored but the binding does not use it.
 */
package com.obririo.flower.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.VideoChatBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<VideoChatBean.ChatBean, BaseViewHolder> {
    private final Context mContext;

    public MessageAdapter(Context context, int layoutResId, @Nullable List<VideoChatBean.ChatBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatBean.ChatBean item) {
        helper.setText(R.id.tv_chat_username, item.getNickname());
        helper.setText(R.id.tv_chat_message, item.getLiuyan());
        helper.setText(R.id.tv_chat_date, item.getCreatedate());
    }
}
