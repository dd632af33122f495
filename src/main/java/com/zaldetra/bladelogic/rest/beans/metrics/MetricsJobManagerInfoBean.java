package com.zaldetra.bladelogic.rest.beans.metrics;

/**
 * Per-server work item thread counts. They are read-only after construction because there are no
 * setters. Counts are stored as supplied, and used is not checked against total minus idle.
 */
public class MetricsJobManagerInfoBean implements IMetricsJobManagerInfo {
	private String serverName;
	private int totalWITs; // [ WIT ]--Total
	private int idleWITs; // [ WIT ]--Idle
	private int usedWITs; // [ WIT ]--Used
	private int noOfJobsRunning; // No of jobs running for the given job manager
	private int totalLWWITs; // [ LWW ]--Total
	private int idleLWWITs; // [ LWW ]--Idle
	private int usedLWWITs; // [ LWW ]--Used


	/**
	 * The "2" suffixes keep parameter names distinct from the fields, so the plain assignments
	 * below reach the fields without "this". The argument order is WIT total, idle and used, then
	 * jobs, then LWW total, idle and used.
	 */
	public MetricsJobManagerInfoBean(String serverName2, int totalWITs2, int idleWITs2, int usedWITs2,
			int noOfJobsRunning2, int totalLWWITs2, int idleLWWITs2, int usedLWWITs2) {
		super();
		
		serverName = serverName2;
		totalWITs = totalWITs2;
		idleWITs = idleWITs2;
		usedWITs = usedWITs2;
		noOfJobsRunning = noOfJobsRunning2;
		totalLWWITs = totalLWWITs2;
		idleLWWITs = idleLWWITs2;
		usedLWWITs = usedLWWITs2;
		
		
	}

	/*
	 *  (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo#getServerName()
	 */
	@Override
	public String getServerName() {
		return serverName;
	}



	/*
	 *  (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo#getTotalWITs()
	 */
	@Override
	public int getTotalWITs() {
		return totalWITs;
	}



	/*
	 *  (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo#getIdleWITs()
	 */
	@Override
	public int getIdleWITs() {
		return idleWITs;
	}



	/*
	 *  (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo#getUsedWITs()
	 */
	@Override
	public int getUsedWITs() {
		return usedWITs;
	}



	/*
	 *  (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo#getNoOfJobsRunning()
	 */
	@Override
	public int getNoOfJobsRunning() {
		return noOfJobsRunning;
	}



	/*
	 *  (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo#getTotalLWWITs()
	 */
	@Override
	public int getTotalLWWITs() {
		return totalLWWITs;
	}



	/*
	 *  (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo#getIdleLWWITs()
	 */
	@Override
	public int getIdleLWWITs() {
		return idleLWWITs;
	}



	/*
	 *  (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo#getUsedLWWITs()
	 */
	@Override
	public int getUsedLWWITs() {
		return usedLWWITs;
	}
}
