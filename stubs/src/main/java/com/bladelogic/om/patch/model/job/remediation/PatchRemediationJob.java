/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.remediation;

import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.deploy.DeployJobTemplate;

/** The remediation job of a patching job: where it puts the packages and deploy jobs it makes. */
public interface PatchRemediationJob extends Job {
    DeployJobTemplate getDeployJobTemplate();

    Integer getAclPolicyId();

    void setAclPolicyId(Integer aclPolicyId);

    int getDeployJobGroupId();

    void setDeployJobGroupId(int groupId);

    int getPackageGroupId();

    void setPackageGroupId(int groupId);

    String getPackagePrefix();

    void setPackagePrefix(String prefix);

    void setPackageSoftLinked(boolean softLinked);

    void setExecuteDeployJobsNow(boolean executeNow);
}
