/*
 * Extends the blpackage bean with a list of local properties that the caller passes in alongside
 * the DepotObject. The list is stored by reference, so later changes the caller makes to it show
 * up in this bean.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.depot.DepotObject;

import java.util.List;

public class BLPackageDetailsBean extends BLPackageBean implements IBLPackageDetails {
	
	/**
	 * Stays null until it is set, and IBLPackageDetails' NON_NULL inclusion then leaves
	 * local_properties out of the JSON.
	 */
	List<ILocalProperties> localProperties = null;

	public BLPackageDetailsBean(DepotObject depotObject, List<ILocalProperties> localProperties) throws BlException {
		super(depotObject);
		setLocalProperties(localProperties);
	}

	@Override
	public List<ILocalProperties> getLocalProperties() {
		return this.localProperties;
	}

	@Override
	public void setLocalProperties(List<ILocalProperties> localProperties) {
		this.localProperties = localProperties;
	}
}
