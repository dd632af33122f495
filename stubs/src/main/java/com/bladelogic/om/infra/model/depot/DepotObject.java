/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.depot;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SBlValueKey;
import com.bladelogic.om.infra.model.base.keys.SBlValueKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectModelKeyImpl;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetClassConstants;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.rbac.BlAcl;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A version of an object of the depot: a row of the depot_object table. */
public class DepotObject extends BlModelObjectImpl {
    /** The columns the constructor reads, in order. */
    public static final String COLUMNS = "depot_object_id, depot_object_version_id, bl_value_id, group_id, object_type_id, bl_acl_id,"
            + " name, description, location, date_created, date_modified, created_by_user_id, modified_by_user_id, created_by_role_id,"
            + " modified_by_role_id, is_external_repository, is_deleted, local_psc_id";

    private final int depotObjectId;
    private final int depotObjectVersionId;
    private final int blValueId;
    private final int groupId;
    private final int objectTypeId;
    private final Integer blAclId;
    private final String name;
    private final String description;
    private final String location;
    private final ImmutableDate dateCreated;
    private final ImmutableDate dateModified;
    private final int createdByUserId;
    private final int modifiedByUserId;
    private final int createdByRoleId;
    private final int modifiedByRoleId;
    private final boolean externalRepository;
    private final boolean deleted;
    private final Integer localParametersClassId;

    public DepotObject(ResultSet rs) throws SQLException {
        depotObjectId = rs.getInt(1);
        depotObjectVersionId = rs.getInt(2);
        blValueId = rs.getInt(3);
        groupId = rs.getInt(4);
        objectTypeId = rs.getInt(5);
        blAclId = (Integer) rs.getObject(6);
        name = rs.getString(7);
        description = rs.getString(8);
        location = rs.getString(9);
        dateCreated = ImmutableDate.from(rs.getTimestamp(10));
        dateModified = ImmutableDate.from(rs.getTimestamp(11));
        createdByUserId = rs.getInt(12);
        modifiedByUserId = rs.getInt(13);
        createdByRoleId = rs.getInt(14);
        modifiedByRoleId = rs.getInt(15);
        externalRepository = rs.getInt(16) == 1;
        deleted = rs.getInt(17) == 1;
        localParametersClassId = (Integer) rs.getObject(18);
    }

    public SDepotObjectKey getDBKey() { return new SDepotObjectModelKeyImpl(depotObjectId, depotObjectVersionId); }

    public int getType() { return objectTypeId; }

    public int getObjectTypeId() { return objectTypeId; }

    public int getDepotObjectId() { return depotObjectId; }

    public int getDepotObjectVersionId() { return depotObjectVersionId; }

    public SBlValueKey getBlValueKey() { return new SBlValueKeyImpl(blValueId); }

    public int getGroupId() { return groupId; }

    public Integer getBlAclId() { return blAclId; }

    public BlAcl getBlAcl() { return blAclId == null ? null : new BlAcl(blAclId); }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public String getLocation() { return location; }

    public ImmutableDate getDateCreated() { return dateCreated; }

    public ImmutableDate getDateModified() { return dateModified; }

    public int getCreatedByUserId() { return createdByUserId; }

    public int getModifiedByUserId() { return modifiedByUserId; }

    public int getCreatedByRoleId() { return createdByRoleId; }

    public int getModifiedByRoleId() { return modifiedByRoleId; }

    public boolean isExternalRepository() { return externalRepository; }

    public boolean isDeleted() { return deleted; }

    /** The class of the object's local parameters, or null when it has none. */
    public PropertySetClass getLocalParametersClass() throws BlException {
        return localParametersClassId == null ? null
                : ServiceService.getInstance().getPropertySetClassService().getCurrentPropertySetClass(localParametersClassId);
    }

    /** The object's own property values (its bl_value_id). */
    public PropertySetInstance getAssociatedInstance() throws BlException {
        return new PropertySetInstance(ServiceService.getInstance().getPropertySetClassService()
                .findPropertySetClassByConstant(PropertySetClassConstants.DEPOT_OBJECT), name);
    }
}
