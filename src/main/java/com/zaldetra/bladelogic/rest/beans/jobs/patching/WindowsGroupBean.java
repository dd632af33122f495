/*
 * Copies four Windows analysis flags from a patching job into a REST bean of boxed Booleans. The
 * constructor that takes a job reads them from its analysis options. The no-argument constructor
 * leaves them null so the setters can fill them. Each getter and setter reads or replaces one
 * flag.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.analysis.WindowsPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;

public class WindowsGroupBean implements IWindowsGroup {
	
	/**
	 * The flags are package-private boxed Booleans, so each can hold null, for example after the
	 * no-argument constructor, and callers must check before unboxing.
	 */
	Boolean securityPatches;
	Boolean securityTools;
	Boolean nonSecurityPatches;
	Boolean excludeServicePacks; 
	
	public WindowsGroupBean() {
		
	}
	
	public WindowsGroupBean(PatchingJob patchingJob) {
		// The cast assumes Windows analysis options; any other subtype throws ClassCastException.
		WindowsPatchAnalysisOptions analysisOptions = 
				(WindowsPatchAnalysisOptions) patchingJob.getAnalysisJob().getAnalysisOptions();
		
		this.securityPatches = analysisOptions.getAnalyzeSecurityPatches();
		this.securityTools = analysisOptions.getAnalyzeSecurityTools();
		this.nonSecurityPatches = analysisOptions.getAnalyzeNonSecurityPatches();
		// excludeServicePacks takes its value from the option that filters service packs from the
		// result.
		this.excludeServicePacks = analysisOptions.getFilterServicePacksFromResult();
		
	}
	
	@Override
	public Boolean getSecurityPatches() {
			return this.securityPatches;
	}
	
	@Override
	public void setSecurityPatches(Boolean securityPatches) {
		this.securityPatches = securityPatches;
		
	}
	@Override
	public Boolean getSecurityTools() {
		return this.securityTools;
	}
	
	@Override
	public void setSecurityTools(Boolean securityTools) {
		this.securityTools = securityTools;
		
	}
	@Override
	public Boolean getNonSecurityPatches() {
		return this.nonSecurityPatches;
	}
	
	@Override
	public void setNonSecurityPatches(Boolean nonSecurityPatches) {
		this.nonSecurityPatches = nonSecurityPatches;
		
	}
	@Override
	public Boolean getExcludeServicePacks() {
		return this.excludeServicePacks;
	}
	
	@Override
	public void setExcludeServicePacks(Boolean excludeServicePacks) {
		this.excludeServicePacks = excludeServicePacks;
		
	}

}
