/*
 * Adds a nested data object holding two strings, headimgurl and nickname. The class has only
 * getters, so nothing in it fills these fields, and each one reads as null until something else
 * sets it.
 */
package com.welvovio.network_library.respons;

public class SuperiorInfoResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headimgurl;
        private String nickname;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
