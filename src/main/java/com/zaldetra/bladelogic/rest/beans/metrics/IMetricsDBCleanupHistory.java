/*
 * Describes one historical DB cleanup run as an id, a capture time and one deleted-record count
 * per data category, from audit results through snapshot results. Jackson writes the thirteen
 * properties in the class-level order and reads JSON into MetricsDBCleanupHistoryBean. Its keys
 * and their order match the growth history model key for key, so the two JSON shapes are the same.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Every property is an Integer or a String, so any one left null is dropped from the output rather
 * than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsDBCleanupHistoryBean.class)
@JsonPropertyOrder({ "id", "time", "audit_result", "audit_trail", "compliance_result", "deploy", "job_run_event", "job_schedule", "old_version_component", "old_version_job", "patch_result", "shared_data", "snapshot_result" })
@ApiModel(value = "Metrics Historical DB Cleanup total records deleted.", description = "List out the history of total records deleted under DB cleanup in the latest run.")
public interface IMetricsDBCleanupHistory {
	// Identifies the history row, and the time property records when its counts were captured.
	@ApiModelProperty(name = "id", example = "1", value = "Specifies the id of the DB cleanup record.", position = 1)
	@JsonProperty(value = "id", index = 1)
	public Integer getId();

	// The timestamp is kept as text and formatted by the implementation, as in the example.
	@ApiModelProperty(name = "time", example = "2020-04-21 10:34:25.108" , value = "Specifies the time of the captured data.", position = 2)
	@JsonProperty(value = "time", index = 2)
	public String getTime();

	// Each property from here on is a per-category count, and every index equals its Swagger
	// position, 3 through 13.
	@ApiModelProperty(name = "audit_result", example = "98", value = "Specifies the audit result count of the DB cleanup record.", position = 3)
	@JsonProperty(value = "audit_result", index = 3)
	public Integer getAuditResultCount();

	@ApiModelProperty(name = "audit_trail", example = "345", value = "Specifies the audit trail count of the DB cleanup record.", position = 4)
	@JsonProperty(value = "audit_trail", index = 4)
	public Integer getAuditTrailCount();

	@ApiModelProperty(name = "compliance_result", example = "12875", value = "Specifies the compliance result count of the DB cleanup record.", position = 5)
	@JsonProperty(value = "compliance_result", index = 5)
	public Integer getComplianceResultCount();

	// No property holds a total across categories, so a client sums them; the first two examples
	// give 98 + 345 = 443.
	@ApiModelProperty(name = "deploy", example = "7892", value = "Specifies the deploy count of the DB cleanup record.", position = 6)
	@JsonProperty(value = "deploy", index = 6)
	public Integer getDeployCount();

	@ApiModelProperty(name = "job_run_event", example = "6743", value = "Specifies the job run event count of the DB cleanup record.", position = 7)
	@JsonProperty(value = "job_run_event", index = 7)
	public Integer getJobRunEventCount();

	@ApiModelProperty(name = "job_schedule", example = "23", value = "Specifies the job schedule count of the DB cleanup record.", position = 8)
	@JsonProperty(value = "job_schedule", index = 8)
	public Integer getJobScheduleCount();

	// Integer holds up to 2147483647, so the example 9876529 fits with room, but values above that
	// limit cannot be represented.
	@ApiModelProperty(name = "old_version_component", example = "9876529", value = "Specifies the old version component count of the DB cleanup record.", position = 9)
	@JsonProperty(value = "old_version_component", index = 9)
	public Integer getOldVerComponentCount();

	@ApiModelProperty(name = "old_version_job", example = "9820", value = "Specifies the old version job count of the DB cleanup record.", position = 10)
	@JsonProperty(value = "old_version_job", index = 10)
	public Integer getOldVerJobCount();

	@ApiModelProperty(name = "patch_result", example = "162", value = "Specifies the patch result count of the DB cleanup record.", position = 11)
	@JsonProperty(value = "patch_result", index = 11)
	public Integer getPatchResultCount();

	@ApiModelProperty(name = "shared_data", example = "109876", value = "Specifies the shared data count of the DB cleanup record.", position = 12)
	@JsonProperty(value = "shared_data", index = 12)
	public Integer getSharedDataCount();

	// The last of the thirteen keys, both in the order list and by index.
	@ApiModelProperty(name = "snapshot_result", example = "1567", value = "Specifies the snapshot result count of the DB cleanup record.", position = 13)
	@JsonProperty(value = "snapshot_result", index = 13)
	public Integer getSnapshotResultCount();
}
