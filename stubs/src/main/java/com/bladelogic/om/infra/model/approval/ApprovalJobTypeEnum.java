/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

import com.bladelogic.om.infra.model.job.Job;

/** The job types a change approval may be configured for, by model type. */
public enum ApprovalJobTypeEnum {
    DEPLOY_JOB(30), NSH_SCRIPT_JOB(111), BATCH_JOB(200), COMPLIANCE_JOB(5106);

    private final int jobType;

    ApprovalJobTypeEnum(int jobType) { this.jobType = jobType; }

    /** The approval type of the job's type, or null when its type has none. */
    public static ApprovalJobTypeEnum fromJob(Job job) {
        for (ApprovalJobTypeEnum t : values()) {
            if (t.jobType == job.getType()) {
                return t;
            }
        }
        return null;
    }
}
