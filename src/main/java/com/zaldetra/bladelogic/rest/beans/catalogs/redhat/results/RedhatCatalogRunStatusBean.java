/*
 * Holds the run status of a catalog update for this catalog type. The base constructor reads the
 * run fields from the row. The result is then set to a RedhatCatalogResultBean built from the same
 * row and service.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.redhat.results;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogRunStatusBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RedhatCatalogRunStatusBean extends CatalogRunStatusBean {
	
	public RedhatCatalogRunStatusBean(ResultSet rs, PatchCatalogUpdateJobService service) throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);
		setResult(new RedhatCatalogResultBean(rs, service));
	}

}
