/*
 * Builds a list-row header for a patching job from a result set row, adding the catalog group on
 * top of the fields the JobHeaderBean constructor reads.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.group.GroupBeanFactory;
import com.zaldetra.bladelogic.rest.beans.group.IDepotGroup;

import java.sql.ResultSet;
import java.sql.SQLException;

public class PatchingJobHeader extends JobHeaderBean implements IPatchingJobHeader {

	private IDepotGroup catalog;

	public PatchingJobHeader() {}
	public PatchingJobHeader(ResultSet rs, String groupName) throws SQLException, BlException {
		super(rs, groupName);
		// JDBC getInt returns 0 when catalog_id is SQL NULL, so the factory then receives group id
		// 0.
		int catalogID = rs.getInt("catalog_id");
		// This runs after super so the inherited objectTypeJobBean is available; its id chooses
		// which kind of group bean the factory builds.
		int jobTypeId = objectTypeJobBean.getId();
		catalog = (IDepotGroup) GroupBeanFactory.buildGroupBean(jobTypeId, catalogID);
	}
	
	@Override
	public IDepotGroup getCatalog() {
		return this.catalog;
	}

	@Override
	public void setCatalog(IDepotGroup pCatalog) {
		this.catalog = pCatalog;
	}
}
