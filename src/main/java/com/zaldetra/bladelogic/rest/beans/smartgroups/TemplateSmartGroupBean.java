/*
 * Models a component template smart group on top of SmartGroupBean, which handles construction.
 * getGroupPath names groups under model type 5016. getParentPath chooses between a static
 * TemplateGroupBean and another TemplateSmartGroupBean, depending on the parent's group type.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.group.TemplateGroupBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/*
  Bean class for component template smart groups
 */
public class TemplateSmartGroupBean extends SmartGroupBean
{
    public TemplateSmartGroupBean(ResultSet rs) throws SQLException, BlException
    {
        super(rs);
    }
    public TemplateSmartGroupBean(Integer parentGroupId, Integer typeId, String displayName) throws BlException, SQLException
    {
        super(parentGroupId, typeId, displayName);
    }
    @Override
    protected String getGroupPath(int groupId) throws BlException
    {
        // Uses model type 5016 regardless of the typeId held by this instance.
        return GroupFactory.getInstance().getQualifiedGroupName(5016, groupId);
    }

    @Override
    protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId) throws BlException, SQLException
    {
        IGroupTypeBean groupBean = null;
        // Unboxes parentGroupTypeId, so null throws NullPointerException. Here the static case
        // comes first: type 7 maps to TemplateGroupBean with model type 5008, and type 13 maps to
        // a smart parent with model type 5016.
        if(parentGroupTypeId == 7)
        {
            groupBean = new TemplateGroupBean(parentGroupId, 5008, ModelTypeEnum.getModelTypeByValue(5008).getDisplayName());
        }
        else if(parentGroupTypeId == 13)
        {
            groupBean = new TemplateSmartGroupBean(parentGroupId, 5016, ModelTypeEnum.getModelTypeByValue(5016).getDisplayName());
        }
        // Null when the parent type is neither 7 nor 13; for example, 30 gives null.
        return groupBean;
    }
}
