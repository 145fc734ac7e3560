/*
 * One entry of the navigation grid: a header (item type 1) or a category (item type 2), with the
 * number of the four columns it spans.
 */
package com.obririo.flower.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NavTypeEntity implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private int id;
    private String content;
    private int parentid;
    private String des;

    public NavTypeEntity(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    public NavTypeEntity(int itemType, int spanSize, int id, String content, int parentid, String des) {
        this(itemType, spanSize, content);
        this.id = id;
        this.parentid = parentid;
        this.des = des;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getParentid() {
        return parentid;
    }
}
