/*
 * Turns an Ubuntu patch catalog group into a REST bean, built from an id, a database row, a
 * platform Group, or an id plus object type. It also implements IDepotGroup. The row and Group
 * constructors store the description and make the parent a second bean of this class. They make it
 * through the id-only constructor, which sets neither field, so the parent's description and
 * parent are null. Qualified names are looked up through GroupFactory with the fixed code 7042.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class UbuntuPatchCatalogGroupBean extends GroupBean implements IGroupParentBean, IDepotGroup {

	private String description;
	/**
	 * Null except after the row or Group constructor; getParent exposes it as an IGroupBean.
	 */
	private IGroupParentBean parent;
	

	/**
	 * @param parentId
	 * @throws SQLException
	 * @throws BlException
	 */
	public UbuntuPatchCatalogGroupBean(Integer parentId) throws SQLException, BlException {
		// Forwards only the id, leaving both local fields null; the other constructors use it to
		// create parent beans.
		super(parentId);
	}

	/**
	 * @param row
	 */
	public UbuntuPatchCatalogGroupBean(ResultSet row) throws SQLException, BlException {
		super(row);
		this.description = row.getString("description");
		// getInt returns 0 when parent_group_id is SQL NULL, so the parent bean then has id 0.
		this.parent = new UbuntuPatchCatalogGroupBean(row.getInt("parent_group_id"));
	}

	/**
	 * @param group
	 * @throws SQLException 
	 */
	public UbuntuPatchCatalogGroupBean(Group group) throws BlException, SQLException {
		super(group.getGroupId(), group.getName());
		this.description = group.getDescription();
		// Builds the parent from the Group's parent id rather than from a database column.
		this.parent = new UbuntuPatchCatalogGroupBean(group.getParentGroupId());
	}
	
	/**
	 * @param groupId
	 * @param objectTypeId
	 * @param displayName
	 * @throws BlException 
	 * @throws SQLException 
	 */
	public UbuntuPatchCatalogGroupBean(Integer groupId, int objectTypeId, String displayName) throws BlException, SQLException {
		// Creates the object type from the two values; description and parent are not set.
		super(groupId, new ObjectTypeBean(objectTypeId, displayName));
	}

	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.GroupBean#getGroupPath(int)
	 */
	@Override
	protected String getGroupPath(int id) throws BlException {
		// Resolves the qualified name by handing the fixed code 7042 and the id to the
		// GroupFactory singleton.
		return GroupFactory.getInstance().getQualifiedGroupName(7042, id);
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
