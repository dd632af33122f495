/*
 * Wraps a list of catalog summaries together with a count of matching catalogs as a JSON response.
 * Extending the Spring HATEOAS representation model lets callers attach hypermedia links next to
 * the catalogs and total_records keys.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "catalogs", "total_records" })
@ApiModel(value = "List Of Catalogs", description = "Information about the\u00a0list of all catalogs.")
public class CatalogListBean extends RepresentationModel {

    List<CatalogResponseBean> catalogs;
    // The caller passes this count in separately, so it is never derived from the size of
    // catalogs.
    Integer total;

    // Stores the given list as is, and a null list or a null total leaves that key out of the
    // output.
    public CatalogListBean(List<CatalogResponseBean> list, Integer total) {
        super();
        catalogs = list;
        this.total = total;
    }

    @ApiModelProperty(name = "catalogs", value = "List of catalogs", position = 1)
    @JsonProperty(value = "catalogs", index = 1)
    public List<CatalogResponseBean> getCatalogs() {
        return catalogs;
    }

    @ApiModelProperty(name = "total_records", value = "Number of catalogs that match current search criteria.", example = "12", position = 2)
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords() {
        return total;
    }

}
