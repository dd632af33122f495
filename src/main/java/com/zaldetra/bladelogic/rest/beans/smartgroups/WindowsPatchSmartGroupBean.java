/*
 * Models a Windows patch smart group, with construction delegated to SmartGroupBean. getGroupPath
 * looks up the qualified name under model type 5017. getParentPath maps the parent group's type to
 * either another smart group bean or a WindowsPatchCatalogGroupBean, and yields null for anything
 * else.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.group.WindowsPatchCatalogGroupBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/*
  Bean class for windows patch smart groups
 */
public class WindowsPatchSmartGroupBean extends SmartGroupBean
{
    public WindowsPatchSmartGroupBean(ResultSet rs) throws SQLException, BlException
    {
        super(rs);
    }
    public WindowsPatchSmartGroupBean(Integer parentGroupId, Integer typeId, String displayName) throws BlException, SQLException
    {
        super(parentGroupId, typeId, displayName);
    }
    @Override
    protected String getGroupPath(int groupId) throws BlException
    {
        // Model type 5017 is fixed here, not taken from the bean's typeId.
        return GroupFactory.getInstance().getQualifiedGroupName(5017, groupId);
    }
    @Override
    protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId) throws BlException, SQLException
    {
        IGroupTypeBean groupBean = null;
        // The Integer is unboxed for the comparison, so a null parentGroupTypeId throws
        // NullPointerException. Type 30 produces a smart parent, and type 22 a catalog group
        // parent under model type 5022, each labelled with its model type's display name.
        if(parentGroupTypeId == 30)
        {
            groupBean = new WindowsPatchSmartGroupBean(parentGroupId, 5017, ModelTypeEnum.getModelTypeByValue(5017).getDisplayName());
        }
        else if(parentGroupTypeId == 22)
        {
            groupBean = new WindowsPatchCatalogGroupBean(parentGroupId, 5022, ModelTypeEnum.getModelTypeByValue(5022).getDisplayName());
        }
        // Null for parent types other than 30 and 22.
        return groupBean;
    }
}
