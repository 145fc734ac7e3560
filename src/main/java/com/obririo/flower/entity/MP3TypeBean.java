/*
 * A page of audio novels as the server answers it.
 */
package com.obririo.flower.entity;

import com.obririo.flower.base.BaseBean;

import java.util.List;

/**
 * Adds a data list of AudioBean entries to BaseBean's status and message. Each entry holds id,
 * vtype, title and imageurl.
 */
public class MP3TypeBean extends BaseBean {
    private List<AudioBean> data;

    /**
     * Stays null unless filled; MusicNovelActivity reads it only after checking for status 1.
     */
    public List<AudioBean> getData() {
        return data;
    }

    public static class AudioBean {
        private int id;
        private int vtype;
        private String title;
        private String imageurl;

        public int getId() {
            return id;
        }

        /**
         * MusicNovelActivity's collect sends this value as text in the favorite request.
         */
        public int getVtype() {
            return vtype;
        }

        public String getTitle() {
            return title;
        }

        public String getImageurl() {
            return imageurl;
        }
    }
}
