/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.batch;

import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.job.JobImpl;

import java.util.ArrayList;
import java.util.List;

public class BatchJobImpl extends JobImpl implements BatchJob {
    private final List<Integer> memberJobIds = new ArrayList<>();
    private boolean continueOnErrors;
    private boolean byStage;

    public int getType() { return ModelTypeEnum.BATCH_JOB.getIntValue(); }

    public void addJob(int jobId) { memberJobIds.add(jobId); }

    public int getNumJobs() { return memberJobIds.size(); }

    public int getJobId(int index) { return memberJobIds.get(index); }

    public void setContinueOnErrors(boolean continueOnErrors) { this.continueOnErrors = continueOnErrors; }

    public void setByStage(boolean byStage) { this.byStage = byStage; }
}
