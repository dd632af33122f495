/*
 * Spring Data repository for delta-growth-history rows keyed by Integer id; findAll is redeclared
 * so callers get a List rather than the inherited Iterable.
 */
package com.zaldetra.bladelogic.rest.sqlite.dao;

import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsDBMDeltaGrowthHistoryEntity;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MetricsDBMDeltaGrowthHistoryDao extends CrudRepository<MetricsDBMDeltaGrowthHistoryEntity, Integer> {

	@Override
	List<MetricsDBMDeltaGrowthHistoryEntity> findAll();	
}
