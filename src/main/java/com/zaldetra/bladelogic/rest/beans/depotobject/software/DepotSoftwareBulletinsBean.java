/*
 * Windows patch bulletin depot object built from a single result-set row. DepotSoftwareBean reads
 * the common software columns, and the constructor then adds the bulletin columns. Most values are
 * kept as the strings read from the row. The title is flattened to one line, and the impact and
 * patch type IDs are turned into enum values through their lookup methods.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBulletins;
import com.zaldetra.bladelogic.rest.types.PatchImpact;
import com.zaldetra.bladelogic.rest.types.WindowsPatchType;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotSoftwareBulletinsBean extends DepotSoftwareBean implements IDepotSoftwareWindowsBulletin {
	
	private String bulletinId;
	private String vendorName;
	private String iavaId;
	private Boolean obsoleteBulletin;
	private String supercededBy;
	private String bulletinTitle;
	private String qNumbers;
	private PatchImpact vendorImpact;
	private String datePosted;
	private String cveIds;
	private String kbUrl;
	private WindowsPatchType patchType;
	
	public DepotSoftwareBulletinsBean(ResultSet rs)	throws SQLException, BlRemoteException, BlException {
		super(rs);
		bulletinId = rs.getString("bulletin_id");
		vendorName = rs.getString("vendor_name");
		iavaId = rs.getString("iava_id");
		// getBoolean returns false for SQL NULL, so this Boolean field always ends up true or
		// false.
		obsoleteBulletin = rs.getBoolean("is_obsolete_bulletin");
		supercededBy = rs.getString("superceded_by");
		// Each newline and carriage return becomes a space, so "A\r\nB" becomes "A  B" with two
		// spaces. A NULL bulletin_title makes replaceAll throw NullPointerException here.
		bulletinTitle = rs.getString("bulletin_title").replaceAll("\n", " ").replaceAll("\r", " ");
		qNumbers = rs.getString("q_number");
		// A NULL impact or patch type ID is read as 0 before the lookup, and the same applies on
		// the patch type line below.
		vendorImpact = PatchImpact.getStatusById(rs.getInt("vendor_impact_id"));
		datePosted = rs.getString("date_posted");
		cveIds = rs.getString("cve_ids");
		kbUrl = rs.getString("kburl");
		patchType = WindowsPatchType.getStatusById(rs.getInt("patch_type_id"));
	}

	@Override
	public String getBulletinId() {
		return this.bulletinId;
	}

	@Override
	public String getVendorName() {
		return this.vendorName;
	}

	@Override
	public WindowsPatchType getPatchType() {
		return this.patchType;
	}

	@Override
	public String getKBurl() {
		return this.kbUrl;
	}

	@Override
	public String getCVEIds() {
		return this.cveIds;
	}

	@Override
	public String getDatePosted() {
		return this.datePosted;
	}

	@Override
	public PatchImpact getVendorImpact() {
		return this.vendorImpact;
	}

	@Override
	public String getQNumbers() {
		return this.qNumbers;
	}

	@Override
	public String getBulletinTitle() {
		return this.bulletinTitle;
	}

	@Override
	public String getSupercededBy() {
		return this.supercededBy;
	}

	@Override
	public Boolean isObsoleteBulletin() {
		return this.obsoleteBulletin;
	}

	@Override
	public String getIavaId() {
		return this.iavaId;
	}

	@Override
	public IObjectTypeDepotSoftwareBulletins getObjectType() {
		// The cast requires DepotObjectBean to have stored an IObjectTypeDepotSoftwareBulletins
		// for this row; otherwise ClassCastException.
		return (IObjectTypeDepotSoftwareBulletins) this.objectType;
	}

}
