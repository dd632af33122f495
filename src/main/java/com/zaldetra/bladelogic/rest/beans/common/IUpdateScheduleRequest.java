/*
 * JSON contract for replacing a job's whole schedule list, read into UpdateScheduleRequest. As the
 * Swagger text says, a PUT keeps only the items sent. A client that adds or changes one item must
 * therefore send every existing item with its schedule id. The interface only carries the list and
 * checks neither ids nor schedule types.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonDeserialize(as = UpdateScheduleRequest.class)
@ApiModel(value = "Update Schedule Request",
description =
		"The schedule option can contain any of these types: 'once\u2019, 'weekly\u2019, 'daily\u2019, 'monthly\u2019, 'interval\u2019."+
		" To add or update a schedule, do the following:\n "+
		"-To add a new schedule item and retain the existing schedule items, the request JSON should have the "+
		"list of existing schedule items with the schedule Id.\n -To update an existing schedule item and also retain the existing "+
		"schedules, the request JSON should have the list of all schedule items with the schedule Id.\n\n "+
		"Note: The request JSON must contain the list of all schedule option for PUT request, "+
		"along with the items to be created or updated, else the existing items will be dropped. "+
		"After the API call is complete, only the items passed in the request JSON is retained.")
public interface IUpdateScheduleRequest {

	/**
	 * An empty list, or one that leaves out existing items, is not rejected here; per the
	 * description above, those omitted items are dropped.
	 */
	@ApiModelProperty(name = "schedules", value = "List of schedules") @JsonProperty("schedules")
	public List<IScheduleBean> getSchedules();

	public void setSchedules(List<IScheduleBean> schedules);

}
