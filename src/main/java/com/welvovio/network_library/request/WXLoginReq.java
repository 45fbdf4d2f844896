/*
 * Holds an auth code and a token, set through a constructor or the setters.
 */
package com.welvovio.network_library.request;

public class WXLoginReq extends BaseRequest {
    private String code;
    /**
     * token has no constructor slot, so it stays null unless setToken is called.
     */
    private String token;

    public WXLoginReq() {
    }

    public WXLoginReq(String code) {
        this.code = code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
