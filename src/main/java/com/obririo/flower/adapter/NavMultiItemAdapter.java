/*
 * Renders a mixed list of NavTypeEntity items in which each entity's item type picks the layout.
 * Type 1 rows are section headers drawn in black text, and type 2 rows are category entries. Both
 * kinds show the entity's content string.
 */
package com.obririo.flower.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.NavTypeEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NavMultiItemAdapter extends BaseMultiItemQuickAdapter<NavTypeEntity, BaseViewHolder> {


    public NavMultiItemAdapter(Context context, @Nullable List<NavTypeEntity> data) {
        super(data);
        // These ids must match the item-type values the entities report to
        // BaseMultiItemQuickAdapter.
        addItemType(1, R.layout.item_video_type_header);
        addItemType(2, R.layout.item_video_type_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavTypeEntity item) {
        // Any other type value matches neither case, so the row's views are left as they were.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setTextColor(R.id.navigation_header, Color.BLACK);
                helper.setText(R.id.navigation_header, item.getContent());
                break;
            case 2:
                helper.setText(R.id.navigation_type, item.getContent());
                break;
        }
    }
}
