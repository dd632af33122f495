/*
 * Read-only id and name of a service pack, fixed by the constructor; nothing checks the arguments,
 * so either may be null.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

public class ServicePackBean implements IServicePack {

    private Integer id;
    private String name;

    public ServicePackBean(Integer id, String name) {
        super();
        this.id = id;
        this.name = name;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

}
