/*
 * Holds the SQL text for the SQLite metrics store: table definitions, parameterised inserts, a
 * join that puts each sample back together, and queries for cleanup and for the latest staging
 * entries. One sample is a metrics row plus one row with the same id in each of eight child
 * tables, and each child row is deleted with its parent through ON DELETE CASCADE. The history and
 * staging tables stand alone.
 */
package com.zaldetra.bladelogic.rest.sqlite.config;

public class MetricsSQLiteQueriesConstants {

	/**
	 * The time columns are varchar, so the time < :time tests compare text, and that gives time
	 * order for this zero-padded, largest-unit-first layout.
	 */
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Parent row of each sample; its INTEGER primary key is the id every child table must match.
	 */
	public static final String CREATE_METRICS_TABLE = "CREATE TABLE IF NOT EXISTS metrics"
			+ "(id INTEGER Primary key, time varchar(30) not null, server_name varchar(30) not null, "
			+ "deploy_profile_type varchar(30) not null, deploy_profile_id INTEGER not null)";

	/**
	 * id is both the primary key and the foreign key, so each metrics row has at most one
	 * waiting-jobs row.
	 */
	public static final String CREATE_JOBS_WAITING_TABLE = "CREATE TABLE IF NOT EXISTS m_jobs_waiting"
			+ "(id INTEGER Primary key,"
			+ "no_of_jobs_waiting INTEGER not null,foreign key(id) references metrics(id) on delete cascade)";

	public static final String CREATE_JOBS_RUNNING_TABLE = "CREATE TABLE IF NOT EXISTS m_jobs_running"
			+ "(id INTEGER Primary key,"
			+ "no_of_jobs_running INTEGER not null,foreign key(id) references metrics(id) on delete cascade)";

	/**
	 * The total, idle and used triple used here repeats for lightweight wits, the three connection
	 * pools and JVM memory.
	 */
	public static final String CREATE_WITS_TABLE = "CREATE TABLE IF NOT EXISTS m_wits"
			+ "(id INTEGER Primary key,"
			+ "total_wits INTEGER not null,idle_wits INTEGER not null,used_wits INTEGER not null,"
			+ "foreign key(id) references metrics(id) on delete cascade)";

	public static final String CREATE_LW_WITS_TABLE = "CREATE TABLE IF NOT EXISTS m_lw_wits"
			+ "(id INTEGER Primary key,"
			+ "total_lw_wits INTEGER not null,idle_lw_wits INTEGER not null,used_lw_wits INTEGER not null,"
			+ "foreign key(id) references metrics(id) on delete cascade)";

	public static final String CREATE_CLIENT_DB_CONNS_TABLE = "CREATE TABLE IF NOT EXISTS m_client_db_conns"
			+ "(id INTEGER Primary key,"
			+ "total_client_db_conns INTEGER not null,idle_client_db_conns INTEGER not null,used_client_db_conns INTEGER not null,"
			+ "foreign key(id) references metrics(id) on delete cascade)";

	public static final String CREATE_JOB_DB_CONNS_TABLE = "CREATE TABLE IF NOT EXISTS m_job_db_conns"
			+ "(id INTEGER Primary key,"
			+ "total_job_db_conns INTEGER not null,idle_job_db_conns INTEGER not null,used_job_db_conns INTEGER not null,"
			+ "foreign key(id) references metrics(id) on delete cascade)";

	public static final String CREATE_GENERAL_DB_CONNS_TABLE = "CREATE TABLE IF NOT EXISTS m_general_db_conns"
			+ "(id INTEGER Primary key,"
			+ "total_general_db_conns INTEGER not null,idle_general_db_conns INTEGER not null,used_general_db_conns INTEGER not null,"
			+ "foreign key(id) references metrics(id) on delete cascade)";

	public static final String CREATE_JVM_MEM_TABLE = "CREATE TABLE IF NOT EXISTS m_jvm_mem"
			+ "(id INTEGER Primary key,"
			+ "total_jvm_mem INTEGER not null,idle_jvm_mem INTEGER not null,used_jvm_mem INTEGER not null,"
			+ "foreign key(id) references metrics(id) on delete cascade)";

	/**
	 * One count column per module after the time; the growth and delta growth tables use exactly
	 * the same columns.
	 */
	public static final String CREATE_DB_CLEANUP_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS m_dbm_cleanup_his"
			+ "(id INTEGER Primary key,time varchar(30) not null,"
			+ "audit_result INTEGER not null,"
			+ "audit_trail INTEGER not null,"
			+ "compliance_result INTEGER not null,"
			+ "deploy INTEGER not null, "
			+ "job_run_event INTEGER not null, "
			+ "job_schedule INTEGER not null, "
			+ "old_ver_component INTEGER not null, "
			+ "old_ver_job INTEGER not null, "
			+ "patch_result INTEGER not null,"
			+ "shared_data INTEGER not null,"
			+ "snapshot_result INTEGER not null)";

