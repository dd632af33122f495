package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.patch.model.job.remediation.PatchRemediationJob;
import com.zaldetra.bladelogic.rest.beans.group.DepotGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IDepotGroup;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;

import java.sql.SQLException;

/**
 * Implementation of the patch remediation job deployment options.
 *
 */
public class PatchRemediationArtifactsBean implements IPatchRemediationArtifacts {

	private String artifactPrefix;
	private IDepotGroup depotGroup;
	private IJobGroup jobGroup;
	private Integer ACLPolicyID;
	private IPatchRemediationDeployOptions remediationDeployJobOptions;
	
	/**
	 * This no-arg constructor is package-private, so outside this package an instance can only be
	 * created from a PatchRemediationJob.
	 */
	PatchRemediationArtifactsBean(){
		
	}

	/**
	 * @param patchJosnData the remediation job to read the artifact settings from
	 */
	public PatchRemediationArtifactsBean(PatchRemediationJob patchJosnData) throws BlException, SQLException {
		this.artifactPrefix = patchJosnData.getPackagePrefix();
		// The package group id and deploy job group id are wrapped as Integer ids. DepotGroupBean
		// and JobGroupBean are built from those ids alone.
		this.depotGroup = new DepotGroupBean(Integer.valueOf(patchJosnData.getPackageGroupId()));
		this.jobGroup = new JobGroupBean(Integer.valueOf(patchJosnData.getDeployJobGroupId()));
		// The ACL policy id is copied as given. It may be null if the job has none.
		this.ACLPolicyID = patchJosnData.getAclPolicyId();
		// The deploy options are always built here, even when the job has no deploy job template.
		// In that case the options object holds null deploy settings.
		this.remediationDeployJobOptions = new PatchRemediationDeployOptionBean(patchJosnData);
	}
	
	/**
	 * @return the artifactPrefix
	 */
	@Override
	public String getArtifactPrefix() {
		return this.artifactPrefix;
	}

	/**
	 * @return the depotGroup
	 */
	@Override
	public IDepotGroup getDepotGroup() {
		return this.depotGroup;
	}

	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public IJobGroup getJobGroup() {
		return this.jobGroup;
	}

	/**
	 * @return the aCLPolicyID
	 */
	@Override
	public Integer getACLPolicyID() {
		return this.ACLPolicyID;
	}
	
	/**
	 * @return the remediationDeployJobOptions
	 */
	@Override
	public IPatchRemediationDeployOptions getRemediationDeployJobOptions() {
		return this.remediationDeployJobOptions;
	}

	/**
	 * @param aCLPolicyID the aCLPolicyID to set
	 */
	@Override
	public void setACLPolicyID(Integer aCLPolicyID) {
		this.ACLPolicyID = aCLPolicyID;
	}

	/**
	 * @param artifactPrefix the artifactPrefix to set
	 */
	@Override
	public void setArtifactPrefix(String artifactPrefix) {
		this.artifactPrefix = artifactPrefix;
	}

	/**
	 * @param depotGroup the depotGroup to set
	 */
	@Override
	public void setDepotGroup(IDepotGroup depotGroup) {
		this.depotGroup = depotGroup;
	}

	/**
	 * @param jobGroup the jobGroup to set
	 */
	@Override
	public void setJobGroup(IJobGroup jobGroup) {
		this.jobGroup = jobGroup;
	}

	/**
	 * @param remediationDeployJobOptions the remediationDeployJobOptions to set
	 */
	@Override
	public void setRemediationDeployJobOptions(IPatchRemediationDeployOptions remediationDeployJobOptions) {
		this.remediationDeployJobOptions = remediationDeployJobOptions;
	}
	
	
}
