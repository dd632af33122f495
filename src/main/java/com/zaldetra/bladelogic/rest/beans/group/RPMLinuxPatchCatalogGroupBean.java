/*
 * Turns a patch catalog group into a REST bean, built from an id, a database row, a platform Group
 * object, or an id plus an object type. The row and Group constructors also take the description
 * and build the parent as a second bean of this class. They build it through the id-only
 * constructor, which sets neither description nor parent, so the chain of parents reaches only one
 * level. Qualified names come from GroupFactory using the fixed code 7045.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RPMLinuxPatchCatalogGroupBean extends GroupBean implements IGroupParentBean, IDepotGroup {
	private String description;
	/**
	 * Set only by the row and Group constructors, and null otherwise; getParent hands it out as an
	 * IGroupBean.
	 */
	private IGroupParentBean parent;

	public RPMLinuxPatchCatalogGroupBean(int id) throws BlException, SQLException {
		super(id);
	}

	public RPMLinuxPatchCatalogGroupBean(ResultSet row) throws BlException, SQLException {
		super(row);
		this.description = row.getString("description");
		// A SQL NULL parent_group_id reads as 0 through getInt, so even a row with no parent gets
		// a parent bean, with id 0.
		this.parent = new RPMLinuxPatchCatalogGroupBean(row.getInt("parent_group_id"));
	}

	public RPMLinuxPatchCatalogGroupBean(Group group) throws BlException, SQLException {
		super(group.getGroupId(), group.getName());
		this.description = group.getDescription();
		this.parent = new RPMLinuxPatchCatalogGroupBean(group.getParentGroupId());

	}

	/* non- javadoc
	 * @see com.zaldetra.bladelogic.rest.beans.group.GroupBean#getGroupPath(int)
	 */
	@Override
	protected String getGroupPath(int id) throws BlException {
		// Looks up the qualified name of any group id by passing the fixed code 7045 to the
		// GroupFactory singleton as the first argument.
		return GroupFactory.getInstance().getQualifiedGroupName(7045, id);
	}
	

	public RPMLinuxPatchCatalogGroupBean(Integer groupId, int objectTypeId, String displayName)
			throws BlException, SQLException {
		// Builds the object type from the two values, leaving description and parent null.
		super(groupId, new ObjectTypeBean(objectTypeId, displayName));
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
