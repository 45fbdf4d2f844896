/*
 * Write-only work order request of ten String fields. Each setter stores its value as given, and
 * any field left unset stays null.
 */
package com.welvovio.network_library.request;

/**
 * type: "1" 普通工单, "2" 指定师傅(fid)
 */
public class ReleaseWorkOrderReq extends BaseRequest {
    private String token;
    private String title;
    private String servicetime;
    /**
     * pics is one String even when several pictures are meant.
     */
    private String pics;
    private String content;
    private String city;
    private String address;
    private String wid;
    /**
     * type is a String, so "1" and "2" must be set as text. Any other text is accepted too.
     */
    private String type;
    /**
     * The class neither clears fid nor requires it. A value set earlier on the same object stays
     * in place even when type is "1".
     */
    private String fid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
