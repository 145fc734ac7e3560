/*
 * The chat messages left under a video.
 */
package com.obririo.flower.entity;

/**
 * VideoChatBean itself has no fields. Each nested ChatBean holds nickname, liuyan and createdate,
 * all strings read through getters.
 */
public class VideoChatBean {
    public static class ChatBean {
        private String nickname;
        private String liuyan;
        private String createdate;

        public String getNickname() {
            return nickname;
        }

        public String getLiuyan() {
            return liuyan;
        }

        public String getCreatedate() {
            return createdate;
        }
    }
}
