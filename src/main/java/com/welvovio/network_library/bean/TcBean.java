/*
 * Read-only holder of one cover String, which stays null until it is set.
 */
package com.welvovio.network_library.bean;

public class TcBean {
    private String cover;

    public String getCover() {
        return cover;
    }
}
