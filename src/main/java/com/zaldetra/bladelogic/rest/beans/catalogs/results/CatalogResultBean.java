/*
 * Base for the result part of a catalog run: the overall status and an optional summary of
 * per-status counts. The constructor reads only the is_errors and is_cancelled columns. Subclasses
 * supply the summary through setSummary after calling super. With NON_NULL, a summary that is
 * never set is left out of the JSON.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.results;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.zaldetra.bladelogic.rest.types.JobRunStatus;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"status","summary"})
@ApiModel(value = "Catalog Result", description = "Information about\u00a0catalog results.")
public abstract class CatalogResultBean {
	@JsonProperty("status")
	@ApiModelProperty(example="passed",value = "Gives the status of the last catalog update.", position = 1)
	private JobRunStatus status;
	@JsonProperty("summary")
	@ApiModelProperty(value = "Gives the catalog update result summary", position = 2)
	private List<CatalogPatchResultItem> summary;
	
	
	public List<CatalogPatchResultItem> getSummary() {
		return summary;
	}
	// Subclasses call this from their constructors, after super has set the status.
	public void setSummary(List<CatalogPatchResultItem> summary) {
		this.summary = summary;
	}
	// Cancellation is only checked when is_errors is 1. For example, is_errors=1 and
	// is_cancelled=1 gives cancelled; is_errors=1 and is_cancelled=0 gives failed. is_errors=0
	// with is_cancelled=1 gives passed. A NULL is_errors reads as 0 and also gives passed.
	public CatalogResultBean(ResultSet rs) throws SQLException, NotFoundException, BlRemoteException, BlException {
		status = rs.getInt("is_errors")==1? rs.getInt("is_cancelled")==1?JobRunStatus.cancelled:JobRunStatus.failed : JobRunStatus.passed;
	}
	
}
