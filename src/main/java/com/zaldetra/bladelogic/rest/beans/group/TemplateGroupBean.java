/*
 * Turns a template group into a REST bean built empty, from an id, a database row, a platform
 * Group or an id with object type. Unlike its sibling beans, its empty and id-only constructors
 * set the description to an empty string and the parent to null. The row and Group constructors
 * build the parent through the id-only constructor, so that parent has an empty description and no
 * parent. Public setters let callers replace the parent and description after construction, and
 * names resolve through GroupFactory with the fixed code 5008.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * @see GroupBean
 */

public class TemplateGroupBean extends GroupBean implements IGroupParentBean {

	private String description;
	private IGroupParentBean parent;

	public TemplateGroupBean() {
		super();
		
		// Starts with an empty description instead of null; the id-only constructor does the same.
		this.description = "";
		this.parent = null;
	}

	public TemplateGroupBean(Integer id) throws SQLException, BlException {
		super(id);
		this.description = "";
		// Parent beans made by the row and Group constructors come through here, so each one ends
		// with a null parent.
		this.parent = null;
	}

	public TemplateGroupBean(ResultSet row) throws SQLException, BlException {
		super(row);
		// The parent is built before the description is read; getInt turns a SQL NULL
		// parent_group_id into 0, giving a parent with id 0.
		this.parent = new TemplateGroupBean(row.getInt("parent_group_id"));
		this.description = row.getString("description");
	}

	public TemplateGroupBean(Group group) throws BlException, SQLException {

		super(group.getGroupId(), group.getName());
		this.parent = new TemplateGroupBean(group.getParentGroupId());
		this.description = group.getDescription(); 

	}
	
	/**
	 * @param groupId
	 * @param objectTypeId
	 * @param displayName
	 * @throws BlException
	 * @throws SQLException
	 */
	public TemplateGroupBean(Integer groupId, int objectTypeId, String displayName) throws BlException, SQLException {
		// Does not set the fields, so unlike the empty and id-only constructors, description and
		// parent stay null.
		super(groupId, new ObjectTypeBean(objectTypeId, displayName));
	}

	/* (non-Javadoc)
	 * @see com.zaldetra.bladelogic.rest.beans.group.GroupBean#getGroupPath(int)
	 */
	@Override
	protected String getGroupPath(int id) throws BlException {
		// Passes the fixed code 5008 and the id to the GroupFactory singleton to get the qualified
		// name.
		return GroupFactory.getInstance().getQualifiedGroupName(5008, id);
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
	
	/**
	 * 
	 * @param parent
	 */
	public void setParent(IGroupParentBean parent) {
		// Replaces the parent built by a constructor; passing null makes getParent return null.
		this.parent = parent;
	}
	
	/**
	 * 
	 * @param desc
	 */
	public void setDescription(String desc) {
		// Overwrites any description set by a constructor; null is stored as given.
		this.description = desc;
	}
}
