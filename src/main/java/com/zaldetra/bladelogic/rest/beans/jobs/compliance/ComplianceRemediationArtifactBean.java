/*
 * Holds remediation settings for a compliance job as plain properties behind getters and setters,
 * with no checks and no derived values. The Boolean fields start as null, while depotGroup and
 * jobGroup are int fields that start at 0.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance;

import com.bladelogic.om.infra.model.base.SComplianceRemediationOptions;

public class ComplianceRemediationArtifactBean implements IComplianceRemediationArtifact {

	private Boolean remediateAfterComplianceAnalysis;
	private String remediationName;
	/**
	 * Primitive int, so an unset depot group reads as 0 and can never be null, unlike the Boolean
	 * fields.
	 */
	private int depotGroup;
	/**
	 * Primitive int like depotGroup, so an unset job group also reads as 0.
	 */
	private int jobGroup;
	private Boolean keepPropertyNameUnique;
	private Boolean useServerAsRemediationTarget;

	public ComplianceRemediationArtifactBean(SComplianceRemediationOptions remedationOptions) {
	}

	public ComplianceRemediationArtifactBean() {
	}

	@Override
	public Boolean getRemediateAfterComplianceAnalysis() {
		return remediateAfterComplianceAnalysis;
	}

	@Override
	public void setRemediateAfterComplianceAnalysis(Boolean remediateAfterComplianceAnalysis) {
		this.remediateAfterComplianceAnalysis = remediateAfterComplianceAnalysis;
	}

	@Override
	public String getRemediationName() {
		return remediationName;
	}

	@Override
	public void setRemediationName(String remediationName) {
		this.remediationName = remediationName;
	}

	@Override
	public int getDepotGroup() {
		return depotGroup;
	}

	@Override
	public void setDepotGroup(int depotGroup) {
		this.depotGroup = depotGroup;
	}

	@Override
	public int getJobGroup() {
		return jobGroup;
	}

	@Override
	public void setJobGroup(int jobGroup) {
		this.jobGroup = jobGroup;
	}

	@Override
	public Boolean getKeepPropertyNameUnique() {
		return keepPropertyNameUnique;
	}

	@Override
	public void setKeepPropertyNameUnique(Boolean keepPropertyNameUnique) {
		this.keepPropertyNameUnique = keepPropertyNameUnique;
	}

	@Override
	public Boolean getUseServerAsRemediationTarget() {
		return useServerAsRemediationTarget;
	}

	@Override
	public void setUseServerAsRemediationTarget(Boolean useServerAsRemediationTarget) {
		this.useServerAsRemediationTarget = useServerAsRemediationTarget;
	}
}
