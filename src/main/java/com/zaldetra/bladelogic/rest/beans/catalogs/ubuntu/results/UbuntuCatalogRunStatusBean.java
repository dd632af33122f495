package com.zaldetra.bladelogic.rest.beans.catalogs.ubuntu.results;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogRunStatusBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Converts the Catalog Run Status data that is fetched from OM into Rest bean. Sets the result bean facet.
 */
public class UbuntuCatalogRunStatusBean extends CatalogRunStatusBean
{
	/**
	 * The result bean reads the same row as the base, so the row must still be on this run when it
	 * is built.
	 */
	public UbuntuCatalogRunStatusBean(ResultSet result, PatchCatalogUpdateJobService patchCatalogUpdateJobService) throws SQLException, NotFoundException, BlRemoteException, BlException
	{
		super(result);	
		super.setResult(new UbuntuCatalogResultBean(result, patchCatalogUpdateJobService));
	}
}