	public static final String CREATE_DB_GROWTH_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS m_dbm_growth_his"
			+ "(id INTEGER Primary key,time varchar(30) not null,"
			+ "audit_result INTEGER not null,"
			+ "audit_trail INTEGER not null,"
			+ "compliance_result INTEGER not null,"
			+ "deploy INTEGER not null, "
			+ "job_run_event INTEGER not null, "
			+ "job_schedule INTEGER not null, "
			+ "old_ver_component INTEGER not null, "
			+ "old_ver_job INTEGER not null, "
			+ "patch_result INTEGER not null,"
			+ "shared_data INTEGER not null,"
			+ "snapshot_result INTEGER not null)";

	public static final String CREATE_DBM_DELTA_GROWTH_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS m_dbm_delta_growth_his"
			+ "(id INTEGER Primary key,time varchar(30) not null,"
			+ "audit_result INTEGER not null,"
			+ "audit_trail INTEGER not null,"
			+ "compliance_result INTEGER not null,"
			+ "deploy INTEGER not null, "
			+ "job_run_event INTEGER not null, "
			+ "job_schedule INTEGER not null, "
			+ "old_ver_component INTEGER not null, "
			+ "old_ver_job INTEGER not null, "
			+ "patch_result INTEGER not null,"
			+ "shared_data INTEGER not null,"
			+ "snapshot_result INTEGER not null)";

	/**
	 * Only run_id, module_id and module_name are required; the times, status and row count may be
	 * null.
	 */
	public static final String CREATE_DAILY_CLEANUP_STAGING = "CREATE TABLE IF NOT EXISTS m_stage_daily_cleanup "
			+ "(id INTEGER PRIMARY KEY,run_id INTEGER NOT NULL,"
			+ "module_id INTEGER NOT NULL,module_name VARCHAR(30) NOT NULL,"
			+ "start_time VARCHAR(30),end_time VARCHAR(30),"
			+ "status VARCHAR(30),rows_deleted INTEGER)";

	/**
	 * Uses different column names from the daily staging table (started_at, ended_at,
	 * current_action, deleted_rows), so code that reads both cannot share column names.
	 */
	public static final String CREATE_WEEKLY_CLEANUP_STAGING = "CREATE TABLE IF NOT EXISTS m_stage_weekly_cleanup "
			+ "(id INTEGER PRIMARY KEY,task_type_id INTEGER NOT NULL, "
			+ "module_name VARCHAR(30) NOT NULL,started_at VARCHAR(30),ended_at VARCHAR(30),"
			+ "current_action VARCHAR(30),deleted_rows INTEGER)";

	/**
	 * Parameter order is time, server name, profile type, profile id; id is left for SQLite to
	 * assign.
	 */
	public static final String INSERT_INTO_METRICS = "INSERT INTO metrics "
			+ "(time, server_name, deploy_profile_type, deploy_profile_id) VALUES (?,?,?,?)";

	/**
	 * The child inserts leave out id, so SQLite gives the next rowid. A child row matches its
	 * metrics row only when every table gets exactly one insert per sample.
	 */
	public static final String INSERT_INTO_WITS = "INSERT INTO m_wits "
			+ "(total_wits, idle_wits, used_wits) VALUES (?,?,?)";

	public static final String INSERT_INTO_LW_WITS = "INSERT INTO m_lw_wits "
			+ "(total_lw_wits, idle_lw_wits, used_lw_wits) VALUES (?,?,?)";

	public static final String INSERT_JOBS_WAITING = "INSERT INTO m_jobs_waiting "
			+ "(no_of_jobs_waiting) VALUES (?)";

	public static final String INSERT_JOBS_RUNNING = "INSERT INTO m_jobs_running "
			+ "(no_of_jobs_running) VALUES (?)";

	public static final String INSERT_CLIENT_DB_CONNS = "INSERT INTO m_client_db_conns "
			+ "(total_client_db_conns, idle_client_db_conns, used_client_db_conns) VALUES (?,?,?)";

	public static final String INSERT_JOB_DB_CONNS = "INSERT INTO m_job_db_conns "
			+ "(total_job_db_conns, idle_job_db_conns, used_job_db_conns) VALUES (?,?,?)";

	public static final String INSERT_GENERAL_DB_CONNS = "INSERT INTO m_general_db_conns "
			+ "(total_general_db_conns, idle_general_db_conns, used_general_db_conns) "
			+ "VALUES (?,?,?)";

	public static final String INSERT_JVM_MEM = "INSERT INTO m_jvm_mem "
			+ "(total_jvm_mem,idle_jvm_mem,used_jvm_mem) VALUES (?,?,?)";

	/**
	 * Twelve placeholders: the time, then the eleven module counts in the same order as the
	 * table's columns.
	 */
	public static final String INSERT_DB_CLEANUP_HISTORY = "INSERT INTO m_dbm_cleanup_his "
			+ "(time,audit_result,audit_trail,compliance_result,deploy,"
			+ "job_run_event,job_schedule,old_ver_component,old_ver_job,patch_result,shared_data,snapshot_result) "
			+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

