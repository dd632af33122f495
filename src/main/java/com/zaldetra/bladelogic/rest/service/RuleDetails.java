package com.zaldetra.bladelogic.rest.service;

/**
 * Template and rule group of a compliance rule or rule group in a job run.
 */
public class RuleDetails {

    private Integer templateId;

    private Integer groupId;

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
