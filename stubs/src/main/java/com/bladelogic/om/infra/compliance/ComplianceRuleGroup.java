/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.template.RepairAction;
import com.bladelogic.om.infra.model.template.RepairOption;

import java.util.ArrayList;
import java.util.List;

/** A rule group of the compliance_rule_group table, with its active rules and its child groups. */
public class ComplianceRuleGroup extends ComplianceDefinition {
    private final List<ComplianceRule> rules = new ArrayList<>();
    private final List<ComplianceRuleGroup> children = new ArrayList<>();

    private ComplianceRuleGroup(int id, String name) {
        super(id, name);
    }

    /** The rule tree of a template, from its root group (parent 0); null when it has none. */
    public static ComplianceRuleGroup findRootGroup(int templateId) throws BlException {
        return find("template_id = ? AND parent_group_id = 0", templateId);
    }

    /** The group with its rules and the groups under it; null when there is no such group. */
    public static ComplianceRuleGroup findById(int groupId) throws BlException {
        return find("cr_group_id = ?", groupId);
    }

    private static ComplianceRuleGroup find(String condition, int value) throws BlException {
        List<ComplianceRuleGroup> found = DBServiceImpl.query("SELECT cr_group_id, name FROM compliance_rule_group WHERE " + condition,
                rs -> new ComplianceRuleGroup(rs.getInt(1), rs.getString(2)), value);
        if (found.isEmpty()) {
            return null;
        }
        found.get(0).load();
        return found.get(0);
    }

    private void load() throws BlException {
        rules.addAll(DBServiceImpl.query("SELECT compliance_rule_id, name, repair_option, remediation_depot_object_id FROM compliance_rule"
                + " WHERE cr_group_id = ? AND is_active = 1 ORDER BY compliance_rule_id", rs -> new ComplianceRule(rs.getInt(1), rs.getString(2),
                new RepairAction(RepairOption.values()[rs.getInt(3)], (Integer) rs.getObject(4))), getId()));
        children.addAll(DBServiceImpl.query("SELECT cr_group_id, name FROM compliance_rule_group WHERE parent_group_id = ? ORDER BY cr_group_id",
                rs -> new ComplianceRuleGroup(rs.getInt(1), rs.getString(2)), getId()));
        for (ComplianceRuleGroup child : children) {
            child.load();
        }
    }

    public List<ComplianceRule> getActiveImmediateComplianceRules() { return rules; }

    public List<ComplianceRuleGroup> getChildComplianceRuleGroups() { return children; }

    /** The active rules of this group and of all groups under it. */
    public List<ComplianceRule> getAllActiveComplianceRules() {
        List<ComplianceRule> all = new ArrayList<>(rules);
        for (ComplianceRuleGroup child : children) {
            all.addAll(child.getAllActiveComplianceRules());
        }
        return all;
    }
}
