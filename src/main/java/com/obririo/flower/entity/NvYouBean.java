/*
 * One performer of the performer lists.
 */
package com.obririo.flower.entity;

/**
 * Holds one performer's video_name, video_update, video_click_count and headerimg, all private and
 * read only through getters. The count defaults to 0 while unset.
 */
public class NvYouBean {
    private String video_name;
    private String video_update;
    private int video_click_count;
    private String headerimg;

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_update() {
        return video_update;
    }

    public int getVideo_click_count() {
        return video_click_count;
    }

    public String getHeaderimg() {
        return headerimg;
    }
}
