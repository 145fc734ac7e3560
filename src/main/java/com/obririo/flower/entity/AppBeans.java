/*
 * A list of apps offered for download.
 */
package com.obririo.flower.entity;

/**
 * AppBeans itself has no fields. Each AppBean carries app_name, app_thumb and app_download_url,
 * which can only be read through its getters since it has no setters.
 */
public class AppBeans {
    public static class AppBean {
        private String app_name;
        private String app_thumb;
        private String app_download_url;

        public String getApp_name() {
            return app_name;
        }

        public String getApp_thumb() {
            return app_thumb;
        }

        public String getApp_download_url() {
            return app_download_url;
        }
    }
}
