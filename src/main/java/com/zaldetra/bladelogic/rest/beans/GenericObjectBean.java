/*
 * Mutable holder for an object's ID, name, version ID and type. IGenericObject directs Jackson to
 * deserialize into this class, and the JSON names and order come from that interface's
 * annotations.
 */
package com.zaldetra.bladelogic.rest.beans;

import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

public class GenericObjectBean implements IGenericObject {
    private Integer id;

    private String name;

    /**
     * May be null, and is then left out of serialized JSON because of the interface's NON_NULL
     * setting.
     */
    private Integer versionId;

    private ObjectTypeBean objectType;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getVersionId() {
        return versionId;
    }

    @Override
    public ObjectTypeBean getObjectType() {
        return objectType;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public void setObjectType(ObjectTypeBean objectType) {
        this.objectType = objectType;
    }


}
