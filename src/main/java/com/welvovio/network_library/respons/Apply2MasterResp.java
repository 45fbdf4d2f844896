/*
 * Response whose nested data carries one order number. getData returns null when no data was set,
 * so check it before calling getOrdernum.
 */
package com.welvovio.network_library.respons;

public class Apply2MasterResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ordernum;

        public String getOrdernum() {
            return ordernum;
        }
    }
}
