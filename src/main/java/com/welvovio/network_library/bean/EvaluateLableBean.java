/*
 * Mutable label that pairs a String id and name with an int mark. Its setters do no checking.
 */
package com.welvovio.network_library.bean;

public class EvaluateLableBean {
    private String id;
    private String name;
    /**
     * A mark that was never set reads as 0, so 0 cannot be told apart from a missing value.
     */
    private int mark;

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

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
