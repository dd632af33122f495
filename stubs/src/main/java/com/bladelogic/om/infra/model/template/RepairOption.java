/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.template;

/** How a compliance rule is repaired (its ordinal is compliance_rule.repair_option). */
public enum RepairOption {
    NONE,
    DEPLOY_OBJECT
}
