/*
 * Defines the options for creating a remediation job once compliance analysis finishes: a switch,
 * the new job's name, depot and job groups given as numbers, and two flags about the remediation
 * package and target. Jackson builds ComplianceRemediationArtifactBean for it. Every property is
 * flagged required in both annotations.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL drops null Boolean and String values, but the two int properties have no null state and
 * are always written.
 */
@JsonDeserialize(as = ComplianceRemediationArtifactBean.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({ "remediate_after_compliance_analysis", "remediation_name", 
                      "depot_group", "job_group", "keep_property_name_unique",  "use_server_as_remediation_target"})
@ApiModel (value = "Compliance remediation artifacts", description = "Information about\u00a0the patch remediation options used to remediate on completion of analysis.")
public interface IComplianceRemediationArtifact 
{      
    // Boxed so the switch can be null; when it is, the key disappears from the output instead of
    // reading false.
    @JsonProperty (value = "remediate_after_compliance_analysis", required = true, index = 1)
    @ApiModelProperty (name = "remediate_after_compliance_analysis", required = true, example = "false", value = "If this property set to true, "
                                                                + "new remediation job gets created with provided details.", position = 1)
    public Boolean getRemediateAfterComplianceAnalysis ();
    public void setRemediateAfterComplianceAnalysis (Boolean remediateAfterComplianceAnalysis);
    
    // A null name is omitted on output, even though the key is marked required.
    @JsonProperty (value = "remediation_name", required = true, index = 2)
    @ApiModelProperty (name = "remediation_name", required = true, example = "AutoRemediateCompJob", value = "Specify a name of the remediation job to be created when compliance job completes executed.", position = 2)
    public String getRemediationName ();
    public void setRemediationName (String remediationName);
    
    // A primitive int, so an absent key leaves the bean's default value. Under Jackson's default
    // settings, a JSON null here becomes 0.
    @JsonProperty (value = "depot_group", required = true, index = 3)
    @ApiModelProperty (name = "depot_group", required = true, example = "AutoRemediateCompJob", value = "Specify a name of the remediation job to be created when compliance job completes executed.", position = 3)
    public int getDepotGroup ();
    public void setDepotGroup (int depotGroup);
    
    // Uses the same int handling as depot_group, so an unset group cannot be told apart from one
    // numbered 0.
    @JsonProperty (value = "job_group", required = true, index = 4)
    @ApiModelProperty (name = "job_group", required = true, example = "AutoRemediateCompJob", value = "Specify a name of the remediation job to be created when compliance job completes executed.", position = 4)
    public int getJobGroup ();
    public void setJobGroup (int jobGroup);
    
    // Index and position jump from 4 to 6 here; keep new properties clear of the numbers already
    // in use.
    @JsonProperty (value = "keep_property_name_unique", required = true, index = 6)
    @ApiModelProperty (name = "keep_property_name_unique", required = true, example = "false", value = "Specify it to true if local property names needs to be unique in remediation package.", position = 6)
    public Boolean getKeepPropertyNameUnique ();
    public void setKeepPropertyNameUnique (Boolean keepPropertyNameUnique);

    // A boxed flag like the others, omitted from output when null.
    @JsonProperty (value = "use_server_as_remediation_target", required = true, index = 7)
    @ApiModelProperty (name = "use_server_as_remediation_target", required = true, example = "false", value = "Specify it to true if server needs to be used as remediation target.", position = 7)
    public Boolean getUseServerAsRemediationTarget ();
    public void setUseServerAsRemediationTarget (Boolean useServerAsRemediationTarget);
    
}
