/*
 * Exposes a device group as a REST bean built only from an id. Both constructors fetch the name
 * from the group service and resolve the path through getGroupPath.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.SQLException;

public class DeviceGroupBean extends GroupBean   implements IGroupParentBean {

	private String  description;
	private IGroupParentBean parent;

		
	public DeviceGroupBean(Integer group_id) throws SQLException, BlException {
		super(group_id);
	}
	
	/**
	 * The same as the id-only constructor, plus a type object made from typeId and displayName,
	 * which GroupBean keeps for the type property.
	 */
	public DeviceGroupBean(Integer group_id, int typeId, String displayName) throws BlException, SQLException {
		super(group_id, new ObjectTypeBean(typeId, displayName));
	}

	@Override
	protected String getGroupPath(int group_id) throws BlException {
		// object type of device groups
		return GroupFactory.getInstance().getQualifiedGroupName(
				5043,group_id);
	}

	@Override
	public String getDescription() {
		
		return description;
	}

	@Override
	public IGroupBean getParent() {
		return parent;
	}
}
