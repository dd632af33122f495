/*
 * Holds one captured metrics row as a mutable bean: a timestamp string, the server and deployment
 * profile it came from, job counts, and total/idle/used triples for wits, lw wits, three database
 * connection pools (client, job, general) and JVM memory. It is filled either by the 25-argument
 * constructor or by the no-args constructor followed by setters, and is read through
 * IMetricsDataModelInfo. Every numeric field is a boxed Integer, so null stands for a value that
 * was never set, and no accessor validates or derives anything.
 */
package com.zaldetra.bladelogic.rest.sqlite.models;

public class MetricsDataModel implements IMetricsDataModelInfo {

	/**
	 * Boxed like every numeric field here, so it stays null until the constructor or setId
	 * supplies it.
	 */
	private Integer id;
	/**
	 * Kept as raw text with no parsing or format check in this class, so any ordering or
	 * comparison by time depends on the string form.
	 */
	private String time;
	/**
	 * Fields use snake_case while accessors use camelCase (getServerName), and Jackson with
	 * default settings sees these private fields only through those accessor names.
	 */
	private String server_name;
	private String deploy_profile_type;
	private Integer deploy_profile_id;
	/**
	 * Total, idle and used are stored independently, and nothing here checks that idle plus used
	 * equals total, so 10, 4 and 5 are accepted as given.
	 */
	private Integer total_wits;
	private Integer idle_wits;
	private Integer used_wits;
	private Integer no_of_jobs_running;
	private Integer no_of_jobs_waiting;
	private Integer total_lw_wits;
	private Integer idle_lw_wits;
	private Integer used_lw_wits;
	private Integer total_client_db_conns;
	private Integer idle_client_db_conns;
	private Integer used_client_db_conns;
	private Integer total_job_db_conns;
	private Integer idle_job_db_conns;
	private Integer used_job_db_conns;
	private Integer total_general_db_conns;
	private Integer idle_general_db_conns;
	private Integer used_general_db_conns;
	private Integer total_jvm_mem;
	private Integer idle_jvm_mem;
	private Integer used_jvm_mem;
	
	/**
	 * Leaves every field null, so a caller taking this path must set each value it needs before
	 * reading it.
	 */
	public MetricsDataModel() {
		// No-args Constructor
	}

	/**
	 * Assigns all 25 arguments in field order. Since most are Integer, swapping two neighbours
	 * such as idle_wits and used_wits still compiles and stores the wrong values.
	 */
	public MetricsDataModel(Integer id, String time, String server_name, String deploy_profile_type, Integer deploy_profile_id, Integer total_wits, Integer idle_wits, Integer used_wits, Integer no_of_jobs_running, Integer no_of_jobs_waiting, Integer total_lw_wits, Integer idle_lw_wits, Integer used_lw_wits, Integer total_client_db_conns,
			Integer idle_client_db_conns, Integer used_client_db_conns, Integer total_job_db_conns, Integer idle_job_db_conns, Integer used_job_db_conns, Integer total_general_db_conns, Integer idle_general_db_conns, Integer used_general_db_conns, Integer total_jvm_mem, Integer idle_jvm_mem, Integer used_jvm_mem) {
		this.id = id;
		this.time = time;
		this.server_name = server_name;
		this.deploy_profile_type = deploy_profile_type;
		this.deploy_profile_id = deploy_profile_id;
		this.total_wits = total_wits;
		this.idle_wits = idle_wits;
		this.used_wits = used_wits;
		this.no_of_jobs_running = no_of_jobs_running;
		this.no_of_jobs_waiting = no_of_jobs_waiting;
		this.total_lw_wits = total_lw_wits;
		this.idle_lw_wits = idle_lw_wits;
		this.used_lw_wits = used_lw_wits;
		this.total_client_db_conns = total_client_db_conns;
		this.idle_client_db_conns = idle_client_db_conns;
		this.used_client_db_conns = used_client_db_conns;
		this.total_job_db_conns = total_job_db_conns;
		this.idle_job_db_conns = idle_job_db_conns;
		this.used_job_db_conns = used_job_db_conns;
		this.total_general_db_conns = total_general_db_conns;
		this.idle_general_db_conns = idle_general_db_conns;
		this.used_general_db_conns = used_general_db_conns;
		this.total_jvm_mem = total_jvm_mem;
		this.idle_jvm_mem = idle_jvm_mem;
		this.used_jvm_mem = used_jvm_mem;
	}

