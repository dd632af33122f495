/*
 * Bundles two database-cleanup lists with one total count: one list of deleted-record totals and
 * one of currently running daily cleanups. All three values are stored as passed and returned by
 * getters, and the total is not computed from either list.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListDBCleanupRecsDeletedInfoBean implements IMetricsListDBCleanupRecsDeletedInfo{

	List<IMetricsDBCleanupTotalRecsDeletedInfo> m_db_cln_total_recs_lst;
	List<IMetricsCurrentlyRunningDailyDBCleanupInfo> m_db_cln_currently_running;
	Integer m_total;

	
	/**
	 * Argument order is totals list, running list, then count; the lists have different element
	 * types, so mixing them up fails to compile, but the count may be null.
	 */
	public MetricsListDBCleanupRecsDeletedInfoBean(List<IMetricsDBCleanupTotalRecsDeletedInfo> m_db_cln_total_recs_lst,
			List<IMetricsCurrentlyRunningDailyDBCleanupInfo> m_db_cln_currently_running, Integer m_total) {
		super();
		this.m_db_cln_total_recs_lst = m_db_cln_total_recs_lst;
		this.m_db_cln_currently_running = m_db_cln_currently_running;
		this.m_total = m_total;
	}
	
	@Override
	public List<IMetricsDBCleanupTotalRecsDeletedInfo> getDBCleanupTotalDeletedRecsInfoList() {
		return this.m_db_cln_total_recs_lst;
	}

	@Override
	public Integer getTotalRecords() {
		return this.m_total;
	}

	@Override
	public List<IMetricsCurrentlyRunningDailyDBCleanupInfo> getDBCleanupRecsCurrentlyRunning() {
		return this.m_db_cln_currently_running;
	}
	

	
}
