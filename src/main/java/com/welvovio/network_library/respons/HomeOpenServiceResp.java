/*
 * Response whose nested data carries a nickname and an avatar URL, both read-only. data itself is
 * null when absent, so check it first.
 */
package com.welvovio.network_library.respons;

public class HomeOpenServiceResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String headimgurl;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
