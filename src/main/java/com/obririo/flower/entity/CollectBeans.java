/*
 * The user's saved favorites.
 */
package com.obririo.flower.entity;

/**
 * CollectBeans itself has no fields. Each nested CollectBean holds one saved item's title,
 * createtime, video_view_count, vip and imgsrc, all private and read only through getters.
 */
public class CollectBeans {
    public static class CollectBean {
        private String title;
        private String createtime;
        /**
         * Defaults to 0 while unset.
         */
        private int video_view_count;
        private int vip;
        private String imgsrc;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getVideo_view_count() {
            return video_view_count;
        }

        public int getVip() {
            return vip;
        }

        public String getImgsrc() {
            return imgsrc;
        }
    }
}
