/*
 * One row of the short-video page: a header (type 1) with its tags, a video (type 2) whose
 * relative thumb path resolves against firsturl, or an image ad (type 3).
 */
package com.obririo.flower.ui.tiktok;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TiktokVideoBean implements MultiItemEntity {
    private int itemType;
    private String tags;
    private String video_name;
    private String video_thumb;
    private String firsturl;
    private String img_ad_thumb_url;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTags() {
        return tags;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public String getFirsturl() {
        return firsturl;
    }

    public String getImg_ad_thumb_url() {
        return img_ad_thumb_url;
    }
}
