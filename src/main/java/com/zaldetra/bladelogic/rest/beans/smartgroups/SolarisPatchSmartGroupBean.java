/*
 * Models a Solaris patch smart group for the REST layer, and leaves construction from a query row,
 * or from a parent id, type id and display name, to SmartGroupBean. The two overrides supply the
 * type-specific parts: getGroupPath resolves a qualified name under model type 5019, and
 * getParentPath maps the parent's group type to a smart or static parent bean.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.zaldetra.bladelogic.rest.beans.group.SolarisPatchGroupBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/*
  Bean class for solaris patch smart groups
 */
public class SolarisPatchSmartGroupBean extends SmartGroupBean
{
    public SolarisPatchSmartGroupBean(ResultSet rs) throws SQLException, BlException
    {
        super(rs);
    }

    public SolarisPatchSmartGroupBean(Integer parentGroupId, Integer typeId, String displayName) throws BlException, SQLException
    {
        super(parentGroupId, typeId, displayName);
    }

    @Override
    protected String getGroupPath(int groupId) throws BlException
    {
        // Queries the GroupFactory singleton with model type 5019, whatever typeId this bean was
        // built with.
        return GroupFactory.getInstance().getQualifiedGroupName(5019, groupId);
    }
    @Override
    protected IGroupTypeBean getParentPath(Integer parentGroupId, Integer parentGroupTypeId) throws BlException, SQLException
    {
        IGroupTypeBean groupBean = null;
        // The comparison unboxes parentGroupTypeId, so a null value throws NullPointerException.
        // Type 32 yields a smart group parent and type 21 a static Solaris patch group parent.
        if(parentGroupTypeId == 32)
        {
            groupBean = new SolarisPatchSmartGroupBean(parentGroupId, 5019, ModelTypeEnum.getModelTypeByValue(5019).getDisplayName());
        }
        else if(parentGroupTypeId == 21)
        {
            groupBean = new SolarisPatchGroupBean(parentGroupId, 5021, ModelTypeEnum.getModelTypeByValue(5021).getDisplayName());
        }
        // Null for any other parent type, for example 7.
        return groupBean;
    }
}
