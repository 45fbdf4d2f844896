/*
 * Read-only banner entry holding a cover, a link, an address and a share setting. Nothing in the
 * class assigns these fields.
 */
package com.welvovio.network_library.bean;

public class BannerBean {
    private String cover;
    private String link;
    private String android_address;
    /**
     * This is a primitive int, so a value that was never set reads as 0 rather than null.
     */
    private int share_type;

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public String getAndroid_address() {
        return android_address;
    }

    public int getShare_type() {
        return share_type;
    }
}
