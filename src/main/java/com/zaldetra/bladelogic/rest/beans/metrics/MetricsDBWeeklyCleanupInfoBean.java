/*
 * Carries one module's state in a weekly cleanup: task type id, module name, start and end times,
 * current action and rows deleted. It is built from explicit values or from a ResultSet row and is
 * exposed only through getters.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MetricsDBWeeklyCleanupInfoBean implements IMetricsDBWeeklyCleanupInfo {
	
	
	int task_type_id;
	String module_name;
	String start_time;
	String end_time;
	String current_action;
	int deleted_rows;
	

	public MetricsDBWeeklyCleanupInfoBean(int task_type_id, String module_name, String start_time, String end_time,
										  String current_action, int deleted_rows) {

		this.task_type_id = task_type_id;
		this.module_name = module_name;
		this.start_time = start_time;
		this.end_time = end_time;
		this.current_action = current_action;
		this.deleted_rows = deleted_rows;
	}
	

	/**
	 * The column names differ from the field names. started_at and ended_at fill the start and end
	 * times after passing through MetricsUtils.validateDateLength, and task_type_id is the value
	 * getModuleId returns. A SQL NULL deleted_rows becomes 0 under JDBC getInt.
	 */
	public MetricsDBWeeklyCleanupInfoBean(ResultSet rs) throws SQLException {

		this.task_type_id = rs.getInt("task_type_id");
		this.module_name = rs.getString("module_name");
		this.start_time = MetricsUtils.validateDateLength(rs.getString("started_at"));
		this.end_time = MetricsUtils.validateDateLength(rs.getString("ended_at"));
		this.current_action = rs.getString("current_action");
		this.deleted_rows = rs.getInt("deleted_rows");
	}

	@Override
	public Integer getModuleId() {
		return task_type_id;
	}

	@Override
	public String getModuleName() {
		return module_name;
	}

	@Override
	public String getStartTime() {
		return start_time;
	}

	@Override
	public String getEndTime() {
		return end_time;
	}

	@Override
	public String getCurrentAction() {
		return current_action;
	}

	@Override
	public int getDeletedRows() {
		return deleted_rows;
	}

}
