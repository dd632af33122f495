/*
 * Describes the JSON body for starting a compliance remediation. Each getter carries a snake_case
 * JSON name, a Swagger description and an index, and the paired setters let Jackson fill the
 * object. Incoming bodies are bound to RemediateComplianceJobRequestBean, which implements these
 * methods and holds the validation annotations. A request names a previous job run and a depot
 * group, the servers to remediate, an optional rule, rule group or template selector, package
 * flags, batch and deploy options, and a schedule list.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * With NON_NULL, any property left unset, such as an unused rule selector, is dropped from
 * serialized output instead of being written as null.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(value = "Compliance remediation request", description = "Request to creates compliance remediation operation.")
@JsonDeserialize(as = RemediateComplianceJobRequestBean.class)
public interface IRemediateComplianceJobRequest extends IJobRequest {

    /**
     * The Swagger required flag only affects the generated documentation; this JsonProperty does
     * not mark the property as required.
     */
    @ApiModelProperty(name = "job_run_id", required = true, example = "1", value = "Specifies job run ID.", position = 11)
    @JsonProperty(value = "job_run_id", index = 11)
    public Integer getJobRunId();

    public void setJobRunId(Integer jobRunId);

    @ApiModelProperty(name = "depot_group_id", required = true, example = "1", value = "Specifies depot group ID.", position = 12)
    @JsonProperty(value = "depot_group_id", index = 12)
    public Integer getDepotGroupId();

    public void setDepotGroupId(Integer depotGroupId);

    /**
     * Each entry binds to IRemediateComplianceJobServer, which carries only server identification.
     */
    @ApiModelProperty(name = "servers", value = "List of all server remediations", position = 16)
    @JsonProperty(value = "servers", index = 16)
    public List<IRemediateComplianceJobServer> getServerRemediations();

    public void setServerRemediations(List<IRemediateComplianceJobServer> list);

    /**
     * rule_id, rule_group_id and template_id are documented as alternatives, so at most one of the
     * three should be set in a request.
     */
    @ApiModelProperty(name = "rule_id", value = "Only rule_id OR rule_group_id OR template_id can be provided for rule remediation."
            + "In this case, rule with this rule_id will be remediated", position = 17)
    @JsonProperty(value = "rule_id", index = 17)
    public Integer getRuleId();

    public void setRuleId(Integer ruleId);

    @ApiModelProperty(name = "rule_group_id", value = "Only rule_id OR rule_group_id OR template_id can be provided for rule remediation."
            + "In this case, rules with this rule_group_id will be remediated", position = 18)
    @JsonProperty(value = "rule_group_id", index = 18)
    public Integer getRuleGroupId();

    public void setRuleGroupId(Integer ruleGroupId);

    @ApiModelProperty(name = "template_id", value = "Only rule_id OR rule_group_id OR"
            + "template_id can be provided for rule remediation.In this case, rules with this template_id will be remediated", position = 19)
    @JsonProperty(value = "template_id", index = 19)
    public Integer getTemplateId();

    public void setTemplateId(Integer templateId);

    /**
     * The getter does not apply the documented default of true; an absent flag reads as null here.
     */
    @ApiModelProperty(name = "keep_property_name_unique", example = "true", value = "Default : true, Specify it to true if local property names needs to be unique in remediation package.", position = 13)
    @JsonProperty(value = "keep_property_name_unique", index = 13)
    public Boolean getKeepPropertyNameUnique();

    @ApiModelProperty(name = "use_server_as_remediation_target", example = "true", value = "Default : true, Specify it to true if server needs to be used as remediation target.", position = 14)
    @JsonProperty(value = "use_server_as_remediation_target", index = 14)
    public Boolean getUseServerAsRemediationTarget();

    public void setKeepPropertyNameUnique(Boolean keepPropertyNameUnique);

    public void setUseServerAsRemediationTarget(Boolean useServerAsRemediationTarget);

    @ApiModelProperty(name = "batch_job_options", value = "Specifies batch job options. ", position = 41)
    @JsonProperty(value = "batch_job_options", index = 41)

    public IComplianceRemediationBatchJobOptions getBatchJobOptions();

    public void setBatchJobOptions(IComplianceRemediationBatchJobOptions batchJobOptions);

    @ApiModelProperty(name = "deploy_job_options", value = "Specifies deploy job options. ", position = 48)
    @JsonProperty(value = "deploy_job_options", index = 48)

    public IComplianceRemediationDeployJobOptions getDeployJobOptions();

    public void setDeployJobOptions(IComplianceRemediationDeployJobOptions deployJobOptions);

    /**
     * Although typed as a list, only a single schedule is accepted. The JSON name is schedules,
     * while the accessors are getSchedule and setSchedule.
     */
    @ApiModelProperty(value = "Specifies the date and time when the job or phase of a job should run. Only single schedule is allowed in remediation request.", name = "schedules", position = 47, allowEmptyValue = true)
    @JsonProperty(value = "schedules", index = 47)

    public List<IDeploySchedule> getSchedule();

    public void setSchedule(List<IDeploySchedule> schedules);

}
