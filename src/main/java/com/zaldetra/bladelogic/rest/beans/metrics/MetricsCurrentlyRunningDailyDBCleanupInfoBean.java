/*
 * Holds the module name and start time of a running daily database cleanup, built either from two
 * strings or from the current row of a JDBC ResultSet.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MetricsCurrentlyRunningDailyDBCleanupInfoBean implements IMetricsCurrentlyRunningDailyDBCleanupInfo {
	private String module_name;
	private String start_time;
	
	public MetricsCurrentlyRunningDailyDBCleanupInfoBean(String module_name,String start_time) {
		this.module_name = module_name;
		this.start_time = start_time;
	}
	
	/**
	 * Reads only the current row, so rs must already be positioned on a row, for example by
	 * next(). A missing module_name or start_time column makes getString throw SQLException. Only
	 * this path passes the start time through MetricsUtils.validateDateLength; the two-string
	 * constructor and setStartTime store it unchanged.
	 */
	public MetricsCurrentlyRunningDailyDBCleanupInfoBean(ResultSet rs) throws SQLException {
		this.module_name = rs.getString("module_name");
		this.start_time = MetricsUtils.validateDateLength(rs.getString("start_time"));
	}

	@Override
	public String getModuleName() {
		return module_name;
	}

	public void setModuleName(String module_name) {
		this.module_name = module_name;
	}

	@Override
	public String getStartTime() {
		return start_time;
	}

	public void setStartTime(String start_time) {
		this.start_time = start_time;
	}
	
}
