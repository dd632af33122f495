/*
 * Describes the two deploy job kinds by depot object type code, deploy job type code and depot
 * object name. Both share deploy job type 30, so only depotObjectType (28 or 95) and the name tell
 * them apart.
 */
package com.zaldetra.bladelogic.rest.types;

public enum DeployJobType {

	BLPackageDeployJob(28, 30, "blpackage"), 
	
	SoftwareDeployJob(95, 30, "customsoftware");

	DeployJobType(Integer depotObjectType, Integer deployJobType,
			String depotObjectName) {
		this.depotObjectType = depotObjectType;
		this.deployJobType = deployJobType;
		this.depotObjectName = depotObjectName;
	}

	private Integer depotObjectType;
	private Integer deployJobType;
	private String depotObjectName;

	/**
	 * @return the depotObjectType
	 */
	public Integer getDepotObjectType() {
		return depotObjectType;
	}

	/**
	 * @return the deployJobType
	 */
	public Integer getDeployJobType() {
		return deployJobType;
	}

	/**
	 * @return the depotObjectName
	 */
	public String getDepotObjectName() {
		return depotObjectName;
	}

}
