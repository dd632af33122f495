/*
 * Builds a catalog run status from one result-set row. The row goes to the superclass first, then
 * a WindowsCatalogResultBean built from the same row and service is attached, so the row must stay
 * current until both steps finish.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.windows.results;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogRunStatusBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Windows patch catalog run status bean
 *
 */
public class WindowsCatalogRunStatusBean extends CatalogRunStatusBean {

	public WindowsCatalogRunStatusBean(ResultSet rs, PatchCatalogUpdateJobService patchCatalogUpdateJobService) throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);
		this.setResult(new WindowsCatalogResultBean(rs, patchCatalogUpdateJobService));
	}

}
