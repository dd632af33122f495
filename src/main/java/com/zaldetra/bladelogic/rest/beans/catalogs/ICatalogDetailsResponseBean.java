/*
 * Extends the basic catalog response contract with the parts only the detail view has: update
 * options, filters, job run notification and schedules. The getters carry the JSON keys and the
 * Swagger text, and Jackson is told to read this interface as CatalogResponseBean.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=CatalogResponseBean.class)
@ApiModel(value = "Catalog Detailed Response", description = "Complete details of the catalog")
public interface ICatalogDetailsResponseBean extends ICatalogResponseBean {

    /**
     * Options, filters and notification come after the inherited properties at indices 8 to 10,
     * and any of them that returns null is dropped from the output.
     */
    @ApiModelProperty(name = "options", value = "options for catalog", position = 8)
    @JsonProperty(value = "options", index = 8)
    ICatalogUpdateOptions getOptions();

    @ApiModelProperty(name = "filters", value = "Filers for catalog", position = 9)
    @JsonProperty(value = "filters", index = 9)
    ICatalogFilters getFilters();

    @ApiModelProperty(name = "job_run_notification", value = "Job run notification", position = 10)
    @JsonProperty(value = "job_run_notification", index = 10)
    IJobRunNotification getNotification();

    @ApiModelProperty(name = "schedules", value = "List of schedules for the catalog", position = 2)
    @JsonProperty(value="schedules", index = 2)
    List<IScheduleBean> getSchedules();

}
