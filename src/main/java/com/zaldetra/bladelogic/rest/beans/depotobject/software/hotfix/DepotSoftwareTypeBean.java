/*
 * Read-only from outside: id, name and location are set once in the constructor and the class has
 * no setters, so a changed value needs a new instance.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

public class DepotSoftwareTypeBean implements IDepotSoftwareTypeBean {

    private Integer id;
    private String name;
    private String location;

    public DepotSoftwareTypeBean(Integer id, String name, String location) {
        super();
        this.id = id;
        this.name = name;
        this.location = location;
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
    public String getLocation() {
        return location;
    }

}
