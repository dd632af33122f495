/*
 * JPA entity for one row of m_dbm_delta_growth_his: a generated id, a time string and eleven
 * Integer columns of per-category values. Values are set only through the all-arguments
 * constructor and read through getters, with no setters. JPA fills the fields directly because the
 * mapping annotations sit on fields.
 */
package com.zaldetra.bladelogic.rest.sqlite.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="m_dbm_delta_growth_his")
public class MetricsDBMDeltaGrowthHistoryEntity {
		
	/**
	 * Spring Data's save treats a non-null id as an existing row and merges it; pass null to the
	 * constructor to insert and let the database assign the key.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String time;
	
	@Column(name = "audit_result")
	private Integer audit_result;
	
	@Column(name = "audit_trail")
	private Integer audit_trail;
	
	@Column(name = "compliance_result")
	private Integer compliance_result;
	
	/**
	 * Mapped by its field name, which already matches the column.
	 */
	private Integer deploy;
	
	@Column(name = "job_run_event")
	private Integer job_run_event;
		
	@Column(name = "job_schedule")
	private Integer job_schedule;
	
	@Column(name = "old_ver_component")
	private Integer old_ver_component;
	
	@Column(name = "old_ver_job")
	private Integer old_ver_job;
	
	@Column(name = "patch_result")
	private Integer patch_result;
	
	@Column(name = "shared_data")
	private Integer shared_data;
	
	@Column(name = "snapshot_result")
	private Integer snapshot_result;
	
	/**
	 * No-argument constructor that JPA needs to instantiate rows when loading them.
	 */
	public MetricsDBMDeltaGrowthHistoryEntity(){}
	
	/**
	 * Argument order puts time before id, unlike field order, so positional callers must follow
	 * this signature; getters expose the snake_case fields under camelCase names.
	 */
	public MetricsDBMDeltaGrowthHistoryEntity(String time, Integer id, Integer auditResult, Integer auditTrail,
			Integer complianceResult, Integer deploy, Integer jobRunEvent, Integer jobSchedule,
			Integer oldVersionComponent, Integer oldVersionJob, Integer patchResult, Integer sharedData,
			Integer snapshotResult) {
		super();
		this.time = time;
		this.id = id;
		audit_result = auditResult;
		audit_trail = auditTrail;
		compliance_result = complianceResult;
		this.deploy = deploy;
		job_run_event = jobRunEvent;
		job_schedule = jobSchedule;
		old_ver_component = oldVersionComponent;
		old_ver_job = oldVersionJob;
		patch_result = patchResult;
		shared_data = sharedData;
		snapshot_result = snapshotResult;
	}
	
	public String getTime() {
		return time;
	}
	public Integer getId() {
		return id;
	}
	public Integer getAuditResult() {
		return audit_result;
	}
	public Integer getAuditTrail() {
		return audit_trail;
	}
	public Integer getComplianceResult() {
		return compliance_result;
	}
	public Integer getDeploy() {
		return deploy;
	}
	public Integer getJobRunEvent() {
		return job_run_event;
	}
	public Integer getJobSchedule() {
		return job_schedule;
	}
	public Integer getOldVersionComponent() {
		return old_ver_component;
	}
	public Integer getOldVersionJob() {
		return old_ver_job;
	}
	public Integer getPatchResult() {
		return patch_result;
	}
	public Integer getSharedData() {
		return shared_data;
	}
	public Integer getSnapshotResult() {
		return snapshot_result;
	}	
}
