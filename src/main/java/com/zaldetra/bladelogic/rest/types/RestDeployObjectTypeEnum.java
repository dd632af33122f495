/*
 * Ties each deploy action to its integer object type code, 30 for deploy_job and 201 to 203 for
 * the others.
 */
package com.zaldetra.bladelogic.rest.types;

public enum RestDeployObjectTypeEnum {
	deploy_job(30),
	simulate(201),
	stage(202),
	commit(203);

	private Integer objectType;

	private RestDeployObjectTypeEnum(final Integer objectType) {
		this.objectType = objectType;
	}

	/**
	 * @return the objectType
	 */
	public Integer getObjectType() {
		return objectType;
	}
}
