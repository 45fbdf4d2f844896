/*
 * Write-only evaluation request: token, type, order number, content text, label id and picture,
 * all Strings.
 */
package com.welvovio.network_library.request;

public class EvaluateReq extends BaseRequest {
    private String token;
    /**
     * type is a String here, unlike the int type fields in the other requests, so pass "1" rather
     * than 1.
     */
    private String type;
    private String ordernum;
    private String content;
    /**
     * lid and pic are single Strings, so several labels or pictures would have to share one text
     * value.
     */
    private String lid;
    private String pic;

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
