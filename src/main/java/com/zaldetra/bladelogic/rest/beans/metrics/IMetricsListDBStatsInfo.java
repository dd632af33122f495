/*
 * Bundles the current record totals for each module with two growth histories, one raw and one
 * delta, for a database statistics response. Unlike the other list wrappers here it has no count
 * property. JSON read into it is bound to MetricsListDBStatsInfoBean.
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
 * This class is used to List modulewise database statistics and delta (growth) records.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsListDBStatsInfoBean.class)
@JsonPropertyOrder({ "total_recs_per_module", "recs_growth_his", "delta_recs_growth_his" })
@ApiModel(value = "Metrics list database statistics details.", description = "List out all records present per module information and its historical capture information.")
public interface IMetricsListDBStatsInfo {

	// Elements are IMetricsDBCleanupTotalRecsInfo values, written first under
	// total_recs_per_module. A null list is left out, while an empty one is written as an empty
	// array.
	@ApiModelProperty(name = "total_recs_per_module", example = "", value = "Specifies the list of all database modules records present currently.", position = 1)
	@JsonProperty(value = "total_recs_per_module", index = 1)
	public List<IMetricsDBCleanupTotalRecsInfo> getDBCleanupTotalRecsInfoList();

	// Both history lists use the element type IMetricsDBGrowthHistory. Only the JSON names
	// recs_growth_his and delta_recs_growth_his tell a client which list is which, so those names
	// must stay distinct and stable.
	@ApiModelProperty(name = "recs_growth_his", example = "", value = "Specifies the list of all DB records growth history.", position = 2)
	@JsonProperty(value = "recs_growth_his", index = 2)
	public List<IMetricsDBGrowthHistory> getDBGrowthHistory();

	// Written third. A null delta list drops this key while the raw history may still appear, so
	// the two lists can be present independently.
	@ApiModelProperty(name = "delta_recs_growth_his", example = "", value = "Specifies the list of all Delta DB records growth history calculated in respect to dailycleanup.", position = 3)
	@JsonProperty(value = "delta_recs_growth_his", index = 3)
	public List<IMetricsDBGrowthHistory> getDeltaDBMGrowthHistory();

}
