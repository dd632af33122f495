/*
 * Describes the missing and installed counts of one kind of patch artifact, together with the
 * depot object type that tells which kind it is. IPatchAnalysisSummary uses this shape twice, once
 * for patches and once for containers. Jackson reads it as PatchArtificatSummaryBean and omits
 * null fields.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * A count left null is dropped rather than sent as 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = PatchArtificatSummaryBean.class)
@JsonPropertyOrder({ "type", "missing", "installed"})
@ApiModel(value = "Patch Artifact Summary", description = "Information about\u00a0the summary of patch artifact for a particular patching job run.")
public interface IPatchArtifactSummary {


	// Because patches and containers share this interface, this type value is what tells the two
	// entries apart in the JSON.
	@ApiModelProperty(name = "type", required = false, value = "TSSA depot object type of patch artifact.", position = 1)
	@JsonProperty(value = "type", required = false)	
	public IObjectTypeDepotSoftwareBean getArtifactType();
	public void setArtifactType(IObjectTypeDepotSoftwareBean artifactType);


	// The example values 8 and 45 appear only in the generated docs.
	@ApiModelProperty(name = "missing", required = false,example="8", value = "Specifies missing count of patch artifact.", position = 5)
	@JsonProperty(value = "missing", required = false)	
	public Integer getMissingArtifactCount();
	public void setMissingArtifactCount(Integer missingArtifactCount);

	@ApiModelProperty(name = "installed", required = false,example="45",  value = "Specifies installed count of patch artifact.", position = 10)
	@JsonProperty(value = "installed", required = false)	
	public Integer getInstalledArtifactCount();	
	public void setInstalledArtifactCount(Integer installedArtifactCount);

	// This key contains spaces, unlike the other keys, so clients must match "installed using
	// catalog" exactly. It is absent from JsonPropertyOrder, so it is written after type, missing
	// and installed.
	@ApiModelProperty(name = "installed using catalog", required = false,example="40",  value = "Specifies installed count of patch artifact as per catalog.", position = 15)
	@JsonProperty(value = "installed using catalog", required = false)	
	public Integer getInstalledArtifactCountUsingCatalog();	
	public void setInstalledArtifactCountUsingCatalog(Integer installedArtifactCountUsingCatalog);
	
}
