/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.template;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.base.keys.STemplateKey;
import com.bladelogic.om.infra.model.base.keys.STemplateKeyImpl;
import com.bladelogic.om.infra.model.base.views.MTemplateHeaderView;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/** The component templates, kept in the template table (one row a version). */
public class TemplateService {

    public TemplateSvr findLatestById(Integer templateId) throws BlException {
        List<TemplateSvr> found = DBServiceImpl.query("SELECT t.*, uc.name created_by_user, um.name modified_by_user FROM template t"
                + " LEFT JOIN bluser uc ON uc.user_id = t.created_by_user_id LEFT JOIN bluser um ON um.user_id = t.modified_by_user_id"
                + " WHERE t.template_id = ? AND t.is_latest_version = 1", TemplateSvr::new, templateId);
        if (found.isEmpty()) {
            throw new NotFoundException("Template with id " + templateId + " not found.");
        }
        return found.get(0);
    }

    public MTemplateHeaderView findLatestHeaderViewByTemplateId(Integer templateId) throws BlException {
        TemplateSvr template = findLatestById(templateId);
        return new MTemplateHeaderView(new STemplateKeyImpl(templateId, template.getTemplateVersionId()), template.getName());
    }

    /** A template is for compliance; it may also repair when one of its rules has a repair action. */
    public Set<OperationType> getAllowedOperations(STemplateKey key) throws BlException {
        Set<OperationType> operations = EnumSet.of(OperationType.COMPLIANCE);
        if (!DBServiceImpl.query("SELECT 1 FROM compliance_rule r JOIN compliance_rule_group g ON g.cr_group_id = r.cr_group_id"
                + " WHERE g.template_id = ? AND r.repair_option <> 0", rs -> 1, key.getTemplateId()).isEmpty()) {
            operations.add(OperationType.REPAIR);
        }
        return operations;
    }
}
