/*
 * A list of text ads.
 */
package com.obririo.flower.entity;

public class TextAds {
    public static class TextAdBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
