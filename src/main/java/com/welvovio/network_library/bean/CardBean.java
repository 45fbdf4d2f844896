/*
 * Mutable card record of id, name, cover and link. All four are Strings, with plain getters and
 * setters.
 */
package com.welvovio.network_library.bean;

public class CardBean {
    private String id;
    private String name;
    /**
     * Setters store null or empty strings as given. Getters return exactly what was last stored,
     * or null if nothing was.
     */
    private String cover;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
