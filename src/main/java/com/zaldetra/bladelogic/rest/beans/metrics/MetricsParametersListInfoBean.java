/*
 * Pairs a list of parameter names with a count, returned through getParametersList and
 * getTotalRecords.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsParametersListInfoBean implements IMetricsParametersListInfo {

	private List<String> allParams;
	private int totalParams;

	public MetricsParametersListInfoBean(List<String> allParams, int totalParams) {
		this.allParams = allParams;
		this.totalParams = totalParams;
	}

	@Override
	public List<String> getParametersList() {
		return allParams;
	}

	/**
	 * The int count is autoboxed on return and is not checked against the list size.
	 */
	@Override
	public Integer getTotalRecords() {
		return totalParams;
	}
}
