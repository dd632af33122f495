/*
 * Run status for a CentOS catalog update job: the base class reads the row, then the result is set
 * to a CentosCatalogResultBean built from the same row and service, which may call the service.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.centos.results;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogRunStatusBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CentosCatalogRunStatusBean extends CatalogRunStatusBean {

	public CentosCatalogRunStatusBean(ResultSet rs,
			PatchCatalogUpdateJobService service) throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);
		setResult(new CentosCatalogResultBean(rs, service));
	}
}