	public static final String INSERT_DB_GROWTH_HISTORY = "INSERT INTO m_dbm_growth_his "
			+ "(time,audit_result,audit_trail,compliance_result,deploy,"
			+ "job_run_event,job_schedule,old_ver_component,old_ver_job,patch_result,shared_data,snapshot_result) "
			+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

	public static final String INSERT_DBM_DELTA_GROWTH_HISTORY = "INSERT INTO m_dbm_delta_growth_his "
			+ "(time,audit_result,audit_trail,compliance_result,deploy,"
			+ "job_run_event,job_schedule,old_ver_component,old_ver_job,patch_result,shared_data,snapshot_result) "
			+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Seven placeholders, one per column except the auto-assigned id.
	 */
	public static final String INSERT_DAILY_CLEANUP_STAGING = "INSERT INTO m_stage_daily_cleanup "
			+ "(run_id,module_id,module_name,start_time,end_time,status,rows_deleted) "
			+ "VALUES (?,?,?,?,?,?,?)";

	public static final String INSERT_WEEKLY_CLEANUP_STAGING = "INSERT INTO m_stage_weekly_cleanup"
			+ " (task_type_id, module_name, started_at, ended_at, current_action, deleted_rows)"
			+ "VALUES (?,?,?,?,?,?)";

	/**
	 * The joins have no ON clauses; the WHERE conditions tie each child to m.id, so a sample
	 * appears only when all eight child rows exist. The trailing space lets the constants below
	 * add more clauses.
	 */
	public static final String ALL_JOIN = "SELECT "
			+ "m.id, m.time, m.server_name, m.deploy_profile_type, m.deploy_profile_id,"
			+ "mwits.total_wits, mwits.idle_wits, mwits.used_wits,"
			+ "mlwwits.total_lw_wits, mlwwits.idle_lw_wits, mlwwits.used_lw_wits,"
			+ "mjobsr.no_of_jobs_running, mjobsw.no_of_jobs_waiting,"
			+ "mcdbconns.total_client_db_conns, mcdbconns.idle_client_db_conns, mcdbconns.used_client_db_conns,"
			+ "mjdbconns.total_job_db_conns, mjdbconns.idle_job_db_conns, mjdbconns.used_job_db_conns,"
			+ "mgedbconns.total_general_db_conns, mgedbconns.idle_general_db_conns, mgedbconns.used_general_db_conns,"
			+ "mjvmm.total_jvm_mem, mjvmm.idle_jvm_mem, mjvmm.used_jvm_mem "
			+ "FROM metrics m "
			+ "INNER JOIN m_wits mwits "
			+ "INNER JOIN m_lw_wits mlwwits "
			+ "INNER JOIN m_jobs_running mjobsr "
			+ "INNER JOIN m_jobs_waiting mjobsw "
			+ "INNER JOIN m_client_db_conns mcdbconns "
			+ "INNER JOIN m_job_db_conns mjdbconns "
			+ "INNER JOIN m_general_db_conns mgedbconns "
			+ "INNER JOIN m_jvm_mem mjvmm "
			+ "WHERE m.id = mwits.id "
			+ "AND m.id = mlwwits.id " + "AND m.id = mjobsr.id "
			+ "AND m.id = mjobsw.id " + "AND m.id = mcdbconns.id "
			+ "AND m.id = mjdbconns.id " + "AND m.id = mgedbconns.id "
			+ "AND m.id = mjvmm.id ";

	/**
	 * Returns the 1000 highest ids first, which are the most recently inserted samples.
	 */
	public static final String SELECT_1K_RECS = ALL_JOIN
			+ "ORDER BY m.id DESC " + "LIMIT 1000";

	/**
	 * Adds a profile filter to the join. :deployId is a named placeholder, unlike the positional ?
	 * used by the inserts.
	 */
	public static final String SELECT_BY_PROFILE_ID = ALL_JOIN
			+ "AND m.deploy_profile_id = :deployId";

	/**
	 * Deletes samples older than :time. SQLite cascades the delete to the child tables when
	 * foreign-key enforcement is on for the connection.
	 */
	public static final String DELETE_BY_TIME = "DELETE FROM metrics WHERE time < :time";
	
	/**
	 * Uses the same condition as DELETE_BY_TIME, so it counts the rows that delete would remove.
	 */
	public static final String SELECT_COUNT_BY_TIME = "SELECT COUNT(*) AS count FROM metrics WHERE time < :time";

	/**
	 * Returns the row with the highest id, or no row when the table is empty; the weekly query
	 * below works the same way.
	 */
	public static final String GET_LAST_ENTRY_DAILY_CLEANUP = "SELECT * FROM m_stage_daily_cleanup ORDER BY ID DESC limit 1";
	
	public static final String GET_LAST_ENTRY_WEEKLY_CLEANUP = "SELECT * FROM m_stage_weekly_cleanup ORDER BY ID DESC limit 1";

}
