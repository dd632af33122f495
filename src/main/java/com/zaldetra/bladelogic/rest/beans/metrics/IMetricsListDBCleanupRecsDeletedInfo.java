/*
 * Groups three parts of one cleanup report, written in this JSON order: per-module totals of
 * deleted records, entries for cleanups running now, and a record count. Incoming JSON is bound to
 * MetricsListDBStatsInfoBean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * This class is used to List modulewise database cleanup records deleted.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsListDBStatsInfoBean.class)
@JsonPropertyOrder({ "db_cleanup_total_recs_deleted", "db_cleanup_total_recs_currently_running", "total_records" })
@ApiModel(value = "Metrics list Database Cleanup records deleted list", description = "List out all database cleanup records deleted list details.")
public interface IMetricsListDBCleanupRecsDeletedInfo {

	// Elements are IMetricsDBCleanupTotalRecsDeletedInfo values. Under NON_NULL a null list drops
	// the db_cleanup_total_recs_deleted key entirely, while an empty list still appears as an
	// empty array.
	@ApiModelProperty(name = "db_cleanup_total_recs_deleted", example = "", value = "Specifies the list of all database cleanup records deleted.", position = 1)
	@JsonProperty(value = "db_cleanup_total_recs_deleted", index = 1)
	public List<IMetricsDBCleanupTotalRecsDeletedInfo> getDBCleanupTotalDeletedRecsInfoList();

	// Holds IMetricsCurrentlyRunningDailyDBCleanupInfo entries under
	// db_cleanup_total_recs_currently_running, written second. When the list is null the key is
	// left out, so a response may lack it entirely.
	@ApiModelProperty(name = "db_cleanup_total_recs_currently_running", example = "", value = "Specifies the list of all database cleanup records deleted.", position = 2)
	@JsonProperty(value = "db_cleanup_total_recs_currently_running", index = 2)
	public List<IMetricsCurrentlyRunningDailyDBCleanupInfo> getDBCleanupRecsCurrentlyRunning();

	// The Integer count is written last, or is left out when it is null. The interface does not
	// derive it from either list.
	@ApiModelProperty(name = "total_records", example = "712", value = "The number of records that match the search criteria.", position = 3)
	@JsonProperty(value = "total_records", index = 3)
	public Integer getTotalRecords();

}
