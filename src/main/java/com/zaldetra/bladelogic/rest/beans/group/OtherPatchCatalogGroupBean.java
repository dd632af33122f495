/*
 * Represents an other-type patch catalog group with a description and a parent on top of
 * GroupBean's fields. GroupBeanFactory creates it for type 7011 through the id-only constructor.
 * Although it implements IDepotGroup, that interface deserializes into DepotGroupBean, and this
 * class has no no-arg constructor.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class OtherPatchCatalogGroupBean extends GroupBean implements IGroupParentBean,IDepotGroup  {
	private String description;
	private IGroupParentBean parent;

	public OtherPatchCatalogGroupBean(Integer group_id) throws SQLException,
			BlException {
		super(group_id);
	}

	public OtherPatchCatalogGroupBean(ResultSet aRIDbRow) throws SQLException,
			BlException {
		super(aRIDbRow);

		this.description = aRIDbRow.getString("description");
		// The id-only constructor used for the parent sets no description or parent, so the parent
		// chain here is one level deep.
		this.parent = new OtherPatchCatalogGroupBean(
				aRIDbRow.getInt("parent_group_id"));
	}

	public OtherPatchCatalogGroupBean(Group aGroup) throws BlException,
			SQLException {
		super(aGroup.getGroupId(), aGroup.getName());
		this.description = aGroup.getDescription();
		this.parent = new OtherPatchCatalogGroupBean(aGroup.getParentGroupId());
	}

	public OtherPatchCatalogGroupBean(Integer group_id, int typeId,
			String displayName) throws BlException, SQLException {
		super(group_id, new ObjectTypeBean(typeId, displayName));
	}

	/**
	 * GroupBean calls this during construction, before this class's fields are set, so it may use
	 * only group_id and the constant.
	 */
	@Override
	protected String getGroupPath(int group_id) throws BlException {
		// object type used to resolve the path of other patch catalog groups
		return GroupFactory.getInstance().getQualifiedGroupName(
				7035, group_id);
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
