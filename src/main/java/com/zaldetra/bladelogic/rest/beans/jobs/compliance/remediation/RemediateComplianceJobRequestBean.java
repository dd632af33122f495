/*
 * Holds a remediation request as Jackson builds it from JSON. Each accessor reads or writes its
 * own field, with no defaults, conversion or copying of lists and option objects. Validation is
 * attached in two places: a class-level deploy-options constraint, and a schedule constraint on
 * getSchedule. Both run when the request is validated, not when setters are called.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.zaldetra.bladelogic.rest.beans.jobs.JobsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator.ComplianceRemediationScehduleContraints;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.ComplianceRemediationJobDeployOptionsConstraint;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;

import java.util.List;

/**
 * A class-level constraint receives the whole request, so its validator can look at several fields
 * together rather than at one property.
 */
@ComplianceRemediationJobDeployOptionsConstraint
public class RemediateComplianceJobRequestBean extends JobsBean implements IRemediateComplianceJobRequest {

    private Integer depotGroupId;

    private List<IRemediateComplianceJobServer> serverRemediations;

    /**
     * Both Boolean flags stay null when omitted from the JSON; nothing here substitutes the
     * documented default of true.
     */
    private Boolean keepPropertyNameUnique;

    private Boolean useServerAsRemediationTarget;

    private Integer jobRunId;

    /**
     * The three selectors are stored as separate nullable fields, so the bean itself holds
     * whatever combination the JSON supplies.
     */
    private Integer ruleId;

    private Integer ruleGroupId;

    private Integer templateId;

    private IComplianceRemediationBatchJobOptions batchJobOptions;

    private IComplianceRemediationDeployJobOptions deployJobOptions;

    /**
     * The field is named in the singular but is serialized as schedules through the interface's
     * JSON name.
     */
    private List<IDeploySchedule> schedule;

    @Override
    public Integer getDepotGroupId() {
        return depotGroupId;
    }

    @Override
    public void setDepotGroupId(Integer depotGroupId) {
        this.depotGroupId = depotGroupId;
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

    @Override
    public Integer getRuleId() {
        return ruleId;
    }

    @Override
    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    public Integer getRuleGroupId() {
        return ruleGroupId;
    }

    @Override
    public void setRuleGroupId(Integer ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
    }

    @Override
    public Integer getTemplateId() {
        return templateId;
    }

    @Override
    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    @Override
    public Integer getJobRunId() {
        return jobRunId;
    }

    @Override
    public void setJobRunId(Integer jobRunId) {
        this.jobRunId = jobRunId;
    }

    @Override
    public List<IRemediateComplianceJobServer> getServerRemediations() {
        // Returns the stored list itself, so any change a caller makes to it is seen by the bean.
        return this.serverRemediations;
    }

    @Override
    public void setServerRemediations(List<IRemediateComplianceJobServer> list) {
        // Keeps the caller's list reference as is, null included.
        this.serverRemediations = list;

    }

    @Override
    public IComplianceRemediationBatchJobOptions getBatchJobOptions() {
        return batchJobOptions;
    }

    @Override
    public void setBatchJobOptions(IComplianceRemediationBatchJobOptions batchJobOptions) {
        this.batchJobOptions = batchJobOptions;
    }

    @Override
    public IComplianceRemediationDeployJobOptions getDeployJobOptions() {
        return deployJobOptions;
    }

    @Override
    public void setDeployJobOptions(IComplianceRemediationDeployJobOptions deployJobOptions) {
        this.deployJobOptions = deployJobOptions;
    }

    @Override
    @ComplianceRemediationScehduleContraints
    public List<IDeploySchedule> getSchedule() {
        return schedule;
    }

    @Override
    public void setSchedule(List<IDeploySchedule> schedules) {
        this.schedule = schedules;
    }

}
