/*
 * Carries database service entries with a total count. The constructor takes the count first and
 * the list second, the reverse of the field order.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListDatabaseServiceInfoBean implements
		IMetricsListDatabaseServiceInfo {

	List<IMetricsDatabaseServiceInfo> m_db_svc_details_lst;
	Integer m_total;


	public MetricsListDatabaseServiceInfoBean(int totalRecords,
			List<IMetricsDatabaseServiceInfo> listMetricsDatabaseServiceInfoBean) {
		super();
		this.m_db_svc_details_lst = listMetricsDatabaseServiceInfoBean;
		// The int argument is autoboxed into the Integer field and is stored without any check
		// against the list's size.
		this.m_total = totalRecords;
	}

	@Override
	public List<IMetricsDatabaseServiceInfo> getJobManagerDetilsList() {
		return m_db_svc_details_lst;
	}

	@Override
	public Integer getTotalRecords() {
		return m_total;
	}

}
