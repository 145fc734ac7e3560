/*
 * One video, picture or text novel of a list.
 */
package com.obririo.flower.entity;

/**
 * Shared by videos, picture sets and text novels. TextNovelActivity's collect sends vtype,
 * video_id, video_name and fimg in a favorite request.
 */
public class VideoBean {
    private int video_id;
    private String video_name;
    private String video_thumb;
    private int vtype;
    private String fimg;
    private String times;

    public int getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public int getVtype() {
        return vtype;
    }

    public String getFimg() {
        // May be null; addFavorite then sends an empty string in its place.
        return fimg;
    }

    public String getTimes() {
        return times;
    }
}
