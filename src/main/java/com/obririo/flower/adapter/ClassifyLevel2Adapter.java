/*
 * Shows each NavTypeEntity as one row whose navigation_type text view holds the entity's content
 * string. The row layout comes from the caller, and this class sets no click handling.
 */
package com.obririo.flower.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.NavTypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ClassifyLevel2Adapter extends BaseQuickAdapter<NavTypeEntity, BaseViewHolder> {

    private Context mContext;

    public ClassifyLevel2Adapter(Context context, int layoutResId, @Nullable List<NavTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavTypeEntity item) {
        helper.setText(R.id.navigation_type, item.getContent());
    }
}
