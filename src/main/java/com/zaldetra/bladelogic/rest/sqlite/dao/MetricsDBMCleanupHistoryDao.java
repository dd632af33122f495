/*
 * Spring Data repository for cleanup-history rows keyed by Integer id; findAll is redeclared so
 * callers get a List rather than the inherited Iterable.
 */
package com.zaldetra.bladelogic.rest.sqlite.dao;

import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsDBMCleanupHistoryEntity;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MetricsDBMCleanupHistoryDao extends CrudRepository<MetricsDBMCleanupHistoryEntity, Integer> {

	@Override
	List<MetricsDBMCleanupHistoryEntity> findAll();	
}
