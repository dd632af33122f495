/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.template;

import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.base.keys.STemplateKey;
import com.bladelogic.om.infra.model.base.keys.STemplateModelKeyImpl;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A version of a component template: a row of the template table. */
public class TemplateSvr extends BlModelObjectImpl {
    private final int templateId;
    private final int templateVersionId;
    private final String name;
    private final String description;
    private final int groupId;
    private final Integer blAclId;
    private final int createdByUserId;
    private final String userCreated;
    private final int modifiedByUserId;
    private final String userModified;
    private final ImmutableDate dateCreated;
    private final ImmutableDate dateModified;

    TemplateSvr(ResultSet rs) throws SQLException {
        templateId = rs.getInt("template_id");
        templateVersionId = rs.getInt("template_version_id");
        name = rs.getString("name");
        description = rs.getString("description");
        groupId = rs.getInt("group_id");
        blAclId = (Integer) rs.getObject("bl_acl_id");
        createdByUserId = rs.getInt("created_by_user_id");
        userCreated = rs.getString("created_by_user");
        modifiedByUserId = rs.getInt("modified_by_user_id");
        userModified = rs.getString("modified_by_user");
        dateCreated = ImmutableDate.from(rs.getTimestamp("date_created"));
        dateModified = ImmutableDate.from(rs.getTimestamp("date_modified"));
    }

    public STemplateKey getDBKey() { return new STemplateModelKeyImpl(templateId, templateVersionId); }

    public int getType() { return ModelTypeEnum.TEMPLATE.getIntValue(); }

    public String getName() { return name; }

    public int getTemplateVersionId() { return templateVersionId; }

    public String getDescription() { return description; }

    public int getGroupId() { return groupId; }

    public Integer getBlAclId() { return blAclId; }

    public int getCreatedByUserId() { return createdByUserId; }

    public String getUserCreated() { return userCreated; }

    public int getModifiedByUserId() { return modifiedByUserId; }

    public String getUserModified() { return userModified; }

    public ImmutableDate getDateCreated() { return dateCreated; }

    public ImmutableDate getDateModified() { return dateModified; }
}
