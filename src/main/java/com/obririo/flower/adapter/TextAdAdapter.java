/*
 * Lists text ads (TextAds.TextAdBean), one per row, and puts each ad's title into the
 * navigation_type text view of the layout passed in. This class does not handle clicks.
 */
package com.obririo.flower.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.TextAds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TextAdAdapter extends BaseQuickAdapter<TextAds.TextAdBean, BaseViewHolder> {

    private Context mContext;

    public TextAdAdapter(Context context, int layoutResId, @Nullable List<TextAds.TextAdBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextAds.TextAdBean item) {
        helper.setText(R.id.navigation_type, item.getTitle());
    }
}
