/*
 * Pairs a list of device results with a total record count. Both are fixed at construction, since
 * there are no setters, and the total is stored as given rather than derived from the list size.
 * Extending RepresentationModel lets links be attached.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * This is a container bean which houses a list of ComplianceJobResultDevices.
 */
public class ComplianceJobResultDeviceListBean extends RepresentationModel implements IComplianceJobResultDeviceList {

    private List<IComplianceJobResultDevice> jobResultDevices;
    private Integer total;

    public ComplianceJobResultDeviceListBean(List<IComplianceJobResultDevice> jobRuns,Integer total) {
        this.jobResultDevices = jobRuns;
        this.total = total;
    }



    @Override
    public List<IComplianceJobResultDevice> getComplianceJobResultDevices() { return this.jobResultDevices; }


    @Override
    public Integer getTotalRecords() { return this.total; }
}
