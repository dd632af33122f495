/*
 * Holds infrastructure detail entries and a total count, both set once in the constructor, where
 * the int count comes before the list.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListInfrastructureInfoBean implements IMetricsListInfrastructureInfo {
	List<IMetricsInfrastructureInfo> m_infra_details_lst;
	Integer m_total;


	public MetricsListInfrastructureInfoBean(int totalRecords,
			List<IMetricsInfrastructureInfo> listMetricsInfrastructureInfoBean)
	{
	super();
	this.m_infra_details_lst = listMetricsInfrastructureInfoBean;
	// The total is stored as passed, and nothing ties it to the list's size.
	this.m_total = totalRecords;
	}
	@Override
	public Integer getTotalRecords() {
		return m_total;
	}

	@Override
	public List<IMetricsInfrastructureInfo> getInfraDetailsList() {
		return m_infra_details_lst;
	}

}
