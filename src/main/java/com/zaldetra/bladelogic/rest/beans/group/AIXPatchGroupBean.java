/*
 * Wraps one AIX patch group as a REST bean, taking id, name and path from GroupBean and adding a
 * description and a parent. Every constructor here reaches a GroupBean constructor that resolves
 * the path through getGroupPath. That override therefore runs before this class has set its own
 * fields.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class AIXPatchGroupBean extends GroupBean implements IGroupParentBean {
	private String description;
	private IGroupParentBean parent;

	public AIXPatchGroupBean(Integer group_id) throws SQLException, BlException {
		super(group_id);
	}
	
	public AIXPatchGroupBean(ResultSet aRIDbRow) throws SQLException, BlException {
		super(aRIDbRow);

		this.description = aRIDbRow.getString("description");
		// The parent comes from the id-only constructor, which sets no description or parent of
		// its own. The chain stops one level up, and the parent's name comes from a group service
		// lookup.
		this.parent = new AIXPatchGroupBean(aRIDbRow.getInt("parent_group_id"));
	}

	public AIXPatchGroupBean(Group aGroup) throws BlException, SQLException {
		super(aGroup.getGroupId(), aGroup.getName());
		this.description = aGroup.getDescription();
		this.parent = new AIXPatchGroupBean(aGroup.getParentGroupId());
	}
	
	public AIXPatchGroupBean(Integer group_id, int typeId, String displayName) throws BlException, SQLException {
		super(group_id, new ObjectTypeBean(typeId, displayName));
	}

	
	/**
	 * Called from inside the superclass constructor, so it may use only its argument and the
	 * constant, never this class's fields.
	 */
	@Override
	protected String getGroupPath(int group_id) throws BlException {
		// object type of AIX patch groups
		return GroupFactory.getInstance().getQualifiedGroupName(
				7037, group_id);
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
