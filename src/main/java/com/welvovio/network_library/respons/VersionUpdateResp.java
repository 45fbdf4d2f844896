/*
 * Adds a nested data object with two strings, num and linkurl. Because num is a string, comparing
 * it with a version number needs parsing, and every field reads as null until it is set.
 */
package com.welvovio.network_library.respons;

public class VersionUpdateResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String num;
        private String linkurl;

        public String getNum() {
            return num;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
