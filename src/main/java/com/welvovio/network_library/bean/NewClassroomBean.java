/*
 * Read-only entry with a title, description, cover and video link. All are Strings, returned
 * unchanged, and null when never set.
 */
package com.welvovio.network_library.bean;

public class NewClassroomBean {
    private String title;
    private String desc;
    private String cover;
    private String videolink;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover() {
        return cover;
    }

    public String getVideolink() {
        return videolink;
    }
}
