/*
 * Holds three lists of database statistics: cleanup record totals, a growth history and a delta
 * growth history. The constructor sets each list once, and its getter returns it unchanged.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.util.List;

public class MetricsListDBStatsInfoBean implements IMetricsListDBStatsInfo{

	List<IMetricsDBCleanupTotalRecsInfo> m_db_cln_total_recs_deleted_lst;
	List<IMetricsDBGrowthHistory> m_db_growth_his;
	List<IMetricsDBGrowthHistory> m_dbm_delta_growth_his;

	/**
	 * The first parameter fills the deleted-records field. Each list is stored by reference, so
	 * later changes the caller makes to a list show through the getters.
	 */
	public MetricsListDBStatsInfoBean(List<IMetricsDBCleanupTotalRecsInfo> m_db_cln_total_recs_lst, List<IMetricsDBGrowthHistory> m_db_growth_his, List<IMetricsDBGrowthHistory> m_dbm_delta_growth_his) {
		this.m_db_cln_total_recs_deleted_lst = m_db_cln_total_recs_lst;
		this.m_db_growth_his = m_db_growth_his;
		this.m_dbm_delta_growth_his = m_dbm_delta_growth_his;
	}

	@Override
	public List<IMetricsDBCleanupTotalRecsInfo> getDBCleanupTotalRecsInfoList() {
		return m_db_cln_total_recs_deleted_lst;
	}

	@Override
	public List<IMetricsDBGrowthHistory> getDBGrowthHistory() {
		return m_db_growth_his;
	}

	@Override
	public List<IMetricsDBGrowthHistory> getDeltaDBMGrowthHistory() {
		return m_dbm_delta_growth_his;
	}
}
