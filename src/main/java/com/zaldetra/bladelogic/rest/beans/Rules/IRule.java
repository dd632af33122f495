/*
 * Describes one compliance rule result for a target, both as JSON and as a Swagger model. It holds
 * the template and rule with their version IDs, the device, a compliance flag and the mismatch
 * text. Deserialization builds a RuleBean, and null properties are left out of output.
 */
package com.zaldetra.bladelogic.rest.beans.Rules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The ten names listed here match the JsonProperty names and index values on the getters, and they
 * fix the field order of serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = RuleBean.class)
@JsonPropertyOrder({"template_id",
        "template_version_id",
        "template_name",
        "compliance_rule_id",
        "compliance_rule_version_id",
        "rule_name",
        "device_id",
        "device_name",
        "is_compliant",
        "mismatch_result_string"
})
@ApiModel(value = "Rule", description = "Specifies the TrueSight Server Automation compliance rule details.")
public interface IRule {

    // The template and the rule each have a separate version ID property next to their own ID.
    @ApiModelProperty(name = "template_id", value = "Specifies the template ID.", example = "1", position = 1)
    @JsonProperty(value = "template_id", index = 1)
    public Integer getTemplateId();

    @ApiModelProperty(name = "template_version_id", value = "Specifies the template version ID.", example = "2", position = 2)
    @JsonProperty(value = "template_version_id", index = 2)
    public Integer getTemplateVersionId();

    @ApiModelProperty(name = "template_name", value = "Specifies the template name.", example = "CIS Template", position = 3)
    @JsonProperty(value = "template_name", index = 3)
    public String getTemplateName();

    @ApiModelProperty(name = "compliance_rule_id", value = "Specifies the rule ID.", example = "4", position = 4)
    @JsonProperty(value = "compliance_rule_id", index = 4)
    public Integer getComplianceRuleId();

    @ApiModelProperty(name = "compliance_rule_version_id", value = "Specifies the rule ID.", example = "1", position = 5)
    @JsonProperty(value = "compliance_rule_version_id", index = 5)
    public Integer getComplianceRuleVersionId();

    @ApiModelProperty(name = "rule_name", value = "Specifies the rule name.", example = "Password should be 8 characters length", position = 6)
    @JsonProperty(value = "rule_name", index = 6)
    public String getRuleName();

    @ApiModelProperty(name = "device_id", value = "Specifies the target ID.", example = "1234", position = 7)
    @JsonProperty(value = "device_id", index = 7)
    public Integer getDeviceId();

    @ApiModelProperty(name = "device_name", value = "Specifies the target name.", example = "localhost", position = 8)
    @JsonProperty(value = "device_name", index = 8)
    public String getDeviceName();

    // The JSON name is_compliant maps to getStatus and setStatus, and its value is an Integer
    // rather than a boolean, with 1 as the documented example.
    @ApiModelProperty(name = "is_compliant", value = "Specifies compliant/non-compliant status.", example = "1", position = 9)
    @JsonProperty(value = "is_compliant", index = 9)
    public Integer getStatus();

    // Holds the text reported for a mismatch; when it is null, the property is omitted from the
    // JSON.
    @ApiModelProperty(name = "mismatch_result_string", value = "Specifies mismatch string.", example = "Directory /c/tmp/ exits", position = 10)
    @JsonProperty(value = "mismatch_result_string", index = 10)
    public String getMismatchResultString();

    // These setters have no Jackson annotations. Each JSON name reaches its setter through the
    // annotated getter that shares its implicit property name, so is_compliant reaches setStatus
    // through getStatus.
    public void setTemplateId(Integer template_id);
    public void setTemplateVersionId(Integer template_version_id);
    public void setTemplateName(String template_name);
    public void setComplianceRuleId(Integer compliance_rule_id);
    public void setComplianceRuleVersionId(Integer compliance_rule_version_id);
    public void setRuleName(String rule_name);
    public void setDeviceId(Integer device_id);
    public void setDeviceName(String device_name);
    public void setStatus(Integer status);
    public void setMismatchResultString(String mismatchResultString);

}
