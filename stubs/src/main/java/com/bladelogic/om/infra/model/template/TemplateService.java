/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.template;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.util.List;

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
}
