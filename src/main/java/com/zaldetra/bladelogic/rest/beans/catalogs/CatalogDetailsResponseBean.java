/*
 * Carries the detailed view of one catalog as a read-only JSON response: its id, name, schedules
 * and access control list, plus an optional filter list. Values are fixed when one of the two
 * constructors runs, and annotated getters expose them for Jackson to serialize and Swagger to
 * document. There are no setters, so the object does not change after it is built.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
         "id","schedules"
 })
@ApiModel(description = "Response containing detailed information of the respective catalog.")
public class CatalogDetailsResponseBean {

    private Integer id;
    private String name;
    private List<IScheduleBean> schedules;
    private List<PatchCatalogFilter> filters;
    private IBlAcl acl;

    // Builds the response without filters, so filters stays null and the NON_NULL rule writes no
    // filters key.
    public CatalogDetailsResponseBean(Integer id, String name, List<IScheduleBean> scheduleList, IBlAcl acl) {
        super();
        this.id = id;
        this.schedules = scheduleList;
        this.acl = acl;
        this.name=name;
    }
    // Works like the four-argument form but also stores the filter list. An empty list is still
    // non-null, so it is written as an empty filters array.
    public CatalogDetailsResponseBean(Integer id, String name, List<IScheduleBean> scheduleList, IBlAcl acl, List<PatchCatalogFilter>filters) {
        super();
        this.id = id;
        this.schedules = scheduleList;
        this.acl = acl;
        this.name=name;
        this.filters=filters;
    }

    @ApiModelProperty(name = "id", value = "Identifier of a catalog", example = "1", position = 1)
    @JsonProperty(value="id", index = 1)
    public Integer getId() {
        return id;
    }

    @ApiModelProperty(name = "name", value = "win2k12_catalog", position = 2)
    @JsonProperty(value = "name", index = 2)
    public String getName() {
        return name;
    }

    @ApiModelProperty(name = "schedules", value = "List of schedules for the catalog", position = 2)
    @JsonProperty(value="schedules", index = 2)
    public List<IScheduleBean> getSchedules() {
        return schedules;
    }

    // The JSON key comes from the annotation, so this getter is written as acl rather than the
    // blAcl its method name would otherwise give.
    @ApiModelProperty(name = "acl", value = "RBAC Access Control List", position = 3)
    @JsonProperty(value="acl", index = 3)
    public IBlAcl getBlAcl() {
        return acl;
    }
    @ApiModelProperty(name = "filters", value = "List of filter options", position = 4)
    @JsonProperty(value="filters", index = 4)
    public List<PatchCatalogFilter> getFilters() {
        return filters;
    }

}
