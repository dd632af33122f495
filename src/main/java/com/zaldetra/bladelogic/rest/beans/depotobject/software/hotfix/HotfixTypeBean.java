/*
 * Implements IHotfixType by storing the ID, name and value ID given to the constructor and
 * returning them unchanged. There are no setters, so the values never change afterwards.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

public class HotfixTypeBean implements IHotfixType {

    private Integer id;
    private String name;
    private Integer blValueId;

    public HotfixTypeBean(Integer id, String name, Integer blValueId) {
        super();
        this.id = id;
        this.name = name;
        this.blValueId = blValueId;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Integer getBlValueId() {
        return blValueId;
    }

}
