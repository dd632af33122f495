/*
 * Mutable holder for one application's id, name, description, owner and server list, filled
 * through plain setters and read back through getters with no checks; every field starts null
 * until it is set.
 */
package com.zaldetra.bladelogic.rest.beans;

import com.zaldetra.bladelogic.rest.beans.servers.ServerEnrollRequestBean;

import java.util.List;

/**
 * An application of a business service: its smart group and the servers tagged with it.
 */
public class RestApplicationBean {

    private Integer id;

    private String name;

    private String description;

    private String applicationOwner;

    /**
     * Holds the caller's list as passed, so later changes to that list show through getServers; it
     * stays null when never set.
     */
    private List<ServerEnrollRequestBean> servers;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApplicationOwner() {
        return applicationOwner;
    }

    public void setApplicationOwner(String applicationOwner) {
        this.applicationOwner = applicationOwner;
    }

    public List<ServerEnrollRequestBean> getServers() {
        return servers;
    }

    public void setServers(List<ServerEnrollRequestBean> servers) {
        this.servers = servers;
    }
}
