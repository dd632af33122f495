/*
 * Specializes the shared catalog response for the olpublic catalog type. The constructor hands the
 * row, service and group name to the base class and then sets the OS type. getType reports model
 * type 7035. setJobRunStatus fills the inherited status field with an OELCatalogRunStatusBean read
 * from the same row and service.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.oelpub;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.oelpub.results.OELCatalogRunStatusBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeCatalogBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;

import java.sql.ResultSet;
import java.sql.SQLException;

public class OelPubCatalogsBean extends CatalogResponseBean {
	public OelPubCatalogsBean(ResultSet rs, PatchCatalogUpdateJobService service, String groupName) throws NotFoundException, BlException, SQLException {
		super(rs,service,groupName);
		// This runs after the base constructor, so the olpublic display name replaces any OS type
		// that the base class set.
		super.setOsType(PatchCatalogType.olpublic.getDisplayName());
	}
	/**
	 * The numeric id and its display name both come from 7035, so the two always match.
	 */
	@Override
	public IObjectTypeCatalogBean getType() {
		return new ObjectTypeBean(7035, ModelTypeEnum.getModelTypeByValue(7035).getDisplayName());
	}
	/**
	 * Fills the inherited status field from the current row. The service is passed on so that the
	 * result bean can fetch per-status counts.
	 */
	@Override
	protected void setJobRunStatus(ResultSet rs,PatchCatalogUpdateJobService service) throws NotFoundException, BlRemoteException, BlException, SQLException
	{
		status = new OELCatalogRunStatusBean(rs,service);
	}
}
