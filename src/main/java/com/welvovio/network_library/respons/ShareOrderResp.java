/*
 * Adds a nested data object with a single share_pic string; getData, and the getter inside it,
 * return null for anything that was never set.
 */
package com.welvovio.network_library.respons;

public class ShareOrderResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String share_pic;

        public String getShare_pic() {
            return share_pic;
        }
    }
}
