/*
 * Mutable option made of an id and a name, plus a selection flag.
 */
package com.welvovio.network_library.bean;

public class WorkTypeBean {
    private String id;
    private String name;
    /**
     * The flag starts as false. setSelection changes it, so chosen entries can be marked without
     * touching the id or name.
     */
    private boolean selection;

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

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
