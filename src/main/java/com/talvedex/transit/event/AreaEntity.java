package com.talvedex.transit.event;

/**
 * A district of assets/city.json.
 */
public class AreaEntity {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
