/*
 * Maps a catalog row from a JDBC result set to the REST catalog bean for the Windows platform. The
 * constructor passes the row, the service and the group name to the base class and then sets the
 * OS type. The run status comes from WindowsCatalogRunStatusBean, built from the same row.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.windows;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.windows.results.WindowsCatalogRunStatusBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeCatalogBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Concrete implementation for Windows platform. Transforms OM platform related data into rest catalogs bean.
 */
public class WindowsCatalogsBean extends CatalogResponseBean
{
	public WindowsCatalogsBean(ResultSet result, PatchCatalogUpdateJobService patchCatalogUpdateJobService, String groupName) throws NotFoundException, BlException, SQLException 
	{
		super(result, patchCatalogUpdateJobService, groupName);
		// Set only after the base constructor has returned.
		super.setOsType(PatchCatalogType.windows.getDisplayName());
	}

	/**
	 * The display name is looked up from the platform model type enum on each call, not stored.
	 */
	@Override
	public IObjectTypeCatalogBean getType()
	{
		// 5022 is the model type of the Windows catalog.
		return new ObjectTypeBean(5022, ModelTypeEnum.getModelTypeByValue(5022).getDisplayName());		
	}

	@Override
	protected void setJobRunStatus(ResultSet result, PatchCatalogUpdateJobService patchCatalogUpdateJobService) throws NotFoundException, BlRemoteException, BlException, SQLException {
		// Fills the inherited status field with a Windows run status bean built from the same row
		// and service.
		this.status = new WindowsCatalogRunStatusBean(result, patchCatalogUpdateJobService);
	}

}
