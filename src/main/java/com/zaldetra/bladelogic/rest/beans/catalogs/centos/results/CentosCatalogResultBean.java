/*
 * Builds the result summary of a CentOS catalog update job from one result set row. The base class
 * reads the row first; then, when the row has a positive result_id, the job result is fetched
 * through the service and turned into per-status counts, while other rows get no summary from this
 * class.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.centos.results;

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

public class CentosCatalogResultBean extends CatalogResultBean {

	public CentosCatalogResultBean(ResultSet rs,
			PatchCatalogUpdateJobService service) throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);
		// JDBC getInt returns 0 for a SQL NULL, so a row with no result, or with an id of zero or
		// below, skips the service lookup; result_id 0, for example, leaves the summary unset
		// here.
		if(rs.getInt("result_id") > 0){
			CatalogUpdateJobResult result = service.getCatalogUpdateJobResultByJobResultId(rs.getInt("result_id"));
			
			// Seven items, all for model type 68, one per status in a fixed order: added,
			// downloaded, updated, obsoleted, failed, failed to download and invalid URL; each
			// count comes from the job result keyed by the type and the status's integer value.
			List<CatalogPatchResultItem> resultItems = new ArrayList<>();
			// Per-status counts for model type 68
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.ADDED, result.getCount(68, RestPatchStatusEnum.ADDED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.DOWNLOADED, result.getCount(68, RestPatchStatusEnum.DOWNLOADED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.UPDATED, result.getCount(68, RestPatchStatusEnum.UPDATED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.OBSOLETED, result.getCount(68, RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.FAILED, result.getCount(68, RestPatchStatusEnum.FAILED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.FAILED_TO_DOWNLOAD, result.getCount(68, RestPatchStatusEnum.FAILED_TO_DOWNLOAD.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.INVALID_URL, result.getCount(68, RestPatchStatusEnum.INVALID_URL.getIntegerValue())));
			
			setSummary(resultItems);
		}
	}   
}
