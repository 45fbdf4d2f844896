/*
 * Response whose nested data may carry a new headimgurl and an order number. Either of these can
 * be null, and so can data itself.
 */
package com.welvovio.network_library.respons;

public class ModifyUserInfoResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headimgurl;
        private String ordernum;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getOrdernum() {
            return ordernum;
        }
    }
}
