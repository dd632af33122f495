/*
 * Carries one compliance rule result row: template, rule and device identifiers and names, a
 * compliance status and a mismatch text. It is built either empty, for filling through the IRule
 * setters, or straight from the current row of a JDBC ResultSet. That ResultSet must already be
 * positioned on a row and expose every column the constructor reads.
 */
package com.zaldetra.bladelogic.rest.beans.Rules;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RuleBean implements IRule {

    private Integer templateId;

    private Integer templateVersionId;

    private String templateName;

    private Integer complianceRuleId;

    private Integer complianceRuleVersionId;

    private String ruleName;

    private Integer deviceId;

    private String deviceName;

    private Integer status;

    private String mismatchResultString;

    public RuleBean() {
    }

    /**
     * Reads the current row only; it neither advances nor closes the ResultSet, and a column
     * absent from the query makes the JDBC lookup throw SQLException.
     */
    public RuleBean(ResultSet rs) throws SQLException {
        // getInt returns 0 for SQL NULL, so each integer column is first checked through
        // getObject; a NULL template_id thus stays null rather than becoming 0, and the same
        // pattern repeats for every Integer field below.
        this.templateId = rs.getObject("template_id") == null ? null : rs.getInt("template_id");
        this.templateVersionId = rs.getObject("template_version_id") == null ? null : rs.getInt("template_version_id");
        // getString already returns null for SQL NULL, so the text columns need no getObject
        // check.
        this.templateName = rs.getString("template_name");
        this.complianceRuleId = rs.getObject("compliance_rule_id") == null ? null : rs.getInt("compliance_rule_id");
        this.complianceRuleVersionId = rs.getObject("compliance_rule_version_id") == null ? null : rs.getInt("compliance_rule_version_id");
        this.ruleName = rs.getString("rule_name");
        this.deviceId = rs.getObject("device_id") == null ? null : rs.getInt("device_id");
        this.deviceName = rs.getString("device_name");
        // status takes the is_compliant column as a raw integer, not a boolean, and a NULL there
        // leaves status null, distinct from any stored number.
        this.status = rs.getObject("is_compliant") == null ? null : rs.getInt("is_compliant");
        this.mismatchResultString = rs.getString("mismatch_result_string");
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
    public Integer getTemplateVersionId() {
        return templateVersionId;
    }

    @Override
    public void setTemplateVersionId(Integer templateVersionId) {
        this.templateVersionId = templateVersionId;
    }

    @Override
    public String getTemplateName() {
        return templateName;
    }

    @Override
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public Integer getComplianceRuleId() {
        return complianceRuleId;
    }

    @Override
    public void setComplianceRuleId(Integer complianceRuleId) {
        this.complianceRuleId = complianceRuleId;
    }

    @Override
    public Integer getComplianceRuleVersionId() {
        return complianceRuleVersionId;
    }

    @Override
    public void setComplianceRuleVersionId(Integer complianceRuleVersionId) {
        this.complianceRuleVersionId = complianceRuleVersionId;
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
    public Integer getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String getMismatchResultString() {
        return mismatchResultString;
    }

    @Override
    public void setMismatchResultString(String mismatchResultString) {
        this.mismatchResultString = mismatchResultString;
    }
}
