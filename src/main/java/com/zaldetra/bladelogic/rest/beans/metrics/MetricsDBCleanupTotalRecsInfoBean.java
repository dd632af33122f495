/*
 * Holds the total row count for one cleanup module together with its id and name. It is built
 * either from explicit values or from a ResultSet row, and every field has a setter.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MetricsDBCleanupTotalRecsInfoBean implements IMetricsDBCleanupTotalRecsInfo {
	
	private int module_id;
	private String module_name;
	private int module_num_rows;
	
	public MetricsDBCleanupTotalRecsInfoBean(int module_id, String module_name, int module_num_rows) {

		this.module_id = module_id;
		this.module_name = module_name;
		this.module_num_rows = module_num_rows;
	}
	
	/**
	 * Reads the columns module_id, module_name and module_num_rows from the current row, so the
	 * query must name its columns exactly so. A SQL NULL count becomes 0 under JDBC getInt.
	 */
	public MetricsDBCleanupTotalRecsInfoBean(ResultSet rs) throws SQLException {

		this.module_id = rs.getInt("module_id");
		this.module_name = rs.getString("module_name");
		this.module_num_rows = rs.getInt("module_num_rows");
	}
	

	@Override
	public Integer getModuleId() {
		return module_id;
	}

	@Override
	public String getModuleName() {
		return module_name;
	}

	@Override
	public int getTotalNumRows() {
		return module_num_rows;
	}

	
	public void setModuleId(int module_id) {
		this.module_id = module_id;
	}
	

	public void setModuleName(String module_name) {
		this.module_name = module_name;
	}
	
	public void setModuleNumRows(int module_num_rows) {
		this.module_num_rows = module_num_rows;
	}

	
}
