/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.remediation;

import com.bladelogic.om.infra.model.job.JobImpl;
import com.bladelogic.om.infra.model.job.deploy.DeployJobFactory;
import com.bladelogic.om.infra.model.job.deploy.DeployJobTemplate;

/**
 * The remediation job of a patching job: where the deploy jobs it makes go (a job group), the prefix
 * of their names, and the deploy job they copy their options from (its template, unsaved: job id 0).
 */
public class PatchRemediationJobImpl extends JobImpl implements PatchRemediationJob {
    public static final int TYPE = 7032;
    private final DeployJobTemplate deployJobTemplate = (DeployJobTemplate) DeployJobFactory.createInstance();
    private Integer aclPolicyId;
    private int deployJobGroupId;
    private int packageGroupId;
    private String packagePrefix;
    private boolean packageSoftLinked;
    private boolean executeDeployJobsNow;

    public int getType() { return TYPE; }

    public DeployJobTemplate getDeployJobTemplate() { return deployJobTemplate; }

    public Integer getAclPolicyId() { return aclPolicyId; }

    public void setAclPolicyId(Integer aclPolicyId) { this.aclPolicyId = aclPolicyId; }

    public int getDeployJobGroupId() { return deployJobGroupId; }

    public void setDeployJobGroupId(int groupId) { this.deployJobGroupId = groupId; }

    public int getPackageGroupId() { return packageGroupId; }

    public void setPackageGroupId(int groupId) { this.packageGroupId = groupId; }

    public String getPackagePrefix() { return packagePrefix; }

    public void setPackagePrefix(String prefix) { this.packagePrefix = prefix; }

    public void setPackageSoftLinked(boolean softLinked) { this.packageSoftLinked = softLinked; }

    public void setExecuteDeployJobsNow(boolean executeNow) { this.executeDeployJobsNow = executeNow; }
}
