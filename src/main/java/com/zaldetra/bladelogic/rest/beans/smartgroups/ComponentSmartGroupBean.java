/*
 * Component variant of the smart group bean. Both constructors hand off to SmartGroupBean.
 * getGroupPath asks GroupFactory for the qualified name under type 5015. getParentPath maps the
 * parent's type id to a component group bean or a component smart group bean, and returns null for
 * any other id.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.ComponentGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ComponentSmartGroupBean extends SmartGroupBean {

	public ComponentSmartGroupBean(ResultSet rs) throws BlException,
			SQLException {
		super(rs);
	}

	public ComponentSmartGroupBean(Integer parentGroupId, Integer typeId,
			String name) throws BlException, SQLException {
		super(parentGroupId, typeId, name);
	}

	@Override
	protected String getGroupPath(int groupId) throws BlException {
		return GroupFactory.getInstance().getQualifiedGroupName(5015, groupId);
	}

	@Override
	protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId)
			throws BlException, SQLException {
		IGroupTypeBean groupBean = null;
		// Type 11 gives a ComponentGroupBean built with 5014. Type 12 gives a smart group built
		// with 5015, the same value getGroupPath uses. A null Integer would throw
		// NullPointerException at intValue.
		if(parentGroupTypeId.intValue() == 11){
			groupBean = new ComponentGroupBean(parentGroupId,5014,ModelTypeEnum.getModelTypeByValue(5014).getDisplayName());
		} else if(parentGroupTypeId.intValue() == 12){
			groupBean = new ComponentSmartGroupBean(parentGroupId,5015,ModelTypeEnum.getModelTypeByValue(5015).getDisplayName());
		}
		return groupBean;
	}
	
}
