/*
 * Repository for the weekly cleanup staging table. lastEntry returns the row with the highest ID,
 * or null when the table is empty; findAll keeps the inherited Iterable type.
 */
package com.zaldetra.bladelogic.rest.sqlite.dao;

import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsStageWeeklyCleanupEntity;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MetricsStageWeeklyCleanupEntityDao extends CrudRepository<MetricsStageWeeklyCleanupEntity, Integer> {

	@Query(value = "SELECT * "
			+ "FROM m_stage_weekly_cleanup "
			+ "ORDER BY ID DESC limit 1",
			nativeQuery = true)
	MetricsStageWeeklyCleanupEntity lastEntry();

	@Override
	Iterable<MetricsStageWeeklyCleanupEntity> findAll();	
}
