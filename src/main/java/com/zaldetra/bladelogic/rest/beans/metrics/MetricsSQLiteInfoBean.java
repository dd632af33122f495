/*
 * Represents one stored metrics sample for a server at a given time. It records total, idle and
 * used counts for wits, lw wits and database connections, plus the number of jobs running. Apart
 * from the Integer id, every value is kept as a String exactly as supplied. The class has no
 * setters: the no-argument constructor leaves every field null, and only the full constructor
 * fills them.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

public class MetricsSQLiteInfoBean implements IMetricsSQLiteInfo {

	private Integer id;
	/**
	 * Time is kept as a String, so sorting or comparing samples by it depends on whatever text
	 * format the source supplied.
	 */
	private String time;
	private String server_name;
	/**
	 * The total, idle and used counts are stored separately and never checked against each other,
	 * so a total need not equal idle plus used.
	 */
	private String total_wits;
	private String idle_wits;
	private String used_wits;
	private String noOfJobsRunning;
	private String total_lw_wits;
	private String idle_lw_wits;
	private String used_lw_wits;
	private String total_db_conns;
	private String idle_db_conns;
	private String used_db_conns;

	/**
	 * Creates an instance whose getters all return null until some other means fills the private
	 * fields.
	 */
	public MetricsSQLiteInfoBean() {
		super();
	}

	/**
	 * Twelve of the thirteen parameters are Strings and their order is unchecked. For example,
	 * swapping idle_wits and used_wits compiles silently and reports each value under the other's
	 * name.
	 */
	public MetricsSQLiteInfoBean(Integer id, String time, String server_name, String total_wits, String idle_wits, String used_wits, String noOfJobsRunning,
			String total_lw_wits, String idle_lw_wits, String used_lw_wits, String total_db_conns, String idle_db_conns, String used_db_conns) {
		this.id = id;
		this.time = time;
		this.server_name = server_name;
		this.total_wits = total_wits;
		this.idle_wits = idle_wits;
		this.used_wits = used_wits;
		this.noOfJobsRunning = noOfJobsRunning;
		this.total_lw_wits = total_lw_wits;
		this.idle_lw_wits = idle_lw_wits;
		this.used_lw_wits = used_lw_wits;
		this.total_db_conns = total_db_conns;
		this.idle_db_conns = idle_db_conns;
		this.used_db_conns = used_db_conns;
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public String getTime() {
		return time;
	}

	@Override
	public String getServerName() {
		// Getter names use camel case while the fields use underscores, so getServerName returns
		// server_name.
		return server_name;
	}

	@Override
	public String getTotalWits() {
		return total_wits;
	}

	@Override
	public String getIdleWits() {
		return idle_wits;
	}

	@Override
	public String getUsedWits() {
		return used_wits;
	}

	@Override
	public String getNoOfJobsRunning() {
		// The job count is returned as text, so callers must parse it before doing arithmetic.
		return noOfJobsRunning;
	}

	@Override
	public String getTotalLwWits() {
		return total_lw_wits;
	}

	@Override
	public String getIdleLwWits() {
		return idle_lw_wits;
	}

	@Override
	public String getUsedLwWits() {
		return used_lw_wits;
	}

	@Override
	public String getTotalDbConns() {
		// The connection counts, like the wit counts, come back as the raw strings given to the
		// constructor.
		return total_db_conns;
	}

	@Override
	public String getIdleDbConns() {
		return idle_db_conns;
	}

	@Override
	public String getUsedDbConns() {
		return used_db_conns;
	}

}
