/*
 * Pairs a list of rule results with a total record count, both set once in the constructor and
 * exposed only through getters. The total is taken as given rather than counted from the list, and
 * both getters return the stored references.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import java.util.List;

/**
 * This is a container bean which houses a list of ComplianceJobRuleResult.
 */
public class ComplianceJobRuleResultListBean implements
	IComplianceJobRuleResultList {

    private List<IComplianceJobRuleResult> ruleResults;
    private Integer total;

    public ComplianceJobRuleResultListBean(
	    List<IComplianceJobRuleResult> ruleResults, Integer total) {
	this.ruleResults = ruleResults;
	this.total = total;
    }

    @Override
    public List<IComplianceJobRuleResult> getComplianceJobRuleResults() {
	return this.ruleResults;
    }

    @Override
    public Integer getTotalRecords() {
	return this.total;
    }
}
