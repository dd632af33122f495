/*
 * Models a SUSE patch smart group, and inherits its row-based and parent-based construction from
 * SmartGroupBean. getGroupPath resolves the qualified group name under model type 5024.
 * getParentPath builds the parent bean from the parent's group type and returns null when that
 * type is unrecognised.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.group.SusePatchGroupBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/*
  Bean class for suse patch smart groups
 */
public class SusePatchSmartGroupBean extends SmartGroupBean
{
    public SusePatchSmartGroupBean(ResultSet rs) throws SQLException, BlException
    {
        super(rs);
    }
    public SusePatchSmartGroupBean(Integer parentGroupId, Integer typeId, String displayName) throws BlException, SQLException
    {
        super(parentGroupId, typeId, displayName);
    }
    @Override
    protected String getGroupPath(int groupId) throws BlException
    {
        // Passes model type 5024 on every call, independent of the typeId given to the
        // constructor.
        return GroupFactory.getInstance().getQualifiedGroupName(5024, groupId);
    }
    @Override
    protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId) throws BlException, SQLException
    {
        IGroupTypeBean groupBean = null;
        // Comparing the Integer against an int literal unboxes it, so a null parentGroupTypeId
        // throws NullPointerException. Type 33 becomes a smart parent under model type 5024, and
        // type 23 a static SusePatchGroupBean under model type 7035.
        if(parentGroupTypeId == 33)
        {
            groupBean = new SusePatchSmartGroupBean(parentGroupId, 5024, ModelTypeEnum.getModelTypeByValue(5024).getDisplayName());
        }
        else if(parentGroupTypeId == 23)
        {
            groupBean = new SusePatchGroupBean(parentGroupId, 7035, ModelTypeEnum.getModelTypeByValue(7035).getDisplayName());
        }
        // Stays null unless one of the two branches ran.
        return groupBean;
    }
}
