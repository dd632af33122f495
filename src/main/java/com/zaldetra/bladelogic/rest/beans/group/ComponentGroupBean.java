/*
 * Represents one component group for the REST layer. GroupBean stores the id, name and path, and
 * this class keeps a description and a single parent level. Every constructor leads into
 * GroupBean, which fills the path through getGroupPath during construction.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ComponentGroupBean extends GroupBean implements IGroupParentBean {
	private String description;
	private IGroupParentBean parent;

	public ComponentGroupBean(Integer group_id) throws SQLException, BlException {
		super(group_id);
	}
	
	public ComponentGroupBean(ResultSet aRIDbRow) throws SQLException, BlException {
		super(aRIDbRow);

		this.description = aRIDbRow.getString("description");
		// The parent gets only id, name and path, because the id-only constructor assigns no
		// description or parent. Building it triggers one name lookup and one path lookup for the
		// parent id.
		this.parent = new ComponentGroupBean(aRIDbRow.getInt("parent_group_id"));
	}

	public ComponentGroupBean(Group aGroup) throws BlException, SQLException {
		super(aGroup.getGroupId(), aGroup.getName());
		this.description = aGroup.getDescription();
		this.parent = new ComponentGroupBean(aGroup.getParentGroupId());
	}
	
	public ComponentGroupBean(Integer group_id, int typeId, String displayName) throws BlException, SQLException {
		super(group_id, new ObjectTypeBean(typeId, displayName));
	}

	
	/**
	 * Runs during GroupBean's constructor, before description and parent exist, so it must depend
	 * on nothing but group_id.
	 */
	@Override
	protected String getGroupPath(int group_id) throws BlException {
		// object type of component groups
		return GroupFactory.getInstance().getQualifiedGroupName(
				5014, group_id);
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
