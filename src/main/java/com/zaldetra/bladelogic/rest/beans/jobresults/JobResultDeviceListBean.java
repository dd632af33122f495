/*
 * Wraps a list of device results and a total count. It extends RepresentationModel so that
 * hypermedia links can be attached to the response.
 */
package com.zaldetra.bladelogic.rest.beans.jobresults;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class JobResultDeviceListBean extends RepresentationModel implements IJobResultDeviceList
{
    private List<IJobResultDevice> jobRuns;
    private Integer total;

    public JobResultDeviceListBean(List<IJobResultDevice> jobRuns, Integer total)
    {
        // The given list reference is stored as is, so later changes to that list show up in this
        // bean.
        this.jobRuns = jobRuns;
        this.total = total;
    }

    @Override
    public List<IJobResultDevice> getJobResultDevices()
    {
        return this.jobRuns;
    }

    @Override
    public Integer getTotalRecords()
    {
        return this.total;
    }
}
