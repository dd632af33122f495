/*
 * Pairs a list of cleanup history entries with a total count, keeping both references as given;
 * the total is independent of the list size.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListDBCleanupHistoryBean implements IMetricsListDBCleanupHistory {

	List<IMetricsDBCleanupHistory> dbm_hist_data;
	Integer m_total;
	/**
	 * Here the list comes before the total, and a null total is kept and returned unchanged.
	 */
	public MetricsListDBCleanupHistoryBean(List<IMetricsDBCleanupHistory> dbm_hist_data, Integer m_total) {
		super();
		this.dbm_hist_data = dbm_hist_data;
		this.m_total = m_total;
	}

	@Override
	public List<IMetricsDBCleanupHistory> getDBCleanupTotalDeletedRecsInfoList() {
		return dbm_hist_data;
	}

	@Override
	public Integer getTotalRecords() {
		return m_total;
	}

	
}
