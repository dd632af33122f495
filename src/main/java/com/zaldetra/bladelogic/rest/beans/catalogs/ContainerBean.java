package com.zaldetra.bladelogic.rest.beans.catalogs;

import java.util.Objects;

/**
 * A container (bulletin, errata, SUSE patch) that holds a patch. Equal by id and name, as it is
 * kept in a set.
 */
public class ContainerBean implements IContainer {
    private int id;
    private String name;

    public ContainerBean() {
    }

    public ContainerBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContainerBean)) {
            return false;
        }
        ContainerBean other = (ContainerBean) o;
        return id == other.id && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
