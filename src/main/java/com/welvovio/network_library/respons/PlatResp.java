/*
 * Response whose nested data carries one price String. Check data for null before reading the
 * price.
 */
package com.welvovio.network_library.respons;

public class PlatResp extends BaseRespons {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
