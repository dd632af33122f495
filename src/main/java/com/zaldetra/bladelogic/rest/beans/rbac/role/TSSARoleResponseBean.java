/*
 * Turns one JDBC result row into a role bean, then serves its values through the plain getters and
 * setters of ITSSARole. The constructor reads only the current row, so the caller must first move
 * the cursor onto a row with next(); reading before that, or asking for a missing column, makes it
 * throw SQLException.
 */
package com.zaldetra.bladelogic.rest.beans.rbac.role;

import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class TSSARoleResponseBean implements ITSSARole {

	private Integer id;
	private String name;
	private Boolean enabled;
	private String description;
	private String dateModified;
	private String dateCreated;
	private BLUserBean modifiedByUser;
	private BLUserBean createdByUser;
	private BLRoleBean createdByRole;
	private BLRoleBean modifiedByRole;

	/**
	 * Column names differ from the field names; for example role_id becomes id and
	 * role_created_name becomes the creating role's name.
	 */
	public TSSARoleResponseBean(ResultSet rs) throws SQLException {
		this.setId(rs.getInt("role_id"));
		// All four audit beans are always created, so their JSON properties are never dropped as
		// null; when the row holds SQL NULL, getInt yields 0 and getString yields null, giving for
		// instance a creating role with id 0 and no name.
		this.setCreatedByRole(new BLRoleBean(rs.getInt("created_by_role_id"), rs.getString("role_created_name")));
		this.setModifiedByRole(new BLRoleBean(rs.getInt("modified_by_role_id"), rs.getString("role_modified_name")));
		this.setCreatedByUser(new BLUserBean(rs.getInt("created_by_user_id"), rs.getString("user_created_name")));
		this.setModifiedByUser(new BLUserBean(rs.getInt("modified_by_user_id"), rs.getString("user_modified_name")));
		this.setDescription(rs.getString("description"));
		this.setName(rs.getString("name"));
		// getBoolean returns false for SQL NULL, so enabled is never null after this constructor,
		// even when the column is empty.
		this.setEnabled(rs.getBoolean("is_enabled"));
		this.setDateModified(rs.getString("date_modified"));
		this.setDateCreated(rs.getString("date_created"));
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getDateModified() {
		return dateModified;
	}

	@Override
	public void setDateModified(String dateModified) {
		this.dateModified = dateModified;
	}

	@Override
	public String getDateCreated() {
		return dateCreated;
	}

	@Override
	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	@Override
	public BLUserBean getModifiedByUser() {
		return modifiedByUser;
	}

	@Override
	public void setModifiedByUser(BLUserBean modifiedByUser) {
		this.modifiedByUser = modifiedByUser;
	}

	@Override
	public BLUserBean getCreatedByUser() {
		return createdByUser;
	}

	@Override
	public void setCreatedByUser(BLUserBean createdByUser) {
		this.createdByUser = createdByUser;
	}

	@Override
	public BLRoleBean getCreatedByRole() {
		return createdByRole;
	}

	@Override
	public void setCreatedByRole(BLRoleBean createdByRole) {
		this.createdByRole = createdByRole;
	}

	@Override
	public BLRoleBean getModifiedByRole() {
		return modifiedByRole;
	}

	@Override
	public void setModifiedByRole(BLRoleBean modifiedByRole) {
		this.modifiedByRole = modifiedByRole;
	}

	@Override
	public Boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(Boolean isEnabled) {
		this.enabled = isEnabled;
	}
}
