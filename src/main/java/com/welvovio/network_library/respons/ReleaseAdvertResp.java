/*
 * Adds one string, ordernum, to BaseRespons; it reads as null when the answer never set it.
 */
package com.welvovio.network_library.respons;

public class ReleaseAdvertResp extends BaseRespons {
    private String ordernum;

    public String getOrdernum() {
        return ordernum;
    }
}
