/*
 * Holds one scheduled job row: identifiers, name, next run time and priority. It is filled either
 * from explicit values or from the current row of a JDBC ResultSet, and each of its eleven fields
 * has a getter and a setter. No field is validated or derived; each value is kept exactly as
 * supplied.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;

public class MetricsJobRunsInfoBean implements IMetricsJobRunsInfo {
	private String guid;
	private int job_id;
	private int job_version_id;
	private String job_name;
	private int object_type_id;
	private int bl_acl_id;
	private int role_id;
	private int user_id;
	private int schedule_id;
	/**
	 * The next run time is kept as text exactly as read or passed, never parsed into a date.
	 */
	private String next_run_time;
	private int job_priority_id;
	
	/**
	 * Arguments are positional and eight of them are int, so callers must follow this signature's
	 * order exactly.
	 */
	public MetricsJobRunsInfoBean(String guid,int job_id , int job_version_id, String job_name,  int object_type_id, int bl_acl_id ,int role_id , int user_id , int schedule_id, String next_run_time, int job_priority_id) {
		this.guid=guid; this.job_id=job_id; this.job_version_id=job_version_id;this.job_name=job_name; this.object_type_id=object_type_id;this.bl_acl_id=bl_acl_id;this.role_id=role_id; this.user_id=user_id; this.schedule_id=schedule_id; this.next_run_time=next_run_time; this.job_priority_id = job_priority_id;
	}
	
	/**
	 * Reads the eleven columns by label from the row the cursor points at and does not move the
	 * cursor, so the caller must call next() first. Under JDBC an SQL NULL reads as 0 from an int
	 * column and as null from a String column, so a 0 here can mean either. A result set lacking
	 * any of these labels makes the read throw SQLException.
	 */
	public MetricsJobRunsInfoBean(ResultSet rs) throws SQLException {
		this.guid=rs.getString("guid"); this.job_id=rs.getInt("job_id"); this.job_version_id=rs.getInt("job_version_id");this.job_name=rs.getString("job_name"); this.object_type_id=rs.getInt("object_type_id");this.bl_acl_id=rs.getInt("bl_acl_id");this.role_id=rs.getInt("role_id"); this.user_id=rs.getInt("user_id"); this.schedule_id=rs.getInt("schedule_id"); this.next_run_time=rs.getString("next_run_time"); this.job_priority_id = rs.getInt("job_priority_id");
	}
	
	@Override
	public String getGuid() {
		return guid;
	}
	@Override
	public int getJobId() {
		return job_id;
	}
	@Override
	public int getJobVersionId() {
		return job_version_id;
	}
	@Override
	public String getJobName() {
		return job_name;
	}
	@Override
	public int getObjectTypeId() {
		return object_type_id;
	}
	@Override
	public int getBlAclId() {
		return bl_acl_id;
	}
	@Override
	public int getRoleId() {
		return role_id;
	}
	@Override
	public int getUserId() {
		return user_id;
	}
	@Override
	public int getScheduleId() {
		return schedule_id;
	}
	@Override
	public String getNextRunTime() {
		return next_run_time;
	}
	@Override
	public int getJobPriorityId() {
		return job_priority_id;
	}

	@Override
	public void setGuid(String guid) {
		this.guid=guid;
		
	}

	@Override
	public void setJobId(int job_id) {
		this.job_id=job_id;
		
	}

	@Override
	public void setJobVersionId(int job_version_id) {
		this.job_version_id=job_version_id;
		
	}

	@Override
	public void setJobName(String job_name) {
		this.job_name=job_name;
		
	}

	@Override
	public void setObjectTypeId(int object_type_id) {
		this.object_type_id=object_type_id;
		
	}

	@Override
	public void setBlAclId(int bl_acl_id) {
		this.bl_acl_id=bl_acl_id;
		
	}

	@Override
	public void setRoleId(int role_id) {
		this.role_id=role_id;
		
	}

	@Override
	public void setUserId(int user_id) {
		this.user_id=user_id;
		
	}

	@Override
	public void setScheduleId(int schedule_id) {
		this.schedule_id=schedule_id;
		
	}

	@Override
	public void setNextRunTime(String next_run_time) {
		this.next_run_time=next_run_time;
		
	}

	@Override
	public void setJobPriorityId(int job_priority_id) {
		this.job_priority_id=job_priority_id;
		
	}

	
}
