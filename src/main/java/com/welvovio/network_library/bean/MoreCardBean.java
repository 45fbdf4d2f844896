/*
 * Groups a list of cards under a city, with a show flag. The flag is the only field that can be
 * set here.
 */
package com.welvovio.network_library.bean;

import java.util.List;

public class MoreCardBean {
    private String city;
    private List<CardBean> data;
    /**
     * The flag starts as false. setShow lets callers toggle it after the object is filled.
     */
    private boolean show;

    public String getCity() {
        return city;
    }

    public List<CardBean> getData() {
        return data;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
