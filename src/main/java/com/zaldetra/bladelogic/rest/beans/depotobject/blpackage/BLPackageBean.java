/*
 * Gives blpackages a concrete bean whose fields all come from the DepotObjectBean superclass,
 * built either from a SQL result row or from a DepotObject model object. It narrows the inherited
 * object type to the blpackage type, and IBLPackage names this class as its deserialization
 * target.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeBLPackage;

import java.sql.ResultSet;
import java.sql.SQLException;

public class BLPackageBean extends DepotObjectBean implements IBLPackage {

	public BLPackageBean(ResultSet bladelogicCommonResultSet) throws SQLException, BlRemoteException, BlException {
		super(bladelogicCommonResultSet);
	}

	public BLPackageBean(DepotObject object) throws BlException {
		super(object);
	}

	@Override
	public IObjectTypeBLPackage getObjectType() {
		// The cast assumes the inherited objectType holds an IObjectTypeBLPackage; if it holds any
		// other type, this call throws ClassCastException.
		return (IObjectTypeBLPackage) objectType;
	}

}
