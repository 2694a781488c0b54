// Stand-in for the AndroidPicker library (not served): only the members the app calls.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Parses a JSON array of provinces, each holding its cities, each holding its counties. */
public final class AddressJsonParser {
    private final Builder fields;

    private AddressJsonParser(Builder fields) {
        this.fields = fields;
    }

    public List<ProvinceEntity> parseData(String json) throws JSONException {
        JSONArray provinces = new JSONArray(json);
        List<ProvinceEntity> result = new ArrayList<>();
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            List<CityEntity> cities = new ArrayList<>();
            JSONArray cityArray = province.optJSONArray(fields.provinceChildField);
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                JSONObject city = cityArray.getJSONObject(j);
                List<CountyEntity> counties = new ArrayList<>();
                JSONArray countyArray = city.optJSONArray(fields.cityChildField);
                for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                    JSONObject county = countyArray.getJSONObject(k);
                    counties.add(new CountyEntity(county.optString(fields.countyCodeField),
                            county.optString(fields.countyNameField)));
                }
                cities.add(new CityEntity(city.optString(fields.cityCodeField),
                        city.optString(fields.cityNameField), counties));
            }
            result.add(new ProvinceEntity(province.optString(fields.provinceCodeField),
                    province.optString(fields.provinceNameField), cities));
        }
        return result;
    }

    public static final class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "children";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "children";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChildField = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCodeField = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
