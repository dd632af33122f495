/*
 * Describes the summary of one patch analysis job run. It holds the run id, artifact summaries for
 * patches and for containers, counts of scanned and not scanned machines, and two per-server
 * lists. Patches and containers share the IPatchArtifactSummary shape. Server entries use
 * IDevicePatchCount and failed-server entries use IFailedDevicePatchCount, and both are built as
 * DevicePatchCountBean. Jackson reads this type as PatchAnalysisResultSummaryBean and omits any
 * null part.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = PatchAnalysisResultSummaryBean.class)
@JsonPropertyOrder({ "id", "patches","containers","scanned_machines", "not_scanned_machines", "servers", "failed_servers"})
@ApiModel(value = "Patch Analysis Summary", description = "Information about\u00a0the patch analysis summary.")
public interface IPatchAnalysisSummary {
	// id is the only key marked required here, and it identifies the analysis run rather than the
	// job.
	@JsonProperty(value = "id", required = true)
	@ApiModelProperty(name = "id", required = true, value = "Specifies the analysis job run ID for the job.", position = 1)
	public Integer getId();

	public void setId(Integer id);

	// Positions 3 and 5 put the two artifact summaries before the machine counts, which matches
	// JsonPropertyOrder.
	@ApiModelProperty(name = "patches", required = false, value = "Patch summary", position = 3)
	@JsonProperty(value = "patches", required = false)	
	public IPatchArtifactSummary getPatchSummary();
	public void setPatchSummary(IPatchArtifactSummary patchArtifactSummary);

	@ApiModelProperty(name = "containers", required = false, value = "Patch containers", position = 5)
	@JsonProperty(value = "containers", required = false)	
	public IPatchArtifactSummary getContainerSummary();
	public void setContainerSummary(IPatchArtifactSummary patchArtifactSummary);


	// The scanned and not scanned counts are set directly and are not derived from the server
	// lists.
	@ApiModelProperty(name = "scanned_machines", required = false, value = "Total number of machines for which scanning is completed.", position = 10)
	@JsonProperty(value = "scanned_machines", required = false)
	public Integer getScannedMachines();
	public void setScannedMachines(Integer scannedmachines);

	@ApiModelProperty(name = "not_scanned_machines", required = false, value = "Total number of machines for which scanning is not completed.", position = 15)
	@JsonProperty(value = "not_scanned_machines", required = false)
	public Integer getNotScannedMachines();
	public void setNotScannedMachines(Integer notScannedMachineCount);

	// Entries are count-form beans whose flag fields are null, so only id, name and the counts are
	// sent for them. Unlike failed_servers, this list has no setter declared here.
	@ApiModelProperty(name = "servers", required = false, value = "Patch / Containers status per server.", position = 20)
	@JsonProperty(value = "servers", required = false)
	public List<IDevicePatchCount> getDeviceList();

	// Entries come from the flag constructor, so their counts are null and at most one of
	// has_errors and has_warnings is true.
	@ApiModelProperty(name = "failed_servers", required = false, value = "List of failed servers.", position = 25)
	@JsonProperty(value = "failed_servers", required = false)
	public List<IFailedDevicePatchCount> getFailedDeviceList();
	public void setFailedDeviceList(List<IFailedDevicePatchCount> failedDeviceList);
}
