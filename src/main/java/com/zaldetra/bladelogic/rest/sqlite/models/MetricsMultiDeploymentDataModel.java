/*
 * Bundles a map of deployments with a list of data placeholders to answer a metric query that
 * spans several deployments.
 */
package com.zaldetra.bladelogic.rest.sqlite.models;

import java.util.List;
import java.util.Map;

public class MetricsMultiDeploymentDataModel implements IMetricsMultiDeploymentDataModelInfo {

	private Map<String, String> deployments;
	private List<IDataPlaceHolderModelInfo> data;
	
	/**
	 * Keeps the caller's map and list by reference, so later changes to them show through the
	 * getters.
	 */
	public MetricsMultiDeploymentDataModel(Map<String, String> cachedDeployLst, List<IDataPlaceHolderModelInfo> data) {
		this.deployments = cachedDeployLst;
		this.data = data;
	}

	@Override
	public Map<String, String> getDeployments() {
		return this.deployments;
	}

	@Override
	public void setDeployments(Map<String, String> deployments) {
		this.deployments = deployments;

	}

	@Override
	public List<IDataPlaceHolderModelInfo> getData() {
		return this.data;
	}

	@Override
	public void setData(List<IDataPlaceHolderModelInfo> data) {
		this.data = data;

	}

}
