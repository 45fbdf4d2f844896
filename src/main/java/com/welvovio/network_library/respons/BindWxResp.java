/*
 * Response whose nested data carries one openid. data itself may be null, so guard against that
 * before reading the openid.
 */
package com.welvovio.network_library.respons;

public class BindWxResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String openid;

        public String getOpenid() {
            return openid;
        }
    }
}
