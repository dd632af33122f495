/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.batch;

import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.job.JobImpl;

import java.util.ArrayList;
import java.util.List;

/** A null flag is false; rolling runs when a number of servers at a time is set. */
public class BatchJobImpl extends JobImpl implements BatchJob {
    private final List<Integer> memberJobIds = new ArrayList<>();
    private boolean continueOnErrors;
    private boolean byStage;
    private boolean parallel;
    private Integer rollingServersAmount;

    public int getType() { return ModelTypeEnum.BATCH_JOB.getIntValue(); }

    public void addJob(int jobId) { memberJobIds.add(jobId); }

    public int getNumJobs() { return memberJobIds.size(); }

    public int getJobId(int index) { return memberJobIds.get(index); }

    public boolean isContinueOnErrors() { return continueOnErrors; }

    public void setContinueOnErrors(Boolean continueOnErrors) { this.continueOnErrors = Boolean.TRUE.equals(continueOnErrors); }

    public boolean isByStage() { return byStage; }

    public void setByStage(Boolean byStage) { this.byStage = Boolean.TRUE.equals(byStage); }

    public boolean isParallel() { return parallel; }

    public void setParallel(Boolean parallel) { this.parallel = Boolean.TRUE.equals(parallel); }

    public boolean isRolling() { return rollingServersAmount != null && rollingServersAmount > 0; }

    public Integer getRollingServersAmount() { return rollingServersAmount; }

    public void setRollingServersAmount(Integer rollingServersAmount) { this.rollingServersAmount = rollingServersAmount; }

    public boolean isServerOverridden() { return !getSJobDeviceList().isEmpty() || !getSJobDeviceGroupList().isEmpty(); }
}
