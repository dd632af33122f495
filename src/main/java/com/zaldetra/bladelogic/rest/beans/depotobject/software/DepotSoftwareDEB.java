/*
 * Debian package depot object. DepotSoftwareBeanV2 reads the common software columns and sets up
 * the container set. The constructor then reads the package-specific columns as raw strings, so
 * sizes and versions are passed through without parsing.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareDEB;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotSoftwareDEB extends DepotSoftwareBeanV2 implements IDepotDEBs{
	
	private String debArch;
	private String debos;
	private String debSize;
	private String debVersions;
	private String debDistribution;
	private String debInstalledSize;

	public DepotSoftwareDEB(ResultSet rs) throws SQLException, BlRemoteException, BlException {
		super(rs);
		debArch = rs.getString("deb_arch");
		debos =rs.getString("deb_os");
		debSize = rs.getString("deb_size");
		debVersions = rs.getString("deb_version");
		debDistribution = rs.getString("deb_distribution");
		debInstalledSize = rs.getString("deb_installed_size");
	}

	@Override
	public IObjectTypeDepotSoftwareDEB getObjectType() {
		// Works only if DepotObjectBean stored an IObjectTypeDepotSoftwareDEB for this row; any
		// other type throws ClassCastException.
		return (IObjectTypeDepotSoftwareDEB) this.objectType;
	}

	/**
	 * Returns the value read from deb_os; the deb_arch value is returned by getDebArch.
	 */
	@Override
	public String getOSArch() {
		return this.debos;
	}

	@Override
	public String getDebArch() {
		return this.debArch;
	}

	@Override
	public String getDebSize() {
		return this.debSize;
	}

	@Override
	public String getDebVersion() {
		return this.debVersions;
	}

	@Override
	public String getDebDistribution() {
		return this.debDistribution;
	}

	@Override
	public  String getDebInstalledSize() {
		return this.debInstalledSize;
	}

}
