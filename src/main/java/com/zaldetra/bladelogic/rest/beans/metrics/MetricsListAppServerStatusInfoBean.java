/*
 * Pairs a list of app-server status entries with a total count, both stored as given; the total is
 * not taken from the list size.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListAppServerStatusInfoBean implements IMetricsListAppServerStatusInfo
{	
	
	List<IAppServerStatusInfo> m_deployments;
	Integer m_total;
	
	/**
	 * Takes the total first, and the int is boxed, so getTotalRecords never returns null.
	 */
	public MetricsListAppServerStatusInfoBean(int totalRecords,List<IAppServerStatusInfo> deployments) {
		this.m_deployments=deployments;
		m_total=totalRecords;
	}
	
	public Integer getTotalRecords() {
		return m_total;
	}
	
	public List<IAppServerStatusInfo> getDeploymentsList(){
		return m_deployments;
		}
}
