/*
 * Base for the run status of a catalog update job. The constructor reads one ResultSet row into a
 * job run id, a progress status and optional start and end times. Each time is kept both as an
 * ImmutableDate string and as epoch milliseconds. Subclass constructors call super(rs) and then
 * setResult to attach their own result bean. Jackson writes the annotated getters, and NON_NULL
 * drops fields that stay null, such as missing times or an unset result.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.results;

import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;
import com.zaldetra.bladelogic.rest.types.JobRunProgressStatus;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.sql.ResultSet;
import java.sql.SQLException;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "progress_status", "is_usable", "start_time", "end_time", "result", "start_time_epoch", "end_time_epoch" })
@ApiModel(value = "Catalog run status", description = "Catalog status information including its current condition (progress_status). If the status is successful it includes a summary of the patches included.")
public abstract class CatalogRunStatusBean {
	// Boxed from rs.getInt, which gives 0 for SQL NULL, so the id is never null and job_run_id is
	// always written.
	private Integer id;
	private JobRunProgressStatus progress_status;
	// Stays false unless a caller uses setIsUsable; the constructor never sets it.
	private boolean isUsable;
	private String start_time;
	private String end_time;
	private CatalogResultBean result;
	// Milliseconds since the epoch from toEpochMilli. They stay null when the column is NULL, so
	// the JSON field is then left out.
	private Long startTimeEpoch;
	private Long endTimeEpoch;


	public CatalogRunStatusBean(ResultSet rs) throws SQLException {
		// The id is read first but only turned into an enum at the end, through
		// ProgressStatusEnum.getStatusById and then
		// JobRunProgressStatus.getStatusByProgressStatusEnum.
		int progressStatusId = rs.getInt("progress_status_id");
		this.id = rs.getInt("job_run_id");
		// The null check keeps ImmutableDate.from from being given a NULL timestamp. When
		// start_time is NULL, both the string and the epoch field stay null.
		if (rs.getTimestamp("start_time") != null) {
			this.start_time = ImmutableDate.from(rs.getTimestamp("start_time")).toString();
			startTimeEpoch = ImmutableDate.from(rs.getTimestamp("start_time")).toInstant().toEpochMilli();
		}
		// Same rule as the start time. A run with no end_time keeps end_time and endTimeEpoch
		// null, so neither is written.
		if (rs.getTimestamp("end_time") != null) {
			this.end_time = ImmutableDate.from(rs.getTimestamp("end_time")).toString();
			endTimeEpoch = ImmutableDate.from(rs.getTimestamp("end_time")).toInstant().toEpochMilli();
		}
		this.progress_status = JobRunProgressStatus
                 .getStatusByProgressStatusEnum(ProgressStatusEnum
                              .getStatusById(progressStatusId));

	}

	@JsonProperty("job_run_id")
	@ApiModelProperty(example = "1", value = "Specifies the latest job run ID of the catalog.", position = 1)
	public Integer getId() {
		return id;
	}

	@JsonProperty("progress_status")
	@ApiModelProperty(example = "complete", value = "Specifies the progress status of a ongoing catalog update.", position = 2)
	public JobRunProgressStatus getProgressStatus() {
		return progress_status;
	}

	public void setIsUsable(boolean isUsable) {
		this.isUsable = isUsable;
	}

	@JsonProperty("is_usable")
	@ApiModelProperty(example = "true", value = "If the value is true, the catalog can be used for patch analysis.", position = 3)
	public boolean isUsable() {
		return isUsable;
	}

	@JsonProperty("result")
	@ApiModelProperty(value = "Result of the latest catalog update", position = 6)
	public CatalogResultBean getResult() {
		return result;
	}

	// Protected so that only subclasses attach a result, normally right after super(rs) in their
	// constructors.
	protected void setResult(CatalogResultBean result) {
		this.result = result;
	}

	@JsonProperty("start_time")
	@ApiModelProperty(example = "Thu Jun 20 15:24:08 IST 2019", value = "Specifies the start time of the latest catalog.", position = 4)
	public String getStartTime() {
		return start_time;
	}

	// The constructor fills this from start_time; calling this setter afterwards replaces that
	// string but leaves startTimeEpoch unchanged.
	public void setStartTime(String startTime) {
		this.start_time = startTime;
	}

	@JsonProperty("end_time")
	@ApiModelProperty(example = "Thu Jun 20 15:24:08 IST 2019", value = "Specifies the end time of the latest catalog.", position = 5)
	public String getEndTime() {
		return end_time;
	}

	// Replaces only the string form; endTimeEpoch keeps the value read from the row unless
	// setEndTimeEpoch is also called.
	public void setEndTime(String endTime) {
		this.end_time = endTime;
	}

	@ApiModelProperty(name = "start_time_epoch", value = "Specifies the start time of the latest catalog in epoch.", position = 7, example = "1593760361")
	@JsonProperty(value = "start_time_epoch", index = 7)
	public Long getStartTimeEpoch() {
		return startTimeEpoch;
	}
	public void setStartTimeEpoch(Long startTimeEpoch) {
		this.startTimeEpoch = startTimeEpoch;
	}

	@ApiModelProperty(name = "end_time_epoch", value = "Specifies the end time of the latest catalog in epoc.", position = 8, example = "1593760361")
	@JsonProperty(value = "end_time_epoch", index = 8)
	public Long getEndTimeEpoch() {
		return endTimeEpoch;
	}

	public void setEndTimeEpoch(Long endTimeEpoch) {
		this.endTimeEpoch = endTimeEpoch;
	}

}
