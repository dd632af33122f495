/*
 * Represents a depot group for the REST layer, with a description and a parent on top of
 * GroupBean's id, name and path. It also implements IDepotGroup, whose JsonDeserialize points at
 * this class. Jackson therefore creates it with the no-arg constructor and fills it through the
 * setters. The other constructors differ only in where id, name and description come from.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotGroupBean extends GroupBean implements IGroupParentBean,IDepotGroup {
	private String description;
	private IGroupParentBean parent;

	
	/**
	 * Leaves every field null and performs no service or path lookup. Id and path arrive later
	 * through setGroupId and setPath.
	 */
	public DepotGroupBean(){
		super();
	}
	public DepotGroupBean(Integer group_id) throws SQLException, BlException {
		super(group_id);
	}
	
	/**
	 * Uses the name as given, so no group service lookup happens, but the path is still resolved
	 * from the id.
	 */
	public DepotGroupBean(Integer group_id, String group_name) throws BlException, SQLException {
		super(group_id, group_name);
	}

	public DepotGroupBean(ResultSet aRIDbRow) throws SQLException, BlException {
		super(aRIDbRow);
		
		this.description = aRIDbRow.getString("description");
		this.parent = new DepotGroupBean(aRIDbRow.getInt("parent_group_id"));
	}

	public DepotGroupBean( Group aGroup) throws BlException, SQLException {
		super(aGroup.getGroupId(), aGroup.getName());
		this.description = aGroup.getDescription();
		// The parent is one level deep: the id-only constructor fills only id, name and path.
		this.parent = new DepotGroupBean(aGroup.getParentGroupId());
	}
	
	public DepotGroupBean( Integer group_id, int typeId, String displayName) throws BlException, SQLException {
		super(group_id, new ObjectTypeBean(typeId, displayName));
	}

	@Override
	protected String getGroupPath(int group_id) throws BlException {
		// object type of depot groups
		return GroupFactory.getInstance().getQualifiedGroupName(
				5001, group_id);
	}
	
	@Override
	public String getDescription() {
		return description;
	}
	@Override
	public IGroupBean getParent() {
		return parent;
	}
}
