/*
 * Pairs a depot object id with the user-defined properties that DeployJobBean gathers for it; the
 * list stays null when none were gathered.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import java.util.List;

public class DeployableSoftware implements IDeployableSoftware {

	private Integer depotObjectId;
	private List<IProperties> properties;

	@Override
	public Integer getId() {
		return this.depotObjectId;
	}

	@Override
	public List<IProperties> getProperties() {
		return this.properties;
	}

	@Override
	public void setId(Integer id) {
		this.depotObjectId = id;
	}

	@Override
	public void setProperties(List<IProperties> properties) {
		this.properties = properties;
	}

}
