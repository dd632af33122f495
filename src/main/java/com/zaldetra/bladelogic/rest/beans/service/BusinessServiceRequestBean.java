/*
 * Mutable request body for a business service, made of an id, a name, a description and a list of
 * application beans. Each value is read and written through plain getters and setters, which run
 * no checks.
 */
package com.zaldetra.bladelogic.rest.beans.service;

import com.zaldetra.bladelogic.rest.beans.RestApplicationBean;

import java.util.List;

/**
 * A business service: a group under "Business Services" with its applications.
 */
public class BusinessServiceRequestBean {

    /**
     * Integer rather than int, so an id that was never given stays null instead of becoming 0.
     */
    private Integer id;

    private String name;

    private String description;

    /**
     * Returned as the same list reference that was set, so a caller that changes it changes the
     * bean.
     */
    private List<RestApplicationBean> applications;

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

    public List<RestApplicationBean> getApplications() {
        return applications;
    }

    public void setApplications(List<RestApplicationBean> applications) {
        this.applications = applications;
    }
}
