/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance.job;

import com.bladelogic.om.infra.compliance.ComplianceRuleGroup;
import com.bladelogic.om.infra.model.base.views.MComponentHeaderView;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The components a compliance job run checked, each with the root rule group of its template. */
public class ComplianceJobResultRootGroups {
    private final Map<MComponentHeaderView, ComplianceRuleGroup> rootGroups = new LinkedHashMap<>();

    void add(MComponentHeaderView component, ComplianceRuleGroup rootGroup) {
        rootGroups.put(component, rootGroup);
    }

    public Collection<MComponentHeaderView> getComponents() { return rootGroups.keySet(); }

    public ComplianceRuleGroup getRootGroup(MComponentHeaderView component) { return rootGroups.get(component); }
}
