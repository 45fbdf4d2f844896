/*
 * Read-only record of ten String fields describing a person's profile and service details. Each
 * getter returns its stored value unchanged, or null if it was never set.
 */
package com.welvovio.network_library.bean;

public class MasterBean {
    private String id;
    private String city;
    private String wname;
    /**
     * Years are held as text, so parse them before comparing or sorting.
     */
    private String wyears;
    private String realname;
    private String headimgurl;
    private String phone;
    private String title;
    private String servicetime;
    /**
     * pics is a single String rather than a list. Several pictures can only be held through
     * however that text is formatted, and this class does not parse it.
     */
    private String pics;

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getWname() {
        return wname;
    }

    public String getWyears() {
        return wyears;
    }

    public String getRealname() {
        return realname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public String getServicetime() {
        return servicetime;
    }

    public String getPics() {
        return pics;
    }
}
