/*
 * A list of music tracks; isPlaying marks the one being played.
 */
package com.obririo.flower.entity;

public class MusicBeans {
    public static class MusicBean {
        private String title;
        private boolean isPlaying;

        public String getTitle() {
            return title;
        }

        public boolean isPlaying() {
            return isPlaying;
        }
    }
}
