/*
 * Groups an app server name with the details of its client, job and general connection pools. All
 * four values are fixed at construction and read through getters.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

/**
 * @constructor: Database service details of an app server with details of three connection pools (general, client and job)
 */

public class MetricsDatabaseServiceInfoBean implements IMetricsDatabaseServiceInfo{

	private String appserverName;
	private IMetricsConnectionInfo clientConPoolDetails;
	private IMetricsConnectionInfo jobConPoolDetails;
	private IMetricsConnectionInfo generalConPoolDetails;
	
	/**
	 * The three pool arguments are all IMetricsConnectionInfo and are stored as given with no null
	 * check. Their order, client, then job, then general, therefore decides which getter returns
	 * which pool.
	 */
	public MetricsDatabaseServiceInfoBean(String appserverName,
				IMetricsConnectionInfo clientConPoolDetails, IMetricsConnectionInfo jobConPoolDetails,
				IMetricsConnectionInfo generalConPoolDetails) {

		this.appserverName = appserverName;
		this.clientConPoolDetails = clientConPoolDetails;
		this.jobConPoolDetails = jobConPoolDetails;
		this.generalConPoolDetails =  generalConPoolDetails;
	}

	@Override
	public String getAppServerName() {
		return this.appserverName;
	}

	@Override
	public IMetricsConnectionInfo getClientConPoolDetails() {
		return this.clientConPoolDetails;
	}

	@Override
	public IMetricsConnectionInfo getJobConPoolDetails() {
		return this.jobConPoolDetails;
	}

	@Override
	public IMetricsConnectionInfo getGeneralConPoolDetails() {
		return this.generalConPoolDetails;
	}

}
