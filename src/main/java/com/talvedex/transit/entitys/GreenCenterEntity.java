package com.talvedex.transit.entitys;

/**
 * A tile of the mine / trading hall grids: background and foreground drawables, name and number.
 */
public class GreenCenterEntity {

    private int bg;
    private int fg;
    private String name;
    private String number;

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public int getFg() {
        return fg;
    }

    public void setFg(int fg) {
        this.fg = fg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
