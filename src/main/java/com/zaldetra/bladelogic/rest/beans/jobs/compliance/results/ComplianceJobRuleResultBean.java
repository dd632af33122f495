/*
 * Carries one compliance job result for a server and rule: server, rule, rule group, status,
 * whether remediation exists with its type and name, plus component and reference text. It is
 * created empty and filled through the IComplianceJobRuleResult setters, or built from the current
 * row of a JDBC ResultSet. The column names differ from the field names, so the constructor is the
 * one place that maps device_id to serverId, cr_group_id to groupId and so on.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ComplianceJobRuleResultBean implements IComplianceJobRuleResult {

    private Integer serverId;

    private String serverName;

    private Integer ruleId;

    private Integer ruleVersion;

    private String ruleName;

    private Integer groupId;

    private String groupName;

    private String status;

    /**
     * Boxed so that a NULL column can be told apart from false.
     */
    private Boolean remediationAvailable;

    private String remediationType;

    private String remediationName;

    private String componentName;

    private String referenceNumber;

    public ComplianceJobRuleResultBean() {
    }

    /**
     * Reads only the row the ResultSet currently points at, without moving the cursor or closing
     * it; every listed column must exist in the query, or the JDBC lookup throws SQLException.
     */
    public ComplianceJobRuleResultBean(ResultSet rs) throws SQLException {
        // Integer columns are tested with getObject first because getInt turns SQL NULL into 0; a
        // NULL device_id thus stays null instead of becoming server 0.
        this.serverId = rs.getObject("device_id") == null ? null : rs.getInt("device_id");
        this.serverName = rs.getString("device_name");
        this.ruleId = rs.getObject("compliance_rule_id") == null ? null : rs.getInt("compliance_rule_id");
        this.ruleVersion = rs.getObject("rule_version") == null ? null : rs.getInt("rule_version");
        this.ruleName = rs.getString("rule_name");
        this.groupId = rs.getObject("cr_group_id") == null ? null : rs.getInt("cr_group_id");
        this.groupName = rs.getString("group_name");
        // status is kept as the stored text; getString yields null for SQL NULL, so no getObject
        // check is needed.
        this.status = rs.getString("status");
        // has_remediation is an integer flag turned into a Boolean: 1 gives true, any other number
        // such as 0 or 2 gives false, and NULL gives null, so callers of isRemediationAvailable
        // must handle three states.
        this.remediationAvailable = rs.getObject("has_remediation") == null ? null : rs.getInt("has_remediation") == 1;
        this.remediationType = rs.getString("remediation_type");
        this.remediationName = rs.getString("remediation_name");
        this.componentName = rs.getString("component_name");
        this.referenceNumber = rs.getString("reference_number");
    }

    @Override
    public Integer getServerId() {
        return serverId;
    }

    @Override
    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    @Override
    public String getServerName() {
        return serverName;
    }

    @Override
    public void setServerName(String serverName) {
        this.serverName = serverName;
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
    public Integer getRuleVersion() {
        return ruleVersion;
    }

    @Override
    public void setRuleVersion(Integer ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    @Override
    public String getRuleName() {
        return ruleName;
    }

    @Override
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    @Override
    public Integer getGroupId() {
        return groupId;
    }

    @Override
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Boolean isRemediationAvailable() {
        return remediationAvailable;
    }

    @Override
    public void setRemediationAvailable(Boolean remediationAvailable) {
        this.remediationAvailable = remediationAvailable;
    }

    @Override
    public String getRemediationType() {
        return remediationType;
    }

    @Override
    public void setRemediationType(String remediationType) {
        this.remediationType = remediationType;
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
    public String getComponentName() {
        return componentName;
    }

    @Override
    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    @Override
    public String getReferenceNumber() {
        return referenceNumber;
    }

    @Override
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
}
