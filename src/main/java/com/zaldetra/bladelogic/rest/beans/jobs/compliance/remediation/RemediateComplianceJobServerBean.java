/*
 * Mutable id and name pair identifying one server in a compliance remediation job; both start null
 * and the setters accept any value, null included.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

public class RemediateComplianceJobServerBean implements IRemediateComplianceJobServer {

    private Integer id;

    private String name;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
