/*
 * Carries the history of database cleanup runs as a list of IMetricsDBCleanupHistory items plus a
 * total count. Callers holding only this type can read the values but not change them. Incoming
 * JSON is bound to MetricsListDBCleanupHistoryBean.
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
 * This class is used to List historical database cleanup records deleted.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsListDBCleanupHistoryBean.class)
@JsonPropertyOrder({ "db_cleanup_history", "total_records" })
@ApiModel(value = "Metrics list of all historical Database Cleanup records deleted.", description = "List out all database cleanup records deleted history.")
public interface IMetricsListDBCleanupHistory {

	// The JSON name is set explicitly, so clients only ever see db_cleanup_history. Renaming this
	// Java method leaves the wire format unchanged. A null list is left out, while an empty one is
	// written as an empty array.
	@ApiModelProperty(name = "db_cleanup_history", example = "", value = "Specifies the list of all database cleanup records history.", position = 1)
	@JsonProperty(value = "db_cleanup_history", index = 1)
	public List<IMetricsDBCleanupHistory> getDBCleanupTotalDeletedRecsInfoList();

	// Being an Integer, the count can be null, and then the key is missing from the response
	// rather than set to 0.
	@ApiModelProperty(name = "total_records", example = "1", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();

}
