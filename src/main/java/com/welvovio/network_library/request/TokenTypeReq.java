/*
 * Token-and-type request with an optional uid. Both constructors set token and type.
 */
package com.welvovio.network_library.request;

public class TokenTypeReq extends BaseRequest {
    String token;
    int type;
    /**
     * The two-argument constructor leaves uid at 0, so 0 stands for "no uid given".
     */
    int uid;

    public TokenTypeReq(String token, int type) {
        this.token = token;
        this.type = type;
    }

    public TokenTypeReq(String token, int type, int uid) {
        this.token = token;
        this.type = type;
        this.uid = uid;
    }
}
