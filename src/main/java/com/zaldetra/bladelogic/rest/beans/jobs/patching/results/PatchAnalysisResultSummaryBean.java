/*
 * Gathers an analysis summary: an id, patch and container artifact summaries, scanned and
 * not-scanned machine counts, a per-device count list and a failed-device list. The two artifact
 * summaries and the device list are created with the bean. The id, the machine counts and the
 * failed-device list stay null until set.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import java.util.ArrayList;
import java.util.List;

public class PatchAnalysisResultSummaryBean implements IPatchAnalysisSummary {
	

	private Integer id;
	/**
	 * Created up front so callers can fill in counts through the getter without a null check,
	 * unless a setter later replaces it with null.
	 */
	private IPatchArtifactSummary patchSummary = new PatchArtificatSummaryBean();
	private IPatchArtifactSummary containerSummary = new PatchArtificatSummaryBean();
	private Integer scannedMachines;
	private Integer notScannedMachines;
	/**
	 * No setter exists for this list, so callers add entries through the live list returned by
	 * getDeviceList.
	 */
	private List<IDevicePatchCount> serversPatchStatus = new ArrayList<>();
	/**
	 * Starts null, unlike the device list, so readers must allow for null until
	 * setFailedDeviceList is called.
	 */
	private List<IFailedDevicePatchCount> failedServers;

	@Override
	public IPatchArtifactSummary getPatchSummary() {
		return this.patchSummary;
	}

	@Override
	public void setPatchSummary(IPatchArtifactSummary patchSummary) {
		this.patchSummary = patchSummary;
	}

	@Override
	public IPatchArtifactSummary getContainerSummary() {
		return this.containerSummary;
	}

	@Override
	public void setContainerSummary(IPatchArtifactSummary containerSummary) {
		this.containerSummary = containerSummary;
	}

	@Override
	public Integer getScannedMachines() {
		return this.scannedMachines;
	}

	@Override
	public void setScannedMachines(Integer scannedMachines) {
		this.scannedMachines = scannedMachines;
	}

	@Override
	public Integer getNotScannedMachines() {
		return this.notScannedMachines;
	}

	@Override
	public void setNotScannedMachines(Integer notScannedMachines) {
		this.notScannedMachines = notScannedMachines;
	}

	@Override
	public Integer getId() {
		return this.id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public List<IDevicePatchCount> getDeviceList() {
		
		return this.serversPatchStatus;
	}

	@Override
	public List<IFailedDevicePatchCount> getFailedDeviceList() {
		
		return this.failedServers;
	}

	@Override
	public void setFailedDeviceList(List<IFailedDevicePatchCount> failedDevicePatchCountList) {
		this.failedServers = failedDevicePatchCountList;
		
	}

}
