/*
 * Spring Data repository for growth-history rows keyed by Integer id; findAll is redeclared to
 * return a List instead of the inherited Iterable.
 */
package com.zaldetra.bladelogic.rest.sqlite.dao;

import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsDBGrowthHistoryEntity;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MetricsDBGrowthHistoryDao extends CrudRepository<MetricsDBGrowthHistoryEntity, Integer> {

	@Override
	List<MetricsDBGrowthHistoryEntity> findAll();
}
