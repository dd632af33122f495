/*
 * Adds the attempt id of a deploy run to the per-device job result that the parent reads from the
 * same result set row.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DeployJobResultDeviceBean extends JobResultDeviceBean implements IDeployJobResultDevice {
	
	private Integer attemptId;
	
	public DeployJobResultDeviceBean(ResultSet rs) throws SQLException {
		super(rs);
		// JDBC getInt returns 0 for SQL NULL, so after this constructor attemptId is never null.
		attemptId = rs.getInt("attempt_id");
	}

	@Override
	public Integer getAttemptId() {
		return attemptId;
	}
	
	@Override
	public void setAttemptId(Integer attemptId) {
		this.attemptId = attemptId;
	}

}
