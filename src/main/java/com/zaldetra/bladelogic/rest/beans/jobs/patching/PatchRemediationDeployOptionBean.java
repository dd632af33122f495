package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.remediation.PatchRemediationJob;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobOptionsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;

/**
 * Wrapper implementation patch remediation deploy job options.
 *
 */
public class PatchRemediationDeployOptionBean implements IPatchRemediationDeployOptions {

	private IJobId deployJobTemplate;
	private IDeployJobOptions deployJobOptions;
	
	public PatchRemediationDeployOptionBean() {		
	}
	
	/**
	 * @param patchJosnData the remediation job whose deploy job template supplies the options
	 */
	public PatchRemediationDeployOptionBean(PatchRemediationJob patchJosnData) {
		// The constructor never sets the template job id, so getTemplateDeployJobId returns null
		// until setTemplateDeployJobId is called.
		deployJobTemplate = null;
		// Without a deploy job template, deployJobOptions stays null. That means no deploy
		// settings, not default ones.
		if(patchJosnData.getDeployJobTemplate()!=null) {
			this.deployJobOptions = new DeployJobOptionsBean(patchJosnData.getDeployJobTemplate());
		}
	}
	
	/**
	 * @return the deployJobOptions
	 */
	@Override
	public IDeployJobOptions getDeployJobOptions() {
		return this.deployJobOptions;
	}

	/**
	 * @param deployJobOptions the deployJobOptions to set
	 */
	@Override
	public void setDeployJobOptions(IDeployJobOptions deployJobOptions) {
		this.deployJobOptions = deployJobOptions;
	}

	/**
	 * @return the deployJobTemplate
	 */
	@Override
	public IJobId getTemplateDeployJobId() {
		return this.deployJobTemplate;
	}

	/**
	 * @param jobId the deployJobTemplate to set
	 */
	@Override
	public void setTemplateDeployJobId(IJobId jobId) {
		this.deployJobTemplate = jobId;
	}
}
