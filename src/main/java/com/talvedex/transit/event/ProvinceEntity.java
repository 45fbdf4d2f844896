package com.talvedex.transit.event;

import java.util.List;

/**
 * A province of assets/city.json with its cities.
 */
public class ProvinceEntity {

    private String areaName;
    private List<CityEntity> area;

    public String getAreaName() {
        return areaName;
    }

    public List<CityEntity> getArea() {
        return area;
    }
}
