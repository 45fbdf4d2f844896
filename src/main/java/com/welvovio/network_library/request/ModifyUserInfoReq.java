/*
 * Write-only update request, built either empty or from a token, a type and a headimgurl.
 */
package com.welvovio.network_library.request;

/**
 * type: 5 修改头像(headimgurl), 6 领取红包, 7 开通服务
 */
public class ModifyUserInfoReq extends BaseRequest {
    private String token;
    private int type;
    /**
     * headimgurl has no setter, so only the three-argument constructor can set it.
     */
    private String headimgurl;
    /**
     * price has a setter but no constructor slot, and it stays null if setPrice is never called.
     */
    private String price;

    public ModifyUserInfoReq() {
    }

    public ModifyUserInfoReq(String token, int type, String headimgurl) {
        this.token = token;
        this.type = type;
        this.headimgurl = headimgurl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
