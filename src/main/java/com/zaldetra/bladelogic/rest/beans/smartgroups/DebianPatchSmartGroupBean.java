/*
 * Debian patch variant of the smart group bean. Its paths come from GroupFactory under type 5049,
 * and getParentPath picks the parent bean class from the parent's type id. The result is null when
 * neither id matches.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.DebianPatchGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DebianPatchSmartGroupBean extends SmartGroupBean {

	public DebianPatchSmartGroupBean(ResultSet rs) throws SQLException,
			BlException {
		super(rs);
	}

	public DebianPatchSmartGroupBean(Integer parentGroupId, Integer typeId,
			String displayName) throws BlException, SQLException {
		super(parentGroupId, typeId, displayName);
	}

	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5049, groupId);
	}

	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId)
			throws BlException, SQLException {
		IGroupTypeBean groupBean = null;
		// Type 35 gives a Debian patch smart group using 5049, which matches getGroupPath. Type 25
		// gives a DebianPatchGroupBean built with 7042. ModelTypeEnum supplies the display name
		// for whichever type is chosen.
		if(parentGroupTypeId.intValue() == 35){
			groupBean = new DebianPatchSmartGroupBean(parentGroupId,5049,ModelTypeEnum.getModelTypeByValue(5049).getDisplayName());
		} else if(parentGroupTypeId.intValue() == 25){
			groupBean = new DebianPatchGroupBean(parentGroupId,7042,ModelTypeEnum.getModelTypeByValue(7042).getDisplayName());
		}
		return groupBean;
	}

}
