/*
 * Reads and prunes the metrics table through native queries. The read queries join the main
 * metrics row with eight per-category tables sharing its id and flatten them into one
 * MetricsEntity row. Those tables hold WITs, lightweight WITs, running and waiting jobs, three DB
 * connection pools and JVM memory. Readers get the newest thousand rows, all rows, or the rows of
 * one deploy profile, and a retention pair counts and deletes rows older than a cut-off. The
 * cut-off is bound as a String, so it only orders by time if the argument and the stored time
 * values share a format that sorts as text.
 */
package com.zaldetra.bladelogic.rest.sqlite.dao;

import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsEntity;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface MetricsDao extends CrudRepository<MetricsEntity, Integer> {
	
	/**
	 * Derived query: Spring Data builds the lookup from the id property and returns null when no
	 * row matches, unlike findById, which wraps the result in an Optional.
	 */
	MetricsEntity findMetricsEntityById(Integer id);

	/**
	 * INNER JOIN without ON, together with the id equalities in WHERE, acts as an inner join on
	 * id, so a metrics row missing from any of the eight tables is dropped. DESC with LIMIT 1000
	 * returns the newest ids first; with 1500 joined rows it yields ids 1500 down to 501.
	 */
	@Query(value = "SELECT m.id, m.time, m.server_name, m.deploy_profile_type, m.deploy_profile_id,"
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
			+ "AND m.id = mlwwits.id AND m.id = mjobsr.id AND m.id = mjobsw.id AND m.id = mcdbconns.id AND m.id = mjdbconns.id "
			+ "AND m.id = mgedbconns.id AND m.id = mjvmm.id "
			+ "ORDER BY m.id DESC LIMIT 1000",
			nativeQuery = true)
	List<MetricsEntity> findLast1kRecs();
	
	/**
	 * Uses the same projection and joins as findLast1kRecs but with no ordering or limit. Row
	 * order is whatever the database returns, and the list can be as large as the table.
	 */
	@Query(value = "SELECT m.id, m.time, m.server_name, m.deploy_profile_type, m.deploy_profile_id,"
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
			+ "AND m.id = mlwwits.id AND m.id = mjobsr.id AND m.id = mjobsw.id AND m.id = mcdbconns.id AND m.id = mjdbconns.id "
			+ "AND m.id = mgedbconns.id AND m.id = mjvmm.id ",
			nativeQuery = true)
	List<MetricsEntity> findAllMetricsData();
	
	/**
	 * Adds a deploy_profile_id filter to the same joins; a profile id with no joined rows yields
	 * an empty list.
	 */
	@Query(value = "SELECT m.id, m.time, m.server_name, m.deploy_profile_type, m.deploy_profile_id,"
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
			+ "AND m.id = mlwwits.id AND m.id = mjobsr.id AND m.id = mjobsw.id AND m.id = mcdbconns.id AND m.id = mjdbconns.id "
			+ "AND m.id = mgedbconns.id AND m.id = mjvmm.id "
			+ "AND m.deploy_profile_id = :deployId",
			nativeQuery = true)
	List<MetricsEntity> findAllByDeployProfileId(@Param("deployId")int deployId);

	@Query(value = "DELETE FROM metrics "
			+ "WHERE time < :time",
			nativeQuery = true)
	@Modifying
	@Transactional 
	void deleteByTime(@Param("time")String time);
	
	/**
	 * Uses the same condition as deleteByTime, so for an identical cut-off it counts exactly the
	 * metrics rows that delete would remove.
	 */
	@Query(value = "SELECT COUNT(*) AS count FROM metrics "
			+ "WHERE time < :time",
			nativeQuery = true)
	int dataCountBeyondRetantion(@Param("time")String time);
}
