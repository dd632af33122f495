/*
 * Provides a concrete depot object built only from a result row. It reports the object type that
 * the base constructor read from the object_type_id and object_type_name columns.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.types.IObjectType;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotObjectSearchBean extends DepotObjectBean {

	public DepotObjectSearchBean(ResultSet rs) throws SQLException, BlRemoteException, BlException {
		super(rs);
	}

	@Override
	public IObjectType getObjectType() {
		return objectType;
	}
}
