/*
 * Mutable goods record. All four fields are Strings, and the setters store their values without
 * checks.
 */
package com.welvovio.network_library.bean;

public class GoodsBean {
    private String id;
    private String goods_name;
    private String cover;
    /**
     * The price is text, not a number. A value such as "9.90" keeps its formatting, but it must be
     * parsed before any comparison or sum.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
