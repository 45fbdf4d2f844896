/*
 * Mutable decoration entry that pairs an int id and a name with a decorate_url String.
 */
package com.welvovio.network_library.bean;

public class HeadDecorateBean {
    /**
     * Unlike the String ids in most of these models, this id is an int, so an unset id reads as 0.
     */
    private int id;
    private String name;
    private String decorate_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDecorate_url() {
        return decorate_url;
    }

    public void setDecorate_url(String decorate_url) {
        this.decorate_url = decorate_url;
    }
}
