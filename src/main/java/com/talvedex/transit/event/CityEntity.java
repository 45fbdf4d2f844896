package com.talvedex.transit.event;

import java.util.List;

/**
 * A city of assets/city.json with its districts.
 */
public class CityEntity {

    private String areaName;
    private List<AreaEntity> area;

    public String getAreaName() {
        return areaName;
    }

    public List<AreaEntity> getArea() {
        return area;
    }
}
