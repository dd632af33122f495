/*
 * Turns a Solaris patch group into a REST bean, built from an id, a database row, a platform
 * Group, or an id plus object type. The row and Group constructors fill the description and make a
 * parent bean of this class from the parent group id. Because that parent comes from the id-only
 * constructor, its description and parent are null, and getParent chains go one level deep.
 * Qualified names come from GroupFactory with the fixed code 5021.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SolarisPatchGroupBean extends GroupBean implements IGroupParentBean {
	private String description;
	
	/**
	 * Null unless the row or Group constructor built it; getParent returns it unchanged.
	 */
	private IGroupParentBean parent;

	/**
	 * @param parentId
	 * @throws SQLException
	 * @throws BlException
	 */
	public SolarisPatchGroupBean(Integer parentId) throws SQLException, BlException {
		// Leaves description and parent null; the row and Group constructors use this to make
		// parent beans.
		super(parentId);
	}

	/**
	 * @param row
	 */
	public SolarisPatchGroupBean(ResultSet row) throws SQLException, BlException {
		super(row);
		this.description = row.getString("description");
		// getInt maps a SQL NULL parent_group_id to 0, so a top-level row still gets a parent bean
		// with id 0.
		this.parent = new SolarisPatchGroupBean(row.getInt("parent_group_id"));
	}

	/**
	 * @param group
	 * @throws SQLException 
	 */
	public SolarisPatchGroupBean(Group group) throws BlException, SQLException {
		super(group.getGroupId(), group.getName());
		this.description = group.getDescription();
		// Copies the description first, then builds the parent from the Group's parent id.
		this.parent = new SolarisPatchGroupBean(group.getParentGroupId());
	}
	
	/**
	 * @param groupId
	 * @param objectTypeId
	 * @param displayName
	 * @throws BlException 
	 * @throws SQLException 
	 */
	public SolarisPatchGroupBean(Integer groupId, int objectTypeId, String displayName) throws BlException, SQLException {
		// Combines the type id and display name into an ObjectTypeBean for GroupBean; description
		// and parent stay null.
		super(groupId, new ObjectTypeBean(objectTypeId, displayName));
	}

	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.GroupBean#getGroupPath(int)
	 */
	@Override
	protected String getGroupPath(int id) throws BlException {
		// Looks up the qualified name of the id through the GroupFactory singleton with the fixed
		// code 5021.
		return GroupFactory.getInstance().getQualifiedGroupName(5021, id);
	}
	
	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.IGroupBean#getDescription()
	 */
	@Override
	public String getDescription() {
		return this.description;
	}

	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.IGroupBean#getParent()
	 */
	@Override
	public IGroupBean getParent() {
		return this.parent;
	}

}
