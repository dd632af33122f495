package com.zaldetra.bladelogic.rest.beans.catalogs.suse;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.suse.results.SuseCatalogRunStatusBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeCatalogBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Concrete implementation for SUSE platform. Transforms OM platform related data into rest catalogs bean.
 */
public class SUSECatalogsBean extends CatalogResponseBean
{
	/**
	 * The base constructor reads the row first. The OS type is set only after it returns, so
	 * anything the base does during construction has no SUSE OS type yet.
	 */
	public SUSECatalogsBean(ResultSet result, PatchCatalogUpdateJobService patchCatalogUpdateJobService, String groupName) throws NotFoundException, BlException, SQLException 
	{
		super(result, patchCatalogUpdateJobService, groupName);
		super.setOsType(PatchCatalogType.suse.getDisplayName());
	}
	
	/**
	 * Returns a new type bean on each call. The id given to the lookup and to the bean must stay
	 * the same value.
	 */
	@Override
	public IObjectTypeCatalogBean getType()
	{	
		// 7035 is the model type of the SUSE catalog.
		return new ObjectTypeBean(7035, ModelTypeEnum.getModelTypeByValue(7035).getDisplayName());		
	}
	
	/**
	 * Transforms the OM data related to the Catalog Run status into rest data transfer bean. 
	 */
	@Override
	protected void setJobRunStatus(ResultSet result, PatchCatalogUpdateJobService patchCatalogUpdateJobService) throws NotFoundException, BlRemoteException, BlException, SQLException {
		this.status = new SuseCatalogRunStatusBean(result, patchCatalogUpdateJobService);
	}
}
