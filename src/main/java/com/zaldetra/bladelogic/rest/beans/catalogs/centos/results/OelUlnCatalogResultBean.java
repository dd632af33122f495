/*
 * Builds the result summary of an OelUln catalog update job from one result set row. The base
 * class reads the row; when result_id is positive the job result is fetched through the service
 * and flattened into per-status counts for two model types, 68 and then 305; otherwise this class
 * sets no summary.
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

public class OelUlnCatalogResultBean extends CatalogResultBean {

	public OelUlnCatalogResultBean(ResultSet rs,
			PatchCatalogUpdateJobService service) throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);
		// getInt yields 0 for a SQL NULL, so a missing result, like a zero or negative id, skips
		// the service call.
		if(rs.getInt("result_id") > 0){
			CatalogUpdateJobResult result = service.getCatalogUpdateJobResultByJobResultId(rs.getInt("result_id"));
			
			// Filled in a fixed order: eleven items, seven for type 68 followed by four for type
			// 305.
			List<CatalogPatchResultItem> resultItems = new ArrayList<>();
			// Per-status counts for model type 68
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.ADDED, result.getCount(68, RestPatchStatusEnum.ADDED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.DOWNLOADED, result.getCount(68, RestPatchStatusEnum.DOWNLOADED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.UPDATED, result.getCount(68, RestPatchStatusEnum.UPDATED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.OBSOLETED, result.getCount(68, RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.FAILED, result.getCount(68, RestPatchStatusEnum.FAILED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.FAILED_TO_DOWNLOAD, result.getCount(68, RestPatchStatusEnum.FAILED_TO_DOWNLOAD.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(68, RestPatchStatusEnum.INVALID_URL, result.getCount(68, RestPatchStatusEnum.INVALID_URL.getIntegerValue())));
			
			// Per-status counts for model type 305
			resultItems.add(new CatalogPatchResultItem(305, RestPatchStatusEnum.ADDED, result.getCount(305, RestPatchStatusEnum.ADDED.getIntegerValue())));
			// Type 305 gets only added, updated, obsoleted and failed; there are no downloaded,
			// failed-to-download or invalid-URL entries for it in this list.
			resultItems.add(new CatalogPatchResultItem(305, RestPatchStatusEnum.UPDATED, result.getCount(305, RestPatchStatusEnum.UPDATED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(305, RestPatchStatusEnum.OBSOLETED, result.getCount(305, RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
			resultItems.add(new CatalogPatchResultItem(305, RestPatchStatusEnum.FAILED, result.getCount(305, RestPatchStatusEnum.FAILED.getIntegerValue())));
			
			// Each count was read from the job result by model type and the status's integer
			// value.
			setSummary(resultItems);
		}
	}   
}
