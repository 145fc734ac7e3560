/*
 * A page of videos, pictures or text novels as the server answers it.
 */
package com.obririo.flower.entity;

import com.google.gson.annotations.SerializedName;
import com.obririo.flower.base.BaseBean;

import java.util.List;

public class VideoBeans extends BaseBean {
    @SerializedName("data")
    private List<VideoBean> videoBeans;

    public List<VideoBean> getVideoBeans() {
        return videoBeans;
    }
}
