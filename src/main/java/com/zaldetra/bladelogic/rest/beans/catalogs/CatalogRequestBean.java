/*
 * Holds the request body for updating a catalog, which carries only a list of schedules. Jackson
 * can build it through the no-argument constructor and the setter, while code can pass the list
 * straight to the other constructor.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "schedules"})
@ApiModel(value = "Catalog Update Request", description = "Details required to create a new Session")
public class CatalogRequestBean {

    private List<IScheduleBean> schedules;

    public CatalogRequestBean(List<IScheduleBean> schedules) {
        super();
        this.schedules=schedules;
    }

    // Leaves schedules null, and when the object is written back the NON_NULL rule drops the key.
    public CatalogRequestBean() {
        super();
    }

    public List<IScheduleBean> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<IScheduleBean> schedules) {
        this.schedules = schedules;
    }

}
