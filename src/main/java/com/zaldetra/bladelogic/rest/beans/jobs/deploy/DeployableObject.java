/*
 * Pairs a depot object id with a name; DeployJobHeaderBean fills both from either a query row or a
 * job's depot object key.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

public class DeployableObject implements IDeployableObject {

	private Integer depotObjectId;
	private String depotObjectName;

	@Override
	public Integer getId() {
		return this.depotObjectId;
	}

	@Override
	public void setId(Integer depotObjectId) {
		this.depotObjectId = depotObjectId;
	}
	
	@Override
	public String getName() {
		return depotObjectName;
	}

	@Override
	public void setName(String depotObjectName) {
		this.depotObjectName = depotObjectName;
	}

}
