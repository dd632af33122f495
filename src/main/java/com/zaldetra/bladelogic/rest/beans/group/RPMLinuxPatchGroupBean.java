/*
 * Turns a patch group into a REST bean in four ways: from an id, a database row, a platform Group,
 * or an id with an object type. Only the row and Group constructors fill in the description and
 * the parent. The parent is a second bean of this class made from the parent group id by the
 * id-only constructor, which leaves its own description and parent null, so walking getParent
 * stops after one step. getGroupPath uses the same fixed code, 7045, as the RPM catalog group
 * bean.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RPMLinuxPatchGroupBean extends GroupBean implements IGroupParentBean {
	private String description;
	private IGroupParentBean parent;

	/**
	 * @param parentId
	 * @throws SQLException
	 * @throws BlException
	 */
	public RPMLinuxPatchGroupBean(Integer parentId) throws SQLException, BlException {
		// Only hands the id to GroupBean; description and parent stay null.
		super(parentId);
	}

	/**
	 * @param row
	 */
	public RPMLinuxPatchGroupBean(ResultSet row) throws SQLException, BlException {
		super(row);
		this.description = row.getString("description");
		// getInt returns 0 for a SQL NULL, so a row with no parent still yields a parent bean,
		// with id 0; a missing column throws SQLException.
		this.parent = new RPMLinuxPatchGroupBean(row.getInt("parent_group_id"));
	}

	/**
	 * @param group
	 * @throws SQLException 
	 */
	public RPMLinuxPatchGroupBean(Group group) throws BlException, SQLException {
		super(group.getGroupId(), group.getName());
		this.description = group.getDescription();
		// Unlike the row path, this reads the parent id from the Group object rather than from a
		// column.
		this.parent = new RPMLinuxPatchGroupBean(group.getParentGroupId());
	}
	
	/**
	 * @param groupId
	 * @param objectTypeId
	 * @param displayName
	 * @throws BlException 
	 * @throws SQLException 
	 */
	public RPMLinuxPatchGroupBean(Integer groupId, int objectTypeId, String displayName) throws BlException, SQLException {
		// Sets only the id and object type; description and parent stay null.
		super(groupId, new ObjectTypeBean(objectTypeId, displayName));
	}

	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.GroupBean#getGroupPath(int)
	 */
	@Override
	protected String getGroupPath(int id) throws BlException {
		// Asks the GroupFactory singleton for the qualified name of the given id, passing the
		// fixed code 7045 as the first argument.
		return GroupFactory.getInstance().getQualifiedGroupName(7045, id);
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
