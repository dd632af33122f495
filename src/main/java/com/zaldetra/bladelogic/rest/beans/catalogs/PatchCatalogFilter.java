/*
 * Holds one patch catalog filter for JSON output and input: a numeric id, a numeric type, a text
 * description of that type and a list of options. Jackson works through the getters, which publish
 * the fields under the names id, type, description and options, and the setters fill the fields in
 * any order with no checks.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Any field still null is left out of the JSON rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description="Details about patch catalog filter")
public class PatchCatalogFilter {

    private Integer filterId;
    private Integer filterType;
    private List<CatalogFilterOption> options;
    private String filterTypeDescription;   

    @ApiModelProperty(name="id", example="1", value="Patch catalog filter id")
    @JsonProperty(value = "id", index = 1)
    public Integer getFilterId() {
        return filterId;
    }
    /**
     * A null id is accepted and simply drops id from the output.
     */
    public void setFilterId(Integer filterId) {
        this.filterId = filterId;
    }    

    @ApiModelProperty(name="type", example="26", value="Patch catalog filter type description")
    @JsonProperty(value = "type")
    public Integer getFilterType() {
        return filterType;
    }
    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    @ApiModelProperty(name="options", example="{}", value="Patch catalog list of options")
    @JsonProperty(value = "options")
    public List<CatalogFilterOption> getOptions() {
        return options;
    }
    /**
     * The given list is kept as is, not copied.
     */
    public void setOptions(List<CatalogFilterOption> options) {
        this.options = options;
    }

    @ApiModelProperty(name="description", example="Rpm linux os arch" ,value="Patch catalog filter type description")
    @JsonProperty(value = "description")
    public String getFilterTypeDescription() {
        return filterTypeDescription;
    }
    public void setFilterTypeDescription(String filterTypeDescription) {
        this.filterTypeDescription = filterTypeDescription;
    }    
}
