/*
 * Holds SQLite metric rows as concrete MetricsSQLiteInfoBean objects plus a total count, both
 * supplied to the constructor.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListSQLiteInfoBean implements IMetricsListSQLiteInfo {

	List<MetricsSQLiteInfoBean> m_all_data;
	Integer m_total;

	public MetricsListSQLiteInfoBean(int totalRecords, List<MetricsSQLiteInfoBean> listMetricsSQLiteInfoBean) {
		this.m_all_data = listMetricsSQLiteInfoBean;
		// The count is stored as passed and is not derived from the list's size.
		this.m_total = totalRecords;
	}

	@Override
	public Integer getTotalRecords() {
		return m_total;
	}

	@Override
	public List<MetricsSQLiteInfoBean> getAllData() {
		return m_all_data;
	}
}
