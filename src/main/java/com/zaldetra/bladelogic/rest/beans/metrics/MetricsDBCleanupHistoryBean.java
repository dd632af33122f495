/*
 * Holds one immutable record of a database cleanup run: an id, a time string and one count per
 * cleanup module. All values are set once in the constructor and exposed only through
 * IMetricsDBCleanupHistory getters. There are no setters, so a changed value needs a new instance.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

public class MetricsDBCleanupHistoryBean implements IMetricsDBCleanupHistory {
	
	private String time;
	private int id;
	private int audit_result;
	private int audit_trail;
	private int compliance_result;
	private int deploy;
	private int job_run_event;
	private int job_schedule;
	private int old_version_component;
	private int old_version_job;
	private int patch_result;
	private int shared_data;
	private int snapshot_result;

	/**
	 * Takes id before time, then eleven counts in the same order as the constants of
	 * MetricsDBModulesEnum, from AuditResult to SnapshotResult. All counts are int, so two
	 * adjacent arguments can be swapped without a compile error.
	 */
	public MetricsDBCleanupHistoryBean(int id,String time, int audit_result, int audit_trail, 
								   int compliance_result, int deploy, int job_run_event, int job_schedule, 
								   int old_version_component, int old_version_job, int patch_result, int shared_data, int snapshot_result) {
		
		this.time = time;
		this.id = id;
		this.audit_result = audit_result;
		this.audit_trail = audit_trail;
		this.compliance_result = compliance_result;
		this.deploy = deploy;
		this.job_run_event = job_run_event;
		this.job_schedule = job_schedule;
		this.old_version_component = old_version_component;
		this.old_version_job = old_version_job;
		this.patch_result = patch_result;
		this.shared_data = shared_data;
		this.snapshot_result = snapshot_result;
	}


	@Override
	public String getTime() {
		return time;
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public Integer getAuditResultCount() {
		return audit_result;
	}

	@Override
	public Integer getAuditTrailCount() {
		return audit_trail;
	}

	@Override
	public Integer getComplianceResultCount() {
		return compliance_result;
	}

	@Override
	public Integer getDeployCount() {
		return deploy;
	}

	@Override
	public Integer getJobRunEventCount() {
		return job_run_event;
	}

	@Override
	public Integer getJobScheduleCount() {
		return job_schedule;
	}

	@Override
	public Integer getOldVerComponentCount() {
		return old_version_component;
	}

	@Override
	public Integer getOldVerJobCount() {
		return old_version_job;
	}

	@Override
	public Integer getPatchResultCount() {
		return patch_result;
	}

	@Override
	public Integer getSharedDataCount() {
		return shared_data;
	}

	@Override
	public Integer getSnapshotResultCount() {
		return snapshot_result;
	}
	
}