	/**
	 * Returns the boxed value, so unboxing a null id into an int at the call site throws
	 * NullPointerException.
	 */
	@Override
	public Integer getId() {
		return this.id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getTime() {
		return this.time;
	}

	@Override
	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String getServerName() {
		return this.server_name;
	}

	@Override
	public void setServerName(String server_name) {
		this.server_name = server_name;
	}

	@Override
	public String getDeployProfileType() {
		return this.deploy_profile_type;
	}

	@Override
	public void setDeployProfileType(String deploy_profile_type) {
		this.deploy_profile_type = deploy_profile_type;
	}

	@Override
	public Integer getDeployProfileId() {
		return this.deploy_profile_id;
	}

	@Override
	public void setDeployProfileId(Integer deploy_profile_id) {
		this.deploy_profile_id = deploy_profile_id;
	}

	/**
	 * Named getTotal_wits to match the interface method it overrides, while its setter is
	 * setTotalWits, so bean-style reflection derives different property names for the two.
	 */
	@Override
	public Integer getTotal_wits() {
		return this.total_wits;
	}

	@Override
	public void setTotalWits(Integer total_wits) {
		this.total_wits = total_wits;
	}

	@Override
	public Integer getIdleWits() {
		return this.idle_wits;
	}

	@Override
	public void setIdleWits(Integer idle_wits) {
		this.idle_wits = idle_wits;
	}

	@Override
	public Integer getUsedWits() {
		return this.used_wits;
	}

	@Override
	public void setUsedWits(Integer used_wits) {
		this.used_wits = used_wits;
	}

	@Override
	public Integer getNoOfJobsRunning() {
		return no_of_jobs_running;
	}

	/**
	 * The camelCase parameter is stored into the snake_case field no_of_jobs_running; the same
	 * holds for the waiting-jobs setter below.
	 */
	@Override
	public void setNoOfJobsRunning(Integer noOfJobsRunning) {
		this.no_of_jobs_running = noOfJobsRunning;
	}

	@Override
	public Integer getNoOfJobsWaiting() {
		return no_of_jobs_waiting;
	}

	@Override
	public void setNoOfJobsWaiting(Integer noOfJobsWaiting) {
		this.no_of_jobs_waiting = noOfJobsWaiting;
	}	

	@Override
	public Integer getTotalLwWits() {
		return this.total_lw_wits;
	}

	@Override
	public void setTotalLwWits(Integer total_lw_wits) {
		this.total_lw_wits = total_lw_wits;
	}

	@Override
	public Integer getIdleLwWits() {
		return this.idle_lw_wits;
	}

	@Override
	public void setIdleLwWits(Integer idle_lw_wits) {
		this.idle_lw_wits = idle_lw_wits;
	}

	@Override
	public Integer getUsedLwWits() {
		return this.used_lw_wits;
	}

	@Override
	public void setUsedLwWits(Integer used_lw_wits) {
		this.used_lw_wits = used_lw_wits;
	}

	/**
	 * The client, job and general database pools each get the same total/idle/used triple of
	 * accessors, and each accessor is a plain read or write of its own field.
	 */
	@Override
	public Integer getTotalClientDbConns() {
		return this.total_client_db_conns;
	}

	@Override
	public void setTotalClientDbConns(Integer total_client_db_conns) {
		this.total_client_db_conns = total_client_db_conns;
	}

	@Override
	public Integer getIdleClientDbConns() {
		return this.idle_client_db_conns;
	}

	@Override
	public void setIdleClientDbConns(Integer idle_client_db_conns) {
		this.idle_client_db_conns = idle_client_db_conns;
	}

	@Override
	public Integer getUsedClientDbConns() {
		return this.used_client_db_conns;
	}

	@Override
	public void setUsedClientDbConns(Integer used_client_db_conns) {
		this.used_client_db_conns = used_client_db_conns;
	}

	@Override
	public Integer getTotalJobDbConns() {
		return this.total_job_db_conns;
	}

	@Override
	public void setTotalJobDbConns(Integer total_job_db_conns) {
		this.total_job_db_conns = total_job_db_conns;
	}

	@Override
	public Integer getIdleJobDbConns() {
		return this.idle_job_db_conns;
	}

	@Override
	public void setIdleJobDbConns(Integer idle_job_db_conns) {
		this.idle_job_db_conns = idle_job_db_conns;
	}

	@Override
	public Integer getUsedJobDbConns() {
		return this.used_job_db_conns;
	}

	@Override
	public void setUsedJobDbConns(Integer used_job_db_conns) {
		this.used_job_db_conns = used_job_db_conns;
	}

	@Override
	public Integer getTotalGeneralDbConns() {
		return this.total_general_db_conns;
	}

	@Override
	public void setTotalGeneralDbConns(Integer total_general_db_conns) {
		this.total_general_db_conns = total_general_db_conns;
	}

	@Override
	public Integer getIdleGeneralDbConns() {
		return this.idle_general_db_conns;
	}

	@Override
	public void setIdleGeneralDbConns(Integer idle_general_db_conns) {
		this.idle_general_db_conns = idle_general_db_conns;
	}

	@Override
	public Integer getUsedGeneralDbConns() {
		return this.used_general_db_conns;
	}

	@Override
	public void setUsedGeneralDbConns(Integer used_general_db_conns) {
		this.used_general_db_conns = used_general_db_conns;
	}

	/**
	 * Memory figures are whole Integers with no unit fixed in this class, so the unit is whatever
	 * the producer of the row stored.
	 */
	@Override
	public Integer getTotalJvmMem() {
		return this.total_jvm_mem;
	}

	@Override
	public void setTotalJvmMem(Integer total_jvm_mem) {
		this.total_jvm_mem = total_jvm_mem;
	}

	@Override
	public Integer getIdleJvmMem() {
		return this.idle_jvm_mem;
	}

	@Override
	public void setIdleJvmMem(Integer idle_jvm_mem) {
		this.idle_jvm_mem = idle_jvm_mem;
	}

	@Override
	public Integer getUsedJvmMem() {
		return this.used_jvm_mem;
	}

	/**
	 * Like every setter here, it accepts null and does not compare against total_jvm_mem, so a
	 * used value above the total is stored unchanged.
	 */
	@Override
	public void setUsedJvmMem(Integer used_jvm_mem) {
		this.used_jvm_mem = used_jvm_mem;
	}

}
