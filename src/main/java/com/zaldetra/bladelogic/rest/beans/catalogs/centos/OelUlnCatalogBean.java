/*
 * Catalog response for an OelUln patch catalog, built from the current row of a result set. The
 * superclass constructor reads the common catalog fields, after which the OS type is replaced with
 * the oluln display name, and the job run status is supplied by OelUlnCatalogRunStatusBean.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.centos;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.centos.results.OelUlnCatalogRunStatusBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeCatalogBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;

import java.sql.ResultSet;
import java.sql.SQLException;

public class OelUlnCatalogBean extends CatalogResponseBean {
	
    public OelUlnCatalogBean(ResultSet rs, PatchCatalogUpdateJobService service, String groupName) throws SQLException, 
                NotFoundException, BlException {
	    super(rs, service, groupName);
	    super.setOsType(PatchCatalogType.oluln.getDisplayName());
	}

    @Override
    public IObjectTypeCatalogBean getType() {
        // Builds a new type bean on each call from model type 7045 and the display name the enum
        // gives for that value.
        return new ObjectTypeBean(7045, ModelTypeEnum.getModelTypeByValue(7045).getDisplayName());
    }
    
	@Override
	protected void setJobRunStatus(ResultSet rs,PatchCatalogUpdateJobService service) throws NotFoundException, BlRemoteException, BlException, SQLException {
		// Fills the inherited status field with the OelUln run status, which reads the same row
		// and may call the same service.
		status = new OelUlnCatalogRunStatusBean(rs, service);
	}
}
