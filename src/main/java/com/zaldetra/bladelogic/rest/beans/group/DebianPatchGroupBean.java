/*
 * Turns a Debian patch group into a REST bean that adds a description and a parent to the id, name
 * and path held by GroupBean. Each constructor passes through a GroupBean constructor that
 * resolves the path with getGroupPath. That call happens before this class's own fields are
 * assigned.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DebianPatchGroupBean extends GroupBean implements IGroupParentBean {
	private String description;
	private IGroupParentBean parent;

	public DebianPatchGroupBean(Integer group_id) throws SQLException, BlException {
		super(group_id);
	}
	
	public DebianPatchGroupBean(ResultSet aRIDbRow) throws SQLException, BlException {
		super(aRIDbRow);

		this.description = aRIDbRow.getString("description");
		// The parent is made with the id-only constructor, so its own parent and description stay
		// unset. Its name is fetched from the group service by id.
		this.parent = new DebianPatchGroupBean(aRIDbRow.getInt("parent_group_id"));
	}

	public DebianPatchGroupBean(Group aGroup) throws BlException, SQLException {
		super(aGroup.getGroupId(), aGroup.getName());
		this.description = aGroup.getDescription();
		this.parent = new DebianPatchGroupBean(aGroup.getParentGroupId());
	}
	
	public DebianPatchGroupBean(Integer group_id, int typeId, String displayName) throws BlException, SQLException {
		super(group_id, new ObjectTypeBean(typeId, displayName));
	}

	
	/**
	 * Invoked by the superclass constructor, so only the argument and the constant are usable
	 * here, not instance fields.
	 */
	@Override
	protected String getGroupPath(int group_id) throws BlException {
		// object type of Debian patch groups
		return GroupFactory.getInstance().getQualifiedGroupName(
				7042, group_id);
	}


	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public IGroupBean getParent() {
		return this.parent;
	}
}
