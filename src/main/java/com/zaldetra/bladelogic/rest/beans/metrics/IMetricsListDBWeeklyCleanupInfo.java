/*
 * Carries the deleted-record totals of the weekly database cleanup as a list of
 * IMetricsDBWeeklyCleanupInfo items and a count, in that JSON order. The interface only reads
 * these values, and incoming JSON is bound to MetricsListDBWeeklyCleanupInfoBean.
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
 * This class is used to List weekly database cleanup records deleted.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsListDBWeeklyCleanupInfoBean.class)
@JsonPropertyOrder({ "db_weekly_cleanup_recs", "total_records" })
@ApiModel(value = "Metrics list weekly database cleanup records deleted list.", description = "List out all database cleanup records deleted list details on weekly basis.")
public interface IMetricsListDBWeeklyCleanupInfo {

	// Only db_weekly_cleanup_recs appears on the wire, so the long Java name can change without
	// affecting clients. Under NON_NULL a null list is left out, but an empty list still appears.
	@ApiModelProperty(name = "db_weekly_cleanup_recs", example = "", value = "Specifies the list of all database cleanup records deleted weekly.", position = 1)
	@JsonProperty(value = "db_weekly_cleanup_recs", index = 1)
	public List<IMetricsDBWeeklyCleanupInfo> getDBWeeklyCleanupTotalDeletedRecsInfoList();

	// The count is an Integer, so it is left out when null rather than written as 0. It is not
	// computed from the list here.
	@ApiModelProperty(name = "total_records", example = "100", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();

}
