/*
 * Carries one job run event, built either by Jackson through the no-argument constructor and
 * setters or from a JDBC row by the second constructor. The row constructor reads columns by name
 * and turns the event type ID into an enum. It leaves the server fields null when the row has no
 * device and picks the short or long message by release version. It also wraps the job's object
 * type in an ObjectTypeBean. The getters expose the values under the JSON names set on
 * IJobRunEventResponse.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns.events;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import java.sql.ResultSet;
import java.sql.SQLException;

public class JobRunEventResponseBean implements IJobRunEventResponse {

	private Long jobRunEventId;
	private RestJobRunEventTypeEnum jobRunEventType;
	private Integer serverId;
	private String serverName;
	private String date;
	private String message;
	private IObjectTypeJobBean jobType;

	/**
	 * Used by Jackson, which then fills the fields through the setters.
	 */
	public JobRunEventResponseBean() {
	}

	/**
	 * Reads the row the cursor is on, so the caller must already have moved rs onto a row;
	 * releaseVersion must not be null, since isBlank is called on it.
	 */
	public JobRunEventResponseBean(ResultSet rs, String releaseVersion) throws SQLException {
		// getLong returns 0 for a SQL NULL, so a missing ID becomes 0 rather than null.
		this.setJobRunEventId(rs.getLong("job_event_id"));
		// getInt reads a SQL NULL as 0, and that 0 goes to getEventTypeById like any other ID.
		this.setJobRunEventType(RestJobRunEventTypeEnum.getEventTypeById(rs.getInt("event_type_id")));
		// A device_id of 0, or a SQL NULL that getInt also reads as 0, leaves serverId null, so
		// server_id is dropped from the JSON.
		if (rs.getInt("device_id") != 0) {
			this.setServerId(rs.getInt("device_id"));
		}
		// Only a non-empty name is kept; a null or empty name leaves serverName null.
		if (rs.getString("device_name") != null && !rs.getString("device_name").isEmpty()) {
			this.setServerName(rs.getString("device_name"));
		}

		this.setDate(rs.getString("event_date"));
		// A blank version, empty or whitespace only, selects the message column; any non-blank
		// value selects message_long.
		if (releaseVersion.isBlank()) {
			this.setMessage(rs.getString("message"));
		} else {
			this.setMessage(rs.getString("message_long"));
		}

		// A new ObjectTypeBean is made for each row, and a NULL object_type_id reads as 0.
		this.setJobType(new ObjectTypeBean(rs.getInt("object_type_id"), rs.getString("object_type_name")));

	}

	@Override
	public Long getJobRunEventId() {
		return jobRunEventId;
	}

	@Override
	public void setJobRunEventId(Long jobRunEventId) {
		this.jobRunEventId = jobRunEventId;

	}

	@Override
	public RestJobRunEventTypeEnum getJobRunEventType() {
		return jobRunEventType;
	}

	@Override
	public void setJobRunEventType(RestJobRunEventTypeEnum jobRunEventType) {
		this.jobRunEventType = jobRunEventType;

	}

	@Override
	public Integer getServerId() {
		return serverId;
	}

	@Override
	public void setServerId(Integer serverId) {
		this.serverId = serverId;

	}

	@Override
	public String getServerName() {
		return serverName;
	}

	@Override
	public void setServerName(String serverName) {
		this.serverName = serverName;

	}

	@Override
	public String getDate() {
		return date;
	}

	@Override
	public void setDate(String date) {
		this.date = date;

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public void setMessage(String message) {
		this.message = message;

	}

	@Override
	public IObjectTypeJobBean getJobType() {
		return jobType;
	}

	@Override
	public void setJobType(IObjectTypeJobBean jobType) {
		this.jobType = jobType;

	}

}
