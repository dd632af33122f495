/*
 * Builds the REST summary of a SUSE catalog update run from one row of a JDBC result set. The base
 * class is given the row first. Then, when the row's result_id is positive, the constructor
 * fetches the stored job result from the patch catalog update service. It turns that result's
 * per-type, per-status counts into eleven summary items in a fixed order. SuseCatalogRunStatusBean
 * creates this bean for each run status.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.suse.results;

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
public class SuseCatalogResultBean extends CatalogResultBean
{
	/**
	 * The result set must be positioned on a row that has a result_id column; SQL and service
	 * exceptions pass to the caller unhandled.
	 */
	public SuseCatalogResultBean(ResultSet result, PatchCatalogUpdateJobService patchCatalogUpdateJobService) throws SQLException, NotFoundException, BlRemoteException, BlException 
	{
		// The base class gets the row before any summary work is done.
		super(result);
		// JDBC getInt returns 0 for SQL NULL, so a row with no result id also skips the summary
		// below; for example, result_id 0 leaves the summary unset, while 42 fetches result 42.
		int resultId = result.getInt("result_id");		
		// Only runs with a stored result have a summary.
		if(resultId>0)
		{
			// One service call per run; every count below is read from this single result object.
			CatalogUpdateJobResult catalogUpdateJobResult = patchCatalogUpdateJobService.getCatalogUpdateJobResultByJobResultId(resultId);
			List<CatalogPatchResultItem> resultItemBeans = new ArrayList<CatalogPatchResultItem>();
			// Counts for model type 68.
			resultItemBeans.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.ADDED, catalogUpdateJobResult.getCount(68,RestPatchStatusEnum.ADDED.getIntegerValue())));
			// Each item pairs the model type with the status enum, and the count is looked up by
			// that status's integer value.
			resultItemBeans.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.DOWNLOADED, catalogUpdateJobResult.getCount(68, RestPatchStatusEnum.DOWNLOADED.getIntegerValue())));
			resultItemBeans.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.UPDATED, catalogUpdateJobResult.getCount(68, RestPatchStatusEnum.UPDATED.getIntegerValue())));
			resultItemBeans.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.OBSOLETED, catalogUpdateJobResult.getCount(68, RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
			resultItemBeans.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.FAILED, catalogUpdateJobResult.getCount(68, RestPatchStatusEnum.FAILED.getIntegerValue())));		
			resultItemBeans.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.FAILED_TO_DOWNLOAD, catalogUpdateJobResult.getCount(68, RestPatchStatusEnum.FAILED_TO_DOWNLOAD.getIntegerValue())));
			resultItemBeans.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.INVALID_URL, catalogUpdateJobResult.getCount(68, RestPatchStatusEnum.INVALID_URL.getIntegerValue())));
			// Counts for model type 331.
			resultItemBeans.add(new CatalogPatchResultItem(331, RestPatchStatusEnum.ADDED, catalogUpdateJobResult.getCount(331,RestPatchStatusEnum.ADDED.getIntegerValue())));
			// Type 331 gets only four statuses, so the summary holds eleven items: seven for 68,
			// then these four in this order.
			resultItemBeans.add(new CatalogPatchResultItem(331, RestPatchStatusEnum.UPDATED, catalogUpdateJobResult.getCount(331, RestPatchStatusEnum.UPDATED.getIntegerValue())));
			resultItemBeans.add(new CatalogPatchResultItem(331, RestPatchStatusEnum.OBSOLETED, catalogUpdateJobResult.getCount(331, RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
			resultItemBeans.add(new CatalogPatchResultItem(331, RestPatchStatusEnum.FAILED, catalogUpdateJobResult.getCount(331, RestPatchStatusEnum.FAILED.getIntegerValue())));		
			// Set the summary.
			super.setSummary(resultItemBeans);
		}
	}
}
