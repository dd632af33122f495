/*
 * Concrete date/value point for the single-deployment metric contract, and the class Jackson binds
 * that interface to.
 */
package com.zaldetra.bladelogic.rest.sqlite.models;

public class MetricsSingleDeploymentDataModel implements IMetricsSingleDeploymentDataModelInfo {

	private String date;
	private int value;
	
	/**
	 * This is the only constructor, and it requires both the date and the value.
	 */
	public MetricsSingleDeploymentDataModel(String date, int value) {
		this.date = date;
		this.value = value;
	} // end of constructor

	@Override
	public String getDate() {
		return this.date;
	}

	@Override
	public int getValue() {
		return this.value;
	}
	
	@Override
	public void setDate(String date) {
		this.date = date;
	}
	
	@Override
	public void setValue(int value) {
		this.value = value;
	}
	
} // end of class
