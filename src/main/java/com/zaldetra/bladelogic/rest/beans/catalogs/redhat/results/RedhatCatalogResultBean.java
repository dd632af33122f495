/*
 * Builds the result part of a catalog run for this catalog type. The base class derives the
 * overall status, and when result_id is positive the job result is loaded. The summary holds
 * eleven counts: seven statuses for object type 68, then four for object type 305.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.redhat.results;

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

public class RedhatCatalogResultBean extends CatalogResultBean{
	
	public RedhatCatalogResultBean(ResultSet rs,PatchCatalogUpdateJobService service) throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);
		// A NULL or zero result_id reads as 0 here, so no job result is requested. The summary is
		// left null and is left out of the JSON.
		if(rs.getInt("result_id")>0) {
			CatalogUpdateJobResult result = service.getCatalogUpdateJobResultByJobResultId(rs.getInt("result_id"));
			List<CatalogPatchResultItem> resultItems = new ArrayList<CatalogPatchResultItem>();
			// These seven entries use the same statuses, in the same order, as the other catalog
			// type's result bean.
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.ADDED,result.getCount(68,RestPatchStatusEnum.ADDED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.DOWNLOADED,result.getCount(68,RestPatchStatusEnum.DOWNLOADED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.UPDATED,result.getCount(68,RestPatchStatusEnum.UPDATED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.OBSOLETED,result.getCount(68,RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.FAILED,result.getCount(68,RestPatchStatusEnum.FAILED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.FAILED_TO_DOWNLOAD,result.getCount(68,RestPatchStatusEnum.FAILED_TO_DOWNLOAD.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.INVALID_URL,result.getCount(68,RestPatchStatusEnum.INVALID_URL.getIntegerValue())));
			// Object type 305 gets only added, updated, obsoleted and failed. It has no
			// downloaded, failed to download or invalid URL entries, so the summary has 11 items
			// rather than 14.
			resultItems.add(new CatalogPatchResultItem(305,RestPatchStatusEnum.ADDED,result.getCount(305,RestPatchStatusEnum.ADDED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(305,RestPatchStatusEnum.UPDATED,result.getCount(305,RestPatchStatusEnum.UPDATED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(305,RestPatchStatusEnum.OBSOLETED,result.getCount(305,RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(305,RestPatchStatusEnum.FAILED,result.getCount(305,RestPatchStatusEnum.FAILED.getIntegerValue())));
			setSummary(resultItems);
		}
	}
}
