/*
 * RPM Linux patch variant of the smart group bean. Its path comes from GroupFactory under type
 * 5065, and getParentPath builds a parent bean whose class depends on the parent's type id.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.group.RPMLinuxPatchGroupBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RPMLinuxPatchSmartGroupBean extends SmartGroupBean {

	public RPMLinuxPatchSmartGroupBean(ResultSet rs) throws SQLException,
			BlException {
		super(rs);
	}

	public RPMLinuxPatchSmartGroupBean(Integer parentGroupId, Integer typeId,
			String displayName) throws BlException, SQLException {
		super(parentGroupId, typeId, displayName);
	}

	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5065, groupId);
	}

	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId)
			throws BlException, SQLException {
		IGroupTypeBean groupBean = null;
		// Type 36 gives a smart group parent with 5065, the same value getGroupPath uses. Type 26
		// gives an RPMLinuxPatchGroupBean with 7045. Other ids return null, so no parent is
		// serialized.
		if(parentGroupTypeId.intValue() == 36){
			groupBean = new RPMLinuxPatchSmartGroupBean(parentGroupId,5065,ModelTypeEnum.getModelTypeByValue(5065).getDisplayName());
		} else if(parentGroupTypeId.intValue() == 26){
			groupBean = new RPMLinuxPatchGroupBean(parentGroupId,7045,ModelTypeEnum.getModelTypeByValue(7045).getDisplayName());
		}
		return groupBean;
	}

}
