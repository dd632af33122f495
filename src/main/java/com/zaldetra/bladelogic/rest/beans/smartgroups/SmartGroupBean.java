/*
 * Shared base for the per-kind smart group beans, adding a description and the immediate parent to
 * GroupBean. The row constructor reads both values from the result set. It passes parent_group_id
 * and parent_group_type_id to the subclass's getParentPath, which chooses the parent bean. The
 * other constructors leave both values unset, and the setters can fill them later.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.group.GroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;

import java.sql.ResultSet;
import java.sql.SQLException;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id","name", "path", "description","parent" })
@ApiModel(description="Response containing general information on the SmartGroups and its immediate parent")
public abstract class SmartGroupBean extends GroupBean implements ISmartGroupBean {

	protected IGroupTypeBean parent;
	private String description;
	
	public SmartGroupBean(Integer groupId) throws BlException, SQLException{
		super(groupId);
	}
	
	/**
	 * Builds the bean from the attributes of a SQL ResultSet row,
	 * including its description and parent group.
	 * 
	 * @param rs
	 * @throws SQLException
	 * @throws BlException
	 */
	@JsonCreator
	public SmartGroupBean(ResultSet rs) throws SQLException, BlException {
		super(rs);
		this.description = rs.getString("description");
		// getParentPath runs inside this constructor, before any subclass constructor body or
		// field initializer runs, so overrides must not rely on subclass fields. JDBC getInt
		// returns 0 for SQL NULL, so a missing parent type arrives as 0.
		this.parent = getParentPath(rs.getInt("parent_group_id"), rs.getInt("parent_group_type_id"));
	}

	@JsonCreator
	public SmartGroupBean(Integer parentGroupId, Integer typeId, String name)
			throws SQLException, BlException {
		// getParentPath implementations use this constructor to build parent beans. It does not
		// call getParentPath, so building a parent never climbs further up the tree.
		super(parentGroupId, new ObjectTypeBean(typeId.intValue(), name));
	}
	
	protected abstract IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId) throws BlException, SQLException;
	
	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public IGroupTypeBean getParent() {
		return parent;
	}

	public void setParent(IGroupTypeBean parent) {
		this.parent = parent;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
