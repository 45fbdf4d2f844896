package com.talvedex.transit.event;

import java.util.List;

/**
 * Root of assets/city.json: the provinces.
 */
public class CitysEntity {

    private List<ProvinceEntity> data;

    public List<ProvinceEntity> getData() {
        return data;
    }
}
