/*
 * Holds one server's patch analysis figures and serves them through two JSON views,
 * IDevicePatchCount for counts and IFailedDevicePatchCount for error and warning flags. Each
 * constructor fills only one view's fields and leaves the rest null. The NON_NULL setting on both
 * interfaces drops those nulls from the output. Both interfaces name this class as the type
 * Jackson builds when reading them.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

public class DevicePatchCountBean implements IDevicePatchCount, IFailedDevicePatchCount {

	private Integer id;
	private String name;
	private Integer missingPatches;
	private Integer installedPatches;
	private Integer missingContainers;
	private Integer installedContainers;
	private Integer installedPatchesUsingCatalog;
	private Boolean hasErrors;
	private Boolean hasWarnings;
	
	/**
	 * Builds the flag form, leaving every patch and container count null. The ternary unboxes
	 * hasErrors, so a null hasErrors throws NullPointerException. It also unboxes hasWarnings
	 * whenever hasErrors is false, so a null hasWarnings then throws too. Example: (7, "web1",
	 * true, true) stores hasErrors=true, hasWarnings=false.
	 */
	public DevicePatchCountBean(Integer deviceId, String deviceName, Boolean hasErrors, Boolean hasWarnings) {
		this.id=deviceId;
		this.name=deviceName;
		this.hasErrors=hasErrors;
		// warnings are only reported for a server without errors
		this.hasWarnings = hasErrors ? false : hasWarnings;
	}

	/**
	 * Builds the count form, leaving hasErrors and hasWarnings null so that NON_NULL omits both
	 * flags.
	 */
	public DevicePatchCountBean(Integer deviceId, String deviceName, Integer missingPatches,Integer installedPatches,  Integer missingContainers, Integer installedContainers,Integer installedPatchesUsingCatalog) {
		this.id=deviceId;
		this.name=deviceName;
		this.missingPatches=missingPatches;
		this.missingContainers=missingContainers;
		this.installedPatches=installedPatches;
		this.installedContainers=installedContainers;
		this.installedPatchesUsingCatalog=installedPatchesUsingCatalog;
	}
	@Override
	public Integer getDeviceId() {
		return this.id;
	}

	@Override
	public String getDeviceName() {
		return this.name;
	}

	@Override
	public Integer getMissingPatchCount() {
		return this.missingPatches;
	}

	@Override
	public Integer getInstalledPatchCount() {
		return this.installedPatches;
	}
	
	@Override
	public Integer getInstalledPatchCountUsingCatalog() {
		return this.installedPatchesUsingCatalog;
	}
	@Override
	public Integer getMissingContainerCount() {
		return this.missingContainers;
	}

	/**
	 * Only the two container counts have setters, so they are the only figures that can change
	 * after construction.
	 */
	public void setMissingContainers(Integer missingContainers) {
		this.missingContainers=missingContainers;
	}
	
	
	@Override
	public Integer getInstalledContainerCount() {
		return this.installedContainers;
	}

	public void setInstalledContainers(Integer installedContainers) {
		this.installedContainers=installedContainers;
	}

	@Override
	public Boolean geHasErrors() {
		return this.hasErrors;
	}

	@Override
	public Boolean getHasWarnings() {
		return this.hasWarnings;
	}

}
