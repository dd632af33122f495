/*
 * Holds job manager detail entries and a total count for a metrics response. The constructor takes
 * the int count first and the list second.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListJobManagerInfoBean implements IMetricsListJobManagerInfo {
	List<IMetricsJobManagerInfo> m_job_manager_details_lst;
	Integer m_total;


	public MetricsListJobManagerInfoBean(int totalRecords,
			List<IMetricsJobManagerInfo> listMetricsJobManagerInfoBean)
	{
	super();
	this.m_job_manager_details_lst = listMetricsJobManagerInfoBean;
	// The count is stored as passed and is not checked against the list's size.
	this.m_total = totalRecords;
	}
	@Override
	public Integer getTotalRecords() {
		return m_total;
	}

	@Override
	public List<IMetricsJobManagerInfo> getJobManagerDetilsList() {
		return m_job_manager_details_lst;
	}

}
