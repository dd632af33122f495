/*
 * Describes one sampled metrics row for an app server: an integer id, a capture time, the server
 * name, and counts of work item threads, light weight work item threads, running jobs and database
 * connections. Jackson writes these thirteen keys in the order set by @JsonPropertyOrder, skips
 * null ones, and deserializes into MetricsSQLiteInfoBean. Only id is numeric; every count is a
 * String, so any arithmetic on them needs explicit parsing first.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Unlike the maintenance settings, this order is not alphabetical. It groups each resource as
 * total, idle, used, places the running job count between the two thread groups, and the getter
 * index values mirror it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsSQLiteInfoBean.class)
@JsonPropertyOrder(value = { "id", "time", "server_name", "total_wits", "idle_wits", "used_wits",
		"no_of_jobs_running", "total_lw_wits", "idle_lw_wits", "used_lw_wits", "total_db_conns", "idle_db_conns",
		"used_db_conns" })
@ApiModel(value = "Metrics Data Model", description = "Metrics data model giving all information about appservers.")
public interface IMetricsSQLiteInfo {

	// The only Integer-typed member, so it is the one key whose JSON value is a bare number rather
	// than a quoted string.
	@ApiModelProperty(name = "id", value = "ID", example = "1", position = 1)
	@JsonProperty(value = "id", index = 1)
	public Integer getId();

	// The time is carried as plain text. The Swagger example separates date and time with a space
	// and shows three fractional digits rather than using ISO-8601's T separator, so parsing it
	// needs an explicit pattern.
	@ApiModelProperty(name = "time", value = "Specifies the time captured.", example = "2020-04-21 10:34:25.108", position = 2)
	@JsonProperty(value = "time", index = 2)
	public String getTime();

	@ApiModelProperty(name = "server_name", value = "Specifies the server name.", example = "machine-name", position = 3)
	@JsonProperty(value = "server_name", index = 3)
	public String getServerName();

	// In the examples each group's total equals idle plus used: 100 = 90 + 10 here, and 200 = 190
	// + 10 for both the light weight threads and the database connections. Being Strings, these
	// values are not checked against each other.
	@ApiModelProperty(name = "total_wits", value = "Specifies the total work item threads.", example = "100", position = 4)
	@JsonProperty(value = "total_wits", index = 4)
	public String getTotalWits();

	@ApiModelProperty(name = "idle_wits", value = "Specifies the total idle work item threads.", example = "90", position = 5)
	@JsonProperty(value = "idle_wits", index = 5)
	public String getIdleWits();

	@ApiModelProperty(name = "used_wits", value = "Specifies the total used work item threads.", example = "10", position = 6)
	@JsonProperty(value = "used_wits", index = 6)
	public String getUsedWits();

	@ApiModelProperty(name = "no_of_jobs_running", value = "Specifies the no. of running jobs.", example = "10", position = 7)
	@JsonProperty(value = "no_of_jobs_running", index = 7)
	public String getNoOfJobsRunning();

	@ApiModelProperty(name = "total_lw_wits", value = "Specifies the total light wight work item threads.", example = "200", position = 8)
	@JsonProperty(value = "total_lw_wits", index = 8)
	public String getTotalLwWits();

	@ApiModelProperty(name = "idle_lw_wits", value = "Specifies the idle light work item threads.", example = "190", position = 9)
	@JsonProperty(value = "idle_lw_wits", index = 9)
	public String getIdleLwWits();

	@ApiModelProperty(name = "used_lw_wits", value = "Specifies the used light work item threads.", example = "10", position = 10)
	@JsonProperty(value = "used_lw_wits", index = 10)
	public String getUsedLwWits();

	@ApiModelProperty(name = "total_db_conns", value = "Specifies the total db connections.", example = "200", position = 11)
	@JsonProperty(value = "total_db_conns", index = 11)
	public String getTotalDbConns();

	@ApiModelProperty(name = "idle_db_conns", value = "Specifies the idle db connections.", example = "190", position = 12)
	@JsonProperty(value = "idle_db_conns", index = 12)
	public String getIdleDbConns();

	@ApiModelProperty(name = "used_db_conns", value = "Specifies the used db connections.", example = "10", position = 13)
	@JsonProperty(value = "used_db_conns", index = 13)
	public String getUsedDbConns();

}
