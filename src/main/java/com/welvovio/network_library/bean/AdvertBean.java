/*
 * Read-only holder for a single cover String, which stays null until it is set.
 */
package com.welvovio.network_library.bean;

public class AdvertBean {
    private String cover;

    public String getCover() {
        return cover;
    }
}
