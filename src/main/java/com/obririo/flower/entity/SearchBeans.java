/*
 * The results of a search.
 */
package com.obririo.flower.entity;

/**
 * SearchBeans itself has no fields. Each nested SearchBean is one result with title, times,
 * video_view_count, vip and imgurl, read through getters only.
 */
public class SearchBeans {
    public static class SearchBean {
        private String title;
        private String times;
        private int video_view_count;
        private int vip;
        private String imgurl;

        public String getTitle() {
            return title;
        }

        public String getTimes() {
            return times;
        }

        /**
         * Both int fields default to 0 while unset.
         */
        public int getVideo_view_count() {
            return video_view_count;
        }

        public int getVip() {
            return vip;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
