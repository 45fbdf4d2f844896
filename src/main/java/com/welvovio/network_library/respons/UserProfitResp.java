/*
 * Adds a nested data object with four string fields: tg, jf, tc and gg. They are kept as text, not
 * numbers, so a caller that computes with them must parse them first. Each field, and the data
 * object itself, reads as null until something sets it.
 */
package com.welvovio.network_library.respons;

public class UserProfitResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tg;
        private String jf;
        private String tc;
        private String gg;

        public String getTg() {
            return tg;
        }

        public String getJf() {
            return jf;
        }

        public String getTc() {
            return tc;
        }

        public String getGg() {
            return gg;
        }
    }
}
