/*
 * Write-only request made of a token, an order number and two int selectors.
 */
package com.welvovio.network_library.request;

/**
 * type: 1 获取分享图, 2 分享回报
 */
public class ShareOrderReq extends BaseRequest {
    private String token;
    private String ordernum;
    private int type;
    /**
     * share_type is separate from type and is not checked. Both read 0 when never set.
     */
    private int share_type;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }
}
