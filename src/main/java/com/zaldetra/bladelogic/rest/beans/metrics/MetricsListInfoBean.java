/*
 * Returns a caller-supplied list of metrics entries and a total count, both stored as given.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListInfoBean implements IMetricsListInfo{


	Integer m_total;



	/**
	 * The list goes into m_servers, declared below. The count is not checked against the list
	 * size.
	 */
	public MetricsListInfoBean(List<IMetricsListInfo> appservers,
			Integer totalRecords) {
		m_servers = appservers;
		m_total = totalRecords;
	}



	List<IMetricsListInfo> m_servers;



	@Override
	public List<IMetricsListInfo> getAppServerMetricsList() {
		return m_servers;
	}

	@Override
	public Integer getTotalRecords() {
				return m_total;
	}

}
