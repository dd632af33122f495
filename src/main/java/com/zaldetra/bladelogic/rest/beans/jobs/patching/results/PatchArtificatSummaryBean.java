/*
 * Holds counts of missing artifacts, installed artifacts and artifacts installed using a catalog,
 * plus the artifact type they refer to.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBean;

public class PatchArtificatSummaryBean implements IPatchArtifactSummary {
	/**
	 * All three counts are boxed Integers that start null rather than zero. A count that was never
	 * set reads as null, so adding counts together needs a null check.
	 */
	private Integer missingArtifactCount;
	private Integer installedArtifactCount;
	private Integer installedArtifactCountUsingCatalog;
	private IObjectTypeDepotSoftwareBean artifactType;

	
	/**
	 * Leaves every field null; PatchAnalysisResultSummaryBean creates two of these and relies on
	 * callers to set their values.
	 */
	public PatchArtificatSummaryBean() {
	}
	
	@Override
	public Integer getMissingArtifactCount() {
		return this.missingArtifactCount;
	}

	@Override
	public void setMissingArtifactCount(Integer missingArtifactCount) {
		this.missingArtifactCount = missingArtifactCount;
	}

	@Override
	public Integer getInstalledArtifactCount() {
		return this.installedArtifactCount;
	}

	@Override
	public void setInstalledArtifactCount(Integer installedArtifactCount) {
		this.installedArtifactCount = installedArtifactCount;
	}

	@Override
	public IObjectTypeDepotSoftwareBean getArtifactType() {
		return this.artifactType;
	}

	@Override
	public void setArtifactType(IObjectTypeDepotSoftwareBean artifactType) {
		this.artifactType = artifactType;
		
	}

	@Override
	public Integer getInstalledArtifactCountUsingCatalog() {
		return this.installedArtifactCountUsingCatalog;
	}

	@Override
	public void setInstalledArtifactCountUsingCatalog(Integer installedArtifactCountUsingCatalog) {
		this.installedArtifactCountUsingCatalog = installedArtifactCountUsingCatalog;
	}

	
	
}
