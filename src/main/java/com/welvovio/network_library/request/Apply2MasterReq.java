/*
 * Write-only application form of fifteen String fields, each set through its own setter with no
 * validation. The class never reads them back, and any field left unset stays null.
 */
package com.welvovio.network_library.request;

public class Apply2MasterReq extends BaseRequest {
    private String token;
    private String realname;
    private String phone;
    private String idcard;
    private String wyears;
    /**
     * facecard and oppocard take text only. The class holds whatever String the caller supplies
     * and does not inspect it.
     */
    private String facecard;
    private String oppocard;
    private String work_desc;
    private String time;
    /**
     * wids and wname are single Strings, so several entries would have to fit into one text value.
     */
    private String wids;
    private String wname;
    private String city;
    private String address;
    /**
     * Prices are stored as text. The class does not check that oneprice and allprice are numeric
     * or that they agree with each other.
     */
    private String oneprice;
    private String allprice;

    public void setToken(String token) {
        this.token = token;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setWyears(String wyears) {
        this.wyears = wyears;
    }

    public void setFacecard(String facecard) {
        this.facecard = facecard;
    }

    public void setOppocard(String oppocard) {
        this.oppocard = oppocard;
    }

    public void setWork_desc(String work_desc) {
        this.work_desc = work_desc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWids(String wids) {
        this.wids = wids;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOneprice(String oneprice) {
        this.oneprice = oneprice;
    }

    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }
}
