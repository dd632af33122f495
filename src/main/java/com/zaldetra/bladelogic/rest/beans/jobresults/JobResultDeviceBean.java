/*
 * Builds a full device result from a ResultSet row. The base constructor reads the shared columns,
 * and then this class adds the exit code, the reboot flag and an object type whose name comes from
 * ModelTypeEnum.
 */
package com.zaldetra.bladelogic.rest.beans.jobresults;

import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

public class JobResultDeviceBean extends JobBaseResultDeviceBean implements IJobResultDevice
{
    private Boolean isReboot;
    private IExitCode exitCode = new ExitCodeBean();
    private IObjectTypeJobBean jobResultType;

    public JobResultDeviceBean(ResultSet rs) throws SQLException
    {
        // The base fields are read first from the same row, so both constructors rely on the
        // cursor staying where the caller left it.
        super(rs);
        // The default ExitCodeBean is filled in place, and a NULL exit_code_id becomes 0.
        this.exitCode.setId(rs.getInt("exit_code_id"));
        this.exitCode.setName(rs.getString("exit_code_name"));
        setIsReboot(rs.getBoolean("is_reboot"));
        // object_type_id is read twice: once as the id, and once to look up its non-localized
        // display name.
        setJobResultType(
                new ObjectTypeBean(rs.getInt("object_type_id"), ModelTypeEnum.id2DisplayNonLocalizedString(rs.getInt("object_type_id"))));
    }

    @Override
    public IExitCode getExitCodeId()
    {
        return this.exitCode;
    }

    @Override
    public void setExitCodeId(IExitCode exitCode)
    {
        this.exitCode = exitCode;
    }

    @Override
    public Boolean isReboot()
    {
        return this.isReboot;
    }

    @Override
    public void setIsReboot(Boolean isReboot)
    {
        this.isReboot = isReboot;
    }

    @Override
    public IObjectTypeJobBean getJobResultType()
    {
        return jobResultType;
    }

    @Override
    public void setJobResultType(IObjectTypeJobBean jobType)
    {
        this.jobResultType = jobType;
    }
}
