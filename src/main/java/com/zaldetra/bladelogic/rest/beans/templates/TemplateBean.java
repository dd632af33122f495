/*
 * Builds the full template view from one result-set row. The superclass constructor fills the id,
 * version, name and group. This class then reads the creator and modifier users and roles, the
 * cleaned description, the property-set and access-list ids, and both dates. Its getters and
 * setters cover only the ITemplate extras; the reference properties resolve to TemplateBaseBean's
 * fields.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class TemplateBean extends TemplateBaseBean implements ITemplate {
	private Integer templateId;
	private Integer versionId;
	private Integer blValueId;
	private BLUserBean createdBy;
	private BLUserBean modifiedBy;
	private BLRoleBean createdByRole;
	private BLRoleBean modifiedByRole;
	private Integer blacl;
	private String name;
	private String description;
	private String dateCreated;
	private String dateModified;

	public TemplateBean() { }

	public TemplateBean(ResultSet rs) throws SQLException, BlRemoteException, BlException
	{
		// super(rs) reads the same row first, so the cursor must stay on that row until every
		// column below has been read.
		super(rs);
		// Each user and role comes from an id and name column pair. A NULL id reads as 0 and a
		// NULL name as null, and a bean is still built from those values.
		this.createdBy = new BLUserBean(rs.getInt("created_by_user_id"), rs.getString("created_by_user"));
		this.createdByRole = new BLRoleBean(rs.getInt("created_by_role_id"), rs.getString("created_by_role"));
		this.modifiedBy = new BLUserBean(rs.getInt("modified_by_user_id"), rs.getString("modified_by_user"));
		this.modifiedByRole = new BLRoleBean(rs.getInt("modified_by_role_id"),rs.getString("modified_by_role"));
		String rawDescription = rs.getString("description");
		// Line feeds are removed first and carriage returns then become spaces. For the text a,
		// CR, LF, b, the LF is dropped and the CR turns into a space, giving "a b". A NULL
		// description stays null.
		this.description = rawDescription == null ? null : rawDescription.replaceAll("\\n", "").replaceAll("\\r"," ");
		// bl_value_id and bl_acl_id are read with getInt, so NULL values become 0 rather than
		// null.
		this.blValueId = rs.getInt("bl_value_id");
		this.blacl = rs.getInt("bl_acl_id");
		this.dateCreated = rs.getString("date_created");
		this.dateModified = rs.getString("date_modified");
	}

	@Override
	public Integer getBlValueId() {
		return blValueId;
	}

	@Override
	public BLUserBean getCreatedBy() {
		return createdBy;
	}

	@Override
	public BLUserBean getModifiedBy() {
		return modifiedBy;
	}

	@Override
	public BLRoleBean getCreatedByRole() {
		return createdByRole;
	}

	@Override
	public BLRoleBean getModifiedByRole() {
		return modifiedByRole;
	}

	@Override
	public Integer getBlacl() {
		return blacl;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getDateCreated() {
		return dateCreated;
	}

	@Override
	public String getDateModified() {
		return dateModified;
	}

	@Override
	public void setBlValueId(Integer blValueId) {
		this.blValueId = blValueId;
	}

	@Override
	public void setCreatedBy(BLUserBean createdBy) {
		this.createdBy = createdBy;
	}

	@Override
	public void setModifiedBy(BLUserBean modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	@Override
	public void setCreatedByRole(BLRoleBean createdByRole) {
		this.createdByRole= createdByRole;
	}

	@Override
	public void setModifiedByRole(BLRoleBean modifiedByRole) {
		this.modifiedByRole = modifiedByRole;
	}

	@Override
	public void setBlacl(Integer blacl) {
		this.blacl = blacl;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	@Override
	public void setDateModified(String dateModified) {
		this.dateModified =dateModified;
	}
}
