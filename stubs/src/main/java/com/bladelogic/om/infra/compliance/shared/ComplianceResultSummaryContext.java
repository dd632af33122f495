/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance.shared;

import com.bladelogic.om.infra.compliance.ComplianceDefinition;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SComponentKey;
import com.bladelogic.om.infra.model.base.views.MComponentHeaderView;

import java.util.LinkedHashMap;
import java.util.Map;

/** The selection of a remediation: per component, the rule or rule group to repair. */
public final class ComplianceResultSummaryContext {
    private ComplianceResultSummaryContext() {
    }

    public static Map<SComponentKey, DBKey> getSummaryContext(Map<MComponentHeaderView, ? extends ComplianceDefinition> selection) {
        Map<SComponentKey, DBKey> summary = new LinkedHashMap<>();
        selection.forEach((component, definition) -> summary.put(component.getDBKey(), definition.getDBKey()));
        return summary;
    }
}
