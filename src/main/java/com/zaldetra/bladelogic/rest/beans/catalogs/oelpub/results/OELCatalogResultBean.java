/*
 * Builds the result part of a catalog run for this catalog type. The base constructor sets passed,
 * failed or cancelled from the row. When the row has a positive result_id, the matching job result
 * is fetched from the service. A summary of seven counts is then built, all for object type 68,
 * one for each patch status.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.oelpub.results;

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

public class OELCatalogResultBean extends CatalogResultBean {
	public OELCatalogResultBean(ResultSet rs,PatchCatalogUpdateJobService service) throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);
		// JDBC getInt returns 0 for SQL NULL, so a row with no result skips the fetch. The summary
		// then stays null, and the NON_NULL rule drops it from the JSON.
		if(rs.getInt("result_id")>0) {
			CatalogUpdateJobResult result = service.getCatalogUpdateJobResultByJobResultId(rs.getInt("result_id"));
			// The list order (added, downloaded, updated, obsoleted, failed, failed to download,
			// invalid URL) is the order of the summary array. Each count asks the job result for
			// object type 68 with that status's integer value.
			List<CatalogPatchResultItem> resultItems = new ArrayList<CatalogPatchResultItem>();
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.ADDED,result.getCount(68,RestPatchStatusEnum.ADDED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.DOWNLOADED,result.getCount(68,RestPatchStatusEnum.DOWNLOADED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.UPDATED,result.getCount(68,RestPatchStatusEnum.UPDATED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.OBSOLETED,result.getCount(68,RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.FAILED,result.getCount(68,RestPatchStatusEnum.FAILED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.FAILED_TO_DOWNLOAD,result.getCount(68,RestPatchStatusEnum.FAILED_TO_DOWNLOAD.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68,RestPatchStatusEnum.INVALID_URL,result.getCount(68 ,RestPatchStatusEnum.INVALID_URL.getIntegerValue())));
			setSummary(resultItems);
		}
	}
}
