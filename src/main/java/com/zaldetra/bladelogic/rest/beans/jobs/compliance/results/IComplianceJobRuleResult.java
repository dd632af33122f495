/*
 * Describes one rule's outcome on one server within a compliance job run as a JSON and Swagger
 * model. Each property is a getter and setter pair, and only the getters carry the JSON name,
 * order index and API text. JSON read into this interface is built as a
 * ComplianceJobRuleResultBean. When a result is written, any property whose getter returns null is
 * left out, so a partly filled result gives a shorter object rather than null fields.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The order list names the same thirteen properties, in the same sequence, as the index values on
 * the getters below; when adding a property, add it to both with the matching position so the JSON
 * order and the Swagger listing agree.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ComplianceJobRuleResultBean.class)
@JsonPropertyOrder( { "server_id", "server_name", "rule_id", "rule_version", "rule_name", "group_id", "group_name",
                "status", "has_remediation", "remediation_type", "remediation_name", "component_name",
                "reference_number" })
@ApiModel(value = "Compliance Job Rule Result", description = "Represents compliance job rule result.")
public interface IComplianceJobRuleResult {

    // Ids are boxed Integers, so an unset id stays null and drops out of the output under the
    // NON_NULL rule instead of showing as 0.
    @ApiModelProperty(name = "server_id", example = "1", value = "Specifies server id.", position = 1)
    @JsonProperty(value = "server_id", index = 1)
    public Integer getServerId();

    public void setServerId(Integer serverId);

    @ApiModelProperty(name = "server_name", example = "localhost", value = "Specifies server name.", position = 2)
    @JsonProperty(value = "server_name", index = 2)
    public String getServerName();

    public void setServerName(String serverName);

    @ApiModelProperty(name = "rule_id", example = "1", value = "Specifies rule id.", position = 3)
    @JsonProperty(value = "rule_id", index = 3)
    public Integer getRuleId();

    public void setRuleId(Integer ruleId);

    @ApiModelProperty(name = "rule_version", example = "1", value = "Specifies rule version.", position = 4)
    @JsonProperty(value = "rule_version", index = 4)
    public Integer getRuleVersion();

    public void setRuleVersion(Integer ruleVersion);

    @ApiModelProperty(name = "rule_name", example = "localhost", value = "Specifies rule name.", position = 5)
    @JsonProperty(value = "rule_name", index = 5)
    public String getRuleName();

    public void setRuleName(String ruleName);

    @ApiModelProperty(name = "group_id", example = "1", value = "Specifies group id.", position = 6)
    @JsonProperty(value = "group_id", index = 6)
    public Integer getGroupId();

    public void setGroupId(Integer groupId);

    @ApiModelProperty(name = "group_name", example = "localhost", value = "Specifies group name.", position = 7)
    @JsonProperty(value = "group_name", index = 7)
    public String getGroupName();

    public void setGroupName(String groupName);

    // Status is a free String with no fixed set of values here; whatever the bean holds is written
    // as is.
    @ApiModelProperty(name = "status", example = "localhost", value = "Specifies rule status.", position = 8)
    @JsonProperty(value = "status", index = 8)
    public String getStatus();

    public void setStatus(String status);

    // The getter uses an is prefix on a Boolean wrapper, and the explicit annotation ties it to
    // has_remediation; null means the flag is omitted, not false, even though the API text calls
    // false the default.
    @ApiModelProperty(name = "has_remediation", value = "Default : false, This rule has remediation associated to it.", example = "false", position = 9, allowEmptyValue = true)
    @JsonProperty(value = "has_remediation", index = 9)
    public Boolean isRemediationAvailable();

    public void setRemediationAvailable(Boolean remediationAvailable);

    // The remediation fields are separate nullable Strings, and nothing here links them to
    // has_remediation being true.
    @ApiModelProperty(name = "remediation_type", example = "BLPackage", value = "Specifies remediation type.", position = 10)
    @JsonProperty(value = "remediation_type", index = 10)
    public String getRemediationType();

    public void setRemediationType(String remediationType);

    @ApiModelProperty(name = "remediation_name", example = "Command-Remediation", value = "Specifies remediation name.", position = 11)
    @JsonProperty(value = "remediation_name", index = 11)
    public String getRemediationName();

    public void setRemediationName(String remediationName);

    @ApiModelProperty(name = "component_name", example = "Command-Remediation", value = "Specifies remediation name.", position = 12)
    @JsonProperty(value = "component_name", index = 12)
    public String getComponentName();

    public void setComponentName(String componentName);

    @ApiModelProperty(name = "reference_number", example = "Command-Remediation", value = "Specifies remediation name.", position = 13)
    @JsonProperty(value = "reference_number", index = 13)
    public String getReferenceNumber();

    public void setReferenceNumber(String referenceNumber);
}
