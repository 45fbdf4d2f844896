/*
 * Write-only request made of a token, an int type and an item id.
 */
package com.welvovio.network_library.request;

public class ReceiptReq extends BaseRequest {
    private String token;
    /**
     * If type is never set it stays 0. No range is enforced.
     */
    private int type;
    private String id;

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
