/*
 * Pairs a list of weekly cleanup entries with a total record count, both taken from the
 * constructor and returned as given.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.ArrayList;
import java.util.List;

public class MetricsListDBWeeklyCleanupInfoBean implements IMetricsListDBWeeklyCleanupInfo {

	/**
	 * The constructor always replaces this empty ArrayList with its argument, so a null argument
	 * leaves the field null rather than empty.
	 */
	List<IMetricsDBWeeklyCleanupInfo> m_db_cln_total_recs_lst = new ArrayList<IMetricsDBWeeklyCleanupInfo>();
	Integer m_total;

	public MetricsListDBWeeklyCleanupInfoBean(List<IMetricsDBWeeklyCleanupInfo> m_db_cln_total_recs_lst, Integer m_total) {
		this.m_db_cln_total_recs_lst = m_db_cln_total_recs_lst;
		this.m_total = m_total;
	}

	@Override
	public List<IMetricsDBWeeklyCleanupInfo> getDBWeeklyCleanupTotalDeletedRecsInfoList() {
		return m_db_cln_total_recs_lst;
	}

	@Override
	public Integer getTotalRecords() {
		return m_total;
	}
}
