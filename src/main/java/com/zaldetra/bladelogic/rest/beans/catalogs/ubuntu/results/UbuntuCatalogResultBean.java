/*
 * Builds the REST summary of an Ubuntu catalog update run from one row of a JDBC result set. After
 * the base class is given the row, the constructor fetches the stored job result for the row's
 * result_id. It records seven counts for model type 60102 in a fixed order, one per status.
 * UbuntuCatalogRunStatusBean creates this bean.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.ubuntu.results;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJobResult;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogPatchResultItem;
import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogResultBean;
import com.zaldetra.bladelogic.rest.types.RestPatchStatusEnum;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts the Catalog Result data that is fetched from OM into Rest bean.
 */
public class UbuntuCatalogResultBean extends CatalogResultBean
{
	/**
	 * Needs a row with a result_id column; SQL and service exceptions pass to the caller
	 * unhandled.
	 */
	public UbuntuCatalogResultBean(ResultSet result, PatchCatalogUpdateJobService patchCatalogUpdateJobService) throws SQLException, NotFoundException, BlRemoteException, BlException 
	{
		super(result);		
		// The id goes to the service as read, with no positive check; getInt yields 0 when the
		// column is SQL NULL.
		CatalogUpdateJobResult catalogUpdateJobResult = patchCatalogUpdateJobService.getCatalogUpdateJobResultByJobResultId(result.getInt("result_id"));
		// The order of the adds is the order of the summary: added, downloaded, updated,
		// obsoleted, failed, failed to download, invalid URL.
		List<CatalogPatchResultItem> resultItemBeans = new ArrayList<CatalogPatchResultItem>();
		// Counts for model type 60102.
		resultItemBeans.add(new CatalogPatchResultItem(60102, RestPatchStatusEnum.ADDED, catalogUpdateJobResult.getCount(60102,RestPatchStatusEnum.ADDED.getIntegerValue())));
		// Each count is looked up by the model type and the status's integer value, all from the
		// one result fetched above.
		resultItemBeans.add(new CatalogPatchResultItem(60102, RestPatchStatusEnum.DOWNLOADED, catalogUpdateJobResult.getCount(60102, RestPatchStatusEnum.DOWNLOADED.getIntegerValue())));
		resultItemBeans.add(new CatalogPatchResultItem(60102, RestPatchStatusEnum.UPDATED, catalogUpdateJobResult.getCount(60102, RestPatchStatusEnum.UPDATED.getIntegerValue())));
		resultItemBeans.add(new CatalogPatchResultItem(60102, RestPatchStatusEnum.OBSOLETED, catalogUpdateJobResult.getCount(60102, RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
		resultItemBeans.add(new CatalogPatchResultItem(60102, RestPatchStatusEnum.FAILED, catalogUpdateJobResult.getCount(60102, RestPatchStatusEnum.FAILED.getIntegerValue())));		
		resultItemBeans.add(new CatalogPatchResultItem(60102, RestPatchStatusEnum.FAILED_TO_DOWNLOAD, catalogUpdateJobResult.getCount(60102, RestPatchStatusEnum.FAILED_TO_DOWNLOAD.getIntegerValue())));
		resultItemBeans.add(new CatalogPatchResultItem(60102, RestPatchStatusEnum.INVALID_URL, catalogUpdateJobResult.getCount(60102, RestPatchStatusEnum.INVALID_URL.getIntegerValue())));
				
		// Set the summary.
		super.setSummary(resultItemBeans);
	}
}
