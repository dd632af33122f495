/*
 * Turns one device row of a compliance job result into counts of compliant, non-compliant and
 * indeterminate results, after the parent reads the common device columns from the same row.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import com.zaldetra.bladelogic.rest.beans.jobresults.JobBaseResultDeviceBean;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Represents job result with compliance informations like compliant count and non compliant count.
 */
public class ComplianceJobServerResultBean extends
	JobBaseResultDeviceBean implements IComplianceJobResultDevice {

    private Integer compliantCount;

    /**
     * The counts are Integer objects, but the constructor sets them from getInt, so they start out
     * non-null.
     */
    private Integer noncompliantCount;

    private Integer indeterminateCount;
    
    private String componentName;

    public ComplianceJobServerResultBean(ResultSet rs) throws SQLException {
	super(rs);
	// The compliant count adds rows consistent by exception to plainly consistent ones, for
	// example 2 + 7 = 9. getInt yields 0 for SQL NULL, so a missing count adds nothing.
	setCompliantCount(rs.getInt("total_consistent_exception") + rs.getInt("total_consistent"));
	setNoncompliantCount(rs.getInt("total_inconsistent"));
	setIndeterminateCount(rs.getInt("total_unknown"));
	// component_name is read from the row even though its getter is excluded from JSON output.
	setComponentName(rs.getString("component_name"));
    }

    @Override
    public Integer getCompliantCount() {
	return compliantCount;
    }

    @Override
    public void setCompliantCount(Integer compliantCount) {
	this.compliantCount = compliantCount;
    }

    @Override
    public Integer getNoncompliantCount() {
	return noncompliantCount;
    }

    @Override
    public void setNoncompliantCount(Integer noncompliantCount) {
	this.noncompliantCount = noncompliantCount;
    }

    @Override
    public Integer getIndeterminateCount() {
	return indeterminateCount;
    }

    @Override
    public void setIndeterminateCount(Integer indeterminateCount) {
	this.indeterminateCount = indeterminateCount;
    }

    @JsonIgnore
    @JsonProperty("componentName")
	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}
}
