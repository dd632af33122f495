/*
 * Snapshot of database connection counts (total, available, used, maximum, primary and secondary),
 * set once by the constructor and read through the IMetricsConnectionInfo getters; the class has
 * no setters.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

public class MetricsConnectionInfoBean implements IMetricsConnectionInfo {

	private Integer numConnect;
	private Integer availConnect;
	private Integer usedConnect;
	private Integer maxConnect;
	private Integer primaryConnect;
	private Integer secondaryConnect;

	/**
	 * Takes boxed Integers, so any count may be null. Nothing here checks how the counts relate,
	 * for example whether used plus available equals the total.
	 */
	public MetricsConnectionInfoBean(Integer numConnect,
			Integer availConnect, Integer usedConnect,
			Integer maxConnect,Integer primaryConnect,Integer secondaryConnect) {
		this.numConnect = numConnect;
		this.availConnect = availConnect;
		this.usedConnect = usedConnect;
		this.maxConnect = maxConnect;
		this.primaryConnect = primaryConnect;
		this.secondaryConnect = secondaryConnect;
	}

	@Override
	public Integer getNumConnect() {
		return numConnect;
	}

	@Override
	public Integer getAvailConnect() {
		return availConnect;
	}

	@Override
	public Integer getUsedConnect() {
		return usedConnect;
	}
	
	@Override
	public Integer getMaxConnect() {
		return maxConnect;
	}
	
	@Override
	public Integer getPrimaryConnect() {
		return primaryConnect;
	}
	
	@Override
	public Integer getSecondaryConnect() {
		return secondaryConnect;
	}
}
