/*
 * Write-only request carrying a token, an item id and an action type. The class never reads the
 * fields back.
 */
package com.welvovio.network_library.request;

/**
 * type: 1 点赞, 2 分享
 */
public class AdShareFabulousReq extends BaseRequest {
    private String token;
    private String id;
    /**
     * Any int is accepted. If it is never set it stays 0, which matches neither listed value.
     */
    private int type;

    public void setToken(String token) {
        this.token = token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
