/*
 * Carries one row of deleted-record totals for a cleanup module within a run: run and module ids,
 * module name, start and end times, status and rows deleted. It can be built from explicit values
 * or from the current row of a JDBC ResultSet. Unlike the history beans, every field has a setter.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MetricsDBCleanupTotalRecsDeletedInfoBean implements IMetricsDBCleanupTotalRecsDeletedInfo {
	
	
	private int run_id;
	private int module_id;
	private String module_name;
	private String start_time;
	private String end_time;
	private String status;
	private int rows_deleted;
	
	
	public MetricsDBCleanupTotalRecsDeletedInfoBean(int run_id, int module_id, String module_name, String start_time, 
			String end_time, String status, int rows_deleted) {

		this.run_id = run_id;
		this.module_id = module_id;
		this.module_name = module_name;
		this.start_time = start_time;
		this.end_time = end_time;
		this.status = status;
		this.rows_deleted = rows_deleted;
	}
	
	/**
	 * Reads the row the cursor is on now, so the caller must already have advanced it with next().
	 * Under JDBC, getInt gives 0 for SQL NULL and getString gives null, so a null run id or row
	 * count arrives as 0. Both times pass through MetricsUtils.validateDateLength before they are
	 * stored, while the plain constructor stores them as given.
	 */
	public MetricsDBCleanupTotalRecsDeletedInfoBean(ResultSet rs) throws SQLException {

		this.run_id = rs.getInt("run_id");
		this.module_id = rs.getInt("module_id");
		this.module_name = rs.getString("module_name");
		this.start_time = MetricsUtils.validateDateLength(rs.getString("start_time"));
		this.end_time = MetricsUtils.validateDateLength(rs.getString("end_time"));
		this.status = rs.getString("status");
		this.rows_deleted = rs.getInt("rows_deleted");
	}
	

	@Override
	public Integer getRunId() {
		return run_id;
	}
	public void	setRunId(int run_id) {
		this.run_id = run_id;
	}

	@Override
	public Integer getModuleId() {
		return module_id;
	}
	public void	setModuleId(int module_id) {
		this.module_id = module_id;
	}

	@Override
	public String getModuleName() {
		return module_name;
	}
	public void	setModuleName(String module_name) {
		this.module_name = module_name;
	}

	@Override
	public String getStartTime() {
		return start_time;
	}
	public void	setStartTime(String start_time) {
		this.start_time = start_time;
	}

	@Override
	public String getEndTime() {
		return end_time;
	}
	public void	setEndTime(String end_time) {
		this.end_time = end_time;
	}

	@Override
	public String getStatus() {
		return status;
	}
	public void	setStatus(String status) {
		this.status = status;
	}

	@Override
	public int getTotalDeletedRows() {
		return rows_deleted;
	}
	public void	setTotalDeletedRows(int rows_deleted) {
		this.rows_deleted = rows_deleted;
	}
	
}
