/*
 * Read-only record of one ad entry. Every field is a String, including shares and likes, so those
 * counts arrive as text and must be parsed before any arithmetic.
 */
package com.welvovio.network_library.bean;

public class AdBean {
    private String id;
    private String title;
    private String desc;
    /**
     * If the value is never set it stays null, so check for null before parsing.
     */
    private String shares;
    private String likes;
    private String cover;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getShares() {
        return shares;
    }

    public String getLikes() {
        return likes;
    }

    public String getCover() {
        return cover;
    }
}
