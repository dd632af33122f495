/*
 * Specializes the shared catalog response for the redhat catalog type. The constructor sets the OS
 * type after the base class is built. getType reports model type 5020. setJobRunStatus fills the
 * inherited status field with a RedhatCatalogRunStatusBean built from the current row and service.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.redhat;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.redhat.results.RedhatCatalogRunStatusBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeCatalogBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RedhatCatalogsBean extends CatalogResponseBean {
	public RedhatCatalogsBean(ResultSet rs, PatchCatalogUpdateJobService service, String groupName) throws SQLException, NotFoundException, BlException {
		super(rs,service,groupName);
		// This is set after super returns, so the redhat display name replaces any OS type that
		// the base class set.
		super.setOsType(PatchCatalogType.redhat.getDisplayName());
	}
	/**
	 * The id and the display name both come from 5020 through ModelTypeEnum.
	 */
	@Override
	public IObjectTypeCatalogBean getType() {
		return new ObjectTypeBean(5020, ModelTypeEnum.getModelTypeByValue(5020).getDisplayName());
	}
	/**
	 * Replaces the inherited status field with a bean read from this row. The service is needed so
	 * the nested result can load its counts.
	 */
	@Override
	protected void setJobRunStatus(ResultSet rs,PatchCatalogUpdateJobService service) throws NotFoundException, BlRemoteException, BlException, SQLException
	{
		status = new RedhatCatalogRunStatusBean(rs,service);
	}
}
