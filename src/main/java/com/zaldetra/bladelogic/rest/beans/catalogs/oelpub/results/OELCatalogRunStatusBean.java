/*
 * Holds the run status of a catalog update for this catalog type. The base constructor reads the
 * job run id, the times and the progress status from the row. The result is then attached as an
 * OELCatalogResultBean built from the same row and service.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.oelpub.results;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogRunStatusBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class OELCatalogRunStatusBean extends CatalogRunStatusBean {
	
	public OELCatalogRunStatusBean(ResultSet rs, PatchCatalogUpdateJobService service) throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);
		setResult(new OELCatalogResultBean(rs, service));
	}

}
