/*
 * Plain implementation of IDataPlaceHolderModelInfo, holding a date string and a map of named
 * Integer values; Jackson deserializes that interface into this class through its @JsonDeserialize
 * annotation.
 */
package com.zaldetra.bladelogic.rest.sqlite.models;

import java.util.Map;

public class DataPlaceHolderModelInfoBean implements IDataPlaceHolderModelInfo {

    private String date;

    private Map<String, Integer> values;

    /**
     * Stores the given map reference without copying it, so later changes the caller makes to the
     * map show up in this bean.
     */
    public DataPlaceHolderModelInfoBean(String date, Map<String, Integer> values) {
        this.date = date;
        this.values = values;
    }
    @Override
    public String getDate() {
        return date;
    }

    @Override
    public Map<String, Integer> getValues() {
        return values;
    }

    @Override
    public void setDate(String date) { this.date = date; }

    @Override
    public void setValues(Map<String, Integer> values) { this.values = values; }
}
