/*
 * Red Hat patch variant of the smart group bean. GroupFactory resolves its path under type 5018,
 * and getParentPath turns the parent's type id into a smart group bean or a catalog group bean.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.group.RedhatPatchCatalogGroupBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RedhatPatchSmartGroupBean extends SmartGroupBean {

	public RedhatPatchSmartGroupBean(ResultSet rs) throws SQLException,
			BlException {
		super(rs);
	}

	public RedhatPatchSmartGroupBean(Integer parentGroupId, Integer typeId,
			String displayName) throws BlException, SQLException {
		super(parentGroupId, typeId, displayName);
	}

	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5018, groupId);
	}

	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId)
			throws BlException, SQLException {
		IGroupTypeBean groupBean = null;
		// Type 31 gives a smart group parent with 5018, and type 20 gives a
		// RedhatPatchCatalogGroupBean with 5020. Any other id returns null, which the NON_NULL
		// rule on the base class leaves out of the JSON.
		if(parentGroupTypeId.intValue() == 31){
			groupBean = new RedhatPatchSmartGroupBean(parentGroupId,5018,ModelTypeEnum.getModelTypeByValue(5018).getDisplayName());
		} else if(parentGroupTypeId.intValue() == 20){
			groupBean = new RedhatPatchCatalogGroupBean(parentGroupId,5020,ModelTypeEnum.getModelTypeByValue(5020).getDisplayName());
		}
		return groupBean;
	}

}
