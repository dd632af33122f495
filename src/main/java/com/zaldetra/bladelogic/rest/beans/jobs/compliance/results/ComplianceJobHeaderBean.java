/*
 * Builds a compliance job header from one job row. The parent constructor fills the shared header
 * fields from the row, then a second query loads the templates linked to that row's job_id. After
 * construction the template list is never null: it is empty when the job has no templates. SQL and
 * IO errors are raised as BlException, and the template result set is released whether or not
 * loading succeeds.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.JobHeaderBean;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplate;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateBean;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateUtil;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ComplianceJobHeaderBean extends JobHeaderBean implements IComplianceJobHeader {

    private List<ITemplate> templateList;

    public ComplianceJobHeaderBean(ResultSet rs, String groupName) throws SQLException, BlException {
        super(rs, groupName);
        // Reads job_id from the same current row the parent constructor used, so rs must still be
        // positioned on that job.
        populateTemplateList(rs.getInt("job_id"));
    }

    /**
     * Loads the templates attached to the given job.
     */
    private void populateTemplateList(int jobId) throws BlException {
        ResultSet rs = null;
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        this.templateList = new ArrayList<ITemplate>();
        try {
            params.put("JOB_ID", jobId);
            String sqlQuery = QueryUtils.getInstance().getQuery("get_all_templates_by_job_id", params);
            rs = DBServiceImpl.executeSQLString(sqlQuery, params);
            while (rs.next()) {
                final ITemplate templateBean = new TemplateBean();
                templateBean.setId(rs.getInt("template_id"));
                templateBean.setName(rs.getString("name"));
                templateBean.setVersionId(rs.getInt("template_version_id"));
                // The group is resolved from the group_id column through TemplateUtil. Each row
                // becomes one TemplateBean, added in result order.
                templateBean.setGroup(TemplateUtil.setTemplateGroup(rs.getInt("group_id")));
                this.templateList.add(templateBean);
            }
        } catch (SQLException | IOException e) {
            throw new BlException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
    }

    @Override
    public List<ITemplate> getTemplateList() {
        return this.templateList;
    }

    @Override
    public void setTemplateList(List<ITemplate> templateList) {
        this.templateList = templateList;
    }

}
