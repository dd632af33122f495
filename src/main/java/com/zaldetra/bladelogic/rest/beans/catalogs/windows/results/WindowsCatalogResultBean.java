/*
 * Builds the summary part of a catalog update result from one database row. The row's result_id is
 * used to fetch the job result through the patch catalog update service. A fixed list of counts
 * per id and status is then read from that result and passed to the inherited summary setter. The
 * constructor does all the work at once, so any SQL or lookup failure leaves it and no object is
 * made.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.windows.results;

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
 * Windows catalog result bean
 *
 */
public class WindowsCatalogResultBean extends CatalogResultBean {

	/**
	 * The result set must already be on the row to use. super(rs) receives it first and the
	 * result_id read below uses its current row, so the caller must not move the cursor until
	 * construction ends.
	 */
	public WindowsCatalogResultBean(ResultSet rs, PatchCatalogUpdateJobService patchCatalogUpdateJobService)
			throws SQLException, NotFoundException, BlRemoteException, BlException {
		super(rs);

		// JDBC getInt returns 0 for an SQL NULL column, so a missing result id reaches the service
		// as 0 rather than failing here.
		final CatalogUpdateJobResult catalogUpdateJobResult = patchCatalogUpdateJobService.getCatalogUpdateJobResultByJobResultId(rs.getInt("result_id"));

		List<CatalogPatchResultItem> catalogPatchResultItems = new ArrayList<>();

		// Summary counts per operating system type id and patch status
		catalogPatchResultItems.add(new CatalogPatchResultItem(114, RestPatchStatusEnum.ADDED, catalogUpdateJobResult.getCount(114, RestPatchStatusEnum.ADDED.getIntegerValue())));
		// Each item takes the enum constant for display and passes its integer value to getCount
		// as the lookup key.
		catalogPatchResultItems.add(new CatalogPatchResultItem(114, RestPatchStatusEnum.DOWNLOADED, catalogUpdateJobResult.getCount(114, RestPatchStatusEnum.DOWNLOADED.getIntegerValue())));
		catalogPatchResultItems.add(new CatalogPatchResultItem(114, RestPatchStatusEnum.UPDATED, catalogUpdateJobResult.getCount(114, RestPatchStatusEnum.UPDATED.getIntegerValue())));
		catalogPatchResultItems.add(new CatalogPatchResultItem(114, RestPatchStatusEnum.OBSOLETED, catalogUpdateJobResult.getCount(114, RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
		catalogPatchResultItems.add(new CatalogPatchResultItem(114, RestPatchStatusEnum.FAILED, catalogUpdateJobResult.getCount(114, RestPatchStatusEnum.FAILED.getIntegerValue())));
		catalogPatchResultItems.add(new CatalogPatchResultItem(114, RestPatchStatusEnum.FAILED_TO_DOWNLOAD, catalogUpdateJobResult.getCount(114, RestPatchStatusEnum.FAILED_TO_DOWNLOAD.getIntegerValue())));
		catalogPatchResultItems.add(new CatalogPatchResultItem(114, RestPatchStatusEnum.INVALID_URL, catalogUpdateJobResult.getCount(114, RestPatchStatusEnum.INVALID_URL.getIntegerValue())));

		// The second id gets only ADDED, UPDATED, OBSOLETED and FAILED. That makes eleven items in
		// all, seven for 114 then four for 308, kept in this order.
		catalogPatchResultItems.add(new CatalogPatchResultItem(308, RestPatchStatusEnum.ADDED, catalogUpdateJobResult.getCount(308, RestPatchStatusEnum.ADDED.getIntegerValue())));
		catalogPatchResultItems.add(new CatalogPatchResultItem(308, RestPatchStatusEnum.UPDATED, catalogUpdateJobResult.getCount(308, RestPatchStatusEnum.UPDATED.getIntegerValue())));
		catalogPatchResultItems.add(new CatalogPatchResultItem(308, RestPatchStatusEnum.OBSOLETED, catalogUpdateJobResult.getCount(308, RestPatchStatusEnum.OBSOLETED.getIntegerValue())));
		catalogPatchResultItems.add(new CatalogPatchResultItem(308, RestPatchStatusEnum.FAILED, catalogUpdateJobResult.getCount(308, RestPatchStatusEnum.FAILED.getIntegerValue())));

		// The summary is set only after every count has been fetched; if a getCount call throws,
		// the exception leaves the constructor before this line.
		this.setSummary(catalogPatchResultItems);
	}

}
