/*
 * Exposes the maintenance module's BLAS settings as a single nested object under
 * maintenance_module. It has no list and no count, and JSON read into it is bound to
 * MetricsListMServerBlasSettings.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Set of mtnc settings required for BLAS 
 */
@JsonInclude (value = JsonInclude.Include.NON_NULL)
@JsonDeserialize (as = MetricsListMServerBlasSettings.class)
@JsonPropertyOrder({"maintenance_module"})
@ApiModel (value = "Metrics list all maintenance server blas settings.", description = "List out all maintenance server BLAS settings.")
public interface IMetricsListMServerBlasSettingsBean {
	// Returns one IMetricsMaintenanceBlasInfo, not a list. When it is null, NON_NULL leaves the
	// response as an empty JSON object.
	@ApiModelProperty(name = "maintenance_module", example = "", value = "Specifies all maintenance module BLAS settings.", position = 1)
	@JsonProperty(value = "maintenance_module", index = 1)
	public IMetricsMaintenanceBlasInfo getMaintenanceBlasSettings();
}
