/*
 * Mutable listing with an id, title, unit price and total count. All four are kept as Strings.
 */
package com.welvovio.network_library.bean;

public class TradingHallBean {
    private String id;
    private String title;
    /**
     * oneprice and allnum are text. Working out a total such as 2.5 × 40 = 100 means parsing both
     * first, and nothing in this class does that.
     */
    private String oneprice;
    private String allnum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOneprice() {
        return oneprice;
    }

    public void setOneprice(String oneprice) {
        this.oneprice = oneprice;
    }

    public String getAllnum() {
        return allnum;
    }

    public void setAllnum(String allnum) {
        this.allnum = allnum;
    }
}
