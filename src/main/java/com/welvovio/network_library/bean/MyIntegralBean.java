/*
 * Mutable record of one order: order number, goods name, cover and integral. All are Strings, and
 * the setters store their values without checks.
 */
package com.welvovio.network_library.bean;

public class MyIntegralBean {
    private String ordernum;
    private String goods_name;
    private String cover;
    /**
     * The amount is text, so "100" and "100.0" are different values here. Parse it before adding
     * or comparing.
     */
    private String integral;

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
