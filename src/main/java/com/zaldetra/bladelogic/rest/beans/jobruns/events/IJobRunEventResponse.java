/*
 * Defines the JSON for one job run event: its ID, event type, server, time stamp, message and job
 * type, written in the order the property list gives. Jackson reads incoming JSON into
 * JobRunEventResponseBean through the setters. The bean's result-set constructor fills the same
 * values from one database row. Null members are dropped from the output, so an event with no
 * server carries neither server_id nor server_name.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns.events;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobRunEventResponseBean.class)
@JsonPropertyOrder({ "id", "type", "server_id", "server_name", "date", "message", "job_type" })
@ApiModel(value = "Job Run Event", description = "Information about\u00a0the model to represent the job run event.")
public interface IJobRunEventResponse {

	@JsonProperty(value = "id", index = 0)
	@ApiModelProperty(name = "id", value = "Specifies the event ID of the job run.", position = 0)
	public Long getJobRunEventId();

	public void setJobRunEventId(Long id);

	// The bean fills this from the numeric event_type_id column through
	// RestJobRunEventTypeEnum.getEventTypeById.
	@JsonProperty(value = "type", index = 1)
	@ApiModelProperty(name = "type", value = "Specifies the type of the job run event.", position = 1)
	public RestJobRunEventTypeEnum getJobRunEventType();

	public void setJobRunEventType(RestJobRunEventTypeEnum eventType);

	// Left null by the row constructor when device_id reads as 0, so the key then drops out of the
	// JSON.
	@JsonProperty(value = "server_id", index = 2)
	@ApiModelProperty(name = "server_id", value = "Specifies the server ID for which the specific event is generated.", position = 2)
	public Integer getServerId();

	public void setServerId(Integer serverId);

	// Left null by the row constructor when the device name is null or empty.
	@JsonProperty(value = "server_name", index = 3)
	@ApiModelProperty(name = "server_name", value = "Specifies the server name for which the specific event is generated.", position = 3)
	public String getServerName();

	public void setServerName(String serverName);

	// A plain string rather than a date type: the row's event_date text is kept as
	// ResultSet.getString returns it, with no formatting here.
	@JsonProperty(value = "date", index = 4)
	@ApiModelProperty(name = "date", value = "Specifies the date and time stamp of the event.", position = 4)
	public String getDate();

	public void setDate(String date);

	// Holds either the short or the long message column, chosen by the release version passed to
	// the bean's row constructor.
	@JsonProperty(value = "message", index = 5)
	@ApiModelProperty(name = "message", value = "Displays the message which is logged as part of the event.", position = 5)
	public String getMessage();

	public void setMessage(String message);

	// Built from the row's object type ID and name.
	@JsonProperty(value = "job_type", index = 6)
	@ApiModelProperty(name = "job_type", value = "Shows the type of job for which the events are generated", position = 6)
	public IObjectTypeJobBean getJobType();

	public void setJobType(IObjectTypeJobBean jobType);

}
