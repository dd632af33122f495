/*
 * Holds job run entries, returned by getDeploymentsList, together with a total count set from the
 * constructor's int argument.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListJobRunsInfoBean implements IMetricsListJobRunsInfo {

	List<IMetricsJobRunsInfo> jobRunsInfo;
	Integer m_total;
	public MetricsListJobRunsInfoBean(int totalRecords,
			List<IMetricsJobRunsInfo> listMetricsJobRunsInfoBean) {
		 // Keeps the caller's list reference, so later changes to that list appear through
		 // getDeploymentsList.
		 jobRunsInfo=listMetricsJobRunsInfoBean;
		m_total=totalRecords;
	}
	@Override
	public Integer getTotalRecords() {
		return m_total;
	}

	@Override
	public List<IMetricsJobRunsInfo> getDeploymentsList() {
		return jobRunsInfo;
	}

}
