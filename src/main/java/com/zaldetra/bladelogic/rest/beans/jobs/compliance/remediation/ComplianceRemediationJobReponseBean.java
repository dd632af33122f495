/*
 * Builds the response for a created compliance remediation job from a server Job. It adds the
 * object type and a deploy schedule to the fields that JobsBean fills in.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.job.Job;
import com.zaldetra.bladelogic.rest.beans.jobs.JobsBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.SQLException;

public class ComplianceRemediationJobReponseBean extends JobsBean implements IComplianceRemediationJobReponse
{

    protected IObjectTypeJobBean objectTypeJobBean;
    private IDeploySchedule schedule;

    /**
     * A no-argument constructor, so Jackson can create the bean when it deserializes
     * IComplianceRemediationJobReponse; both added fields stay null.
     */
    public ComplianceRemediationJobReponseBean ()
    {
    }

    public ComplianceRemediationJobReponseBean (
                                                 Job job,
                                                 String group)
            throws BlException, SQLException
    {

        super(job, group);
        // Reads the numeric type after super has run and stores it in ObjectTypeBean twice: once
        // as the id and once as its non-localized display name from ModelTypeEnum. The schedule is
        // not set here and needs a separate setSchedule call.
        int type = job.getType();
        this.objectTypeJobBean  = new ObjectTypeBean(type, ModelTypeEnum.id2DisplayNonLocalizedString(type));
    }

    @Override
    public IObjectTypeJobBean getObjectTypeJobBean ()
    {
        return this.objectTypeJobBean;
    }

    @Override
    public void setObjectTypeJobBean (IObjectTypeJobBean objectTypeJobBean)
    {
        this.objectTypeJobBean = objectTypeJobBean;
    }

    @Override
    public IDeploySchedule getSchedule ()
    {
        return schedule;
    }

    @Override
    public void setSchedule (IDeploySchedule schedule)
    {
        this.schedule = schedule;
    }

}
