// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.List;

public class CityEntity implements TextProvider {
    private final String code;
    private final String name;
    private final List<CountyEntity> countyList;

    public CityEntity(String code, String name, List<CountyEntity> countyList) {
        this.code = code;
        this.name = name;
        this.countyList = countyList;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    @Override
    public String provideText() {
        return name;
    }
}
