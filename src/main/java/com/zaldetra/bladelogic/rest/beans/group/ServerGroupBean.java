/*
 * Turns a server group into a REST bean, and also implements IServerGroup. It can be built empty,
 * from an id, from a database row, from an id with object type details, or from a platform Group.
 * Only the row and Group constructors set the description and a parent. That parent is made by the
 * id-only constructor and so has null description and parent itself. Qualified names are resolved
 * through GroupFactory with the fixed code 5003.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ServerGroupBean extends GroupBean implements IGroupParentBean, IServerGroup {
	private String description;
	private IGroupParentBean parent;
	
	/**
	 * Runs GroupBean's no-argument constructor; every field here stays null.
	 */
	public ServerGroupBean() {
		
	}
	
	public ServerGroupBean(Integer groupId) throws SQLException, BlException {
		super(groupId);
	}

	public ServerGroupBean(ResultSet row) throws SQLException, BlException {
		super(row);
		this.description = row.getString("description");
		// If parent_group_id is SQL NULL, getInt returns 0 and the parent bean gets id 0.
		this.parent = new ServerGroupBean(row.getInt("parent_group_id"));
	}
	
	public ServerGroupBean(Integer parentGroupId, Integer objectTypeId, String displayName) throws BlException, SQLException {
		// Sets neither description nor parent, so getDescription and getParent return null for
		// such beans.
		super(parentGroupId, new ObjectTypeBean(objectTypeId, displayName));
	}
	
	
	public ServerGroupBean(Group group) throws BlException, SQLException {
		super(group.getGroupId(), group.getName());
		this.description = group.getDescription();
		// Builds the parent from the Group's parent id through the id-only constructor, so it
		// carries no description.
		this.parent = new ServerGroupBean(group.getParentGroupId());
	}

	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.GroupBean#getGroupPath(int)
	 */
	@Override
	protected String getGroupPath(int id)  throws BlException{
		// Passes the fixed code 5003 and the id to the GroupFactory singleton to get the qualified
		// name.
		return GroupFactory.getInstance().getQualifiedGroupName(5003, id);
	}
	
	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.IGroupBean#getDescription()
	 */
	public String getDescription() {
		return this.description;
	}

	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.IGroupBean#getParent()
	 */
	public IGroupBean getParent() {
		return this.parent;
	}
	

}
