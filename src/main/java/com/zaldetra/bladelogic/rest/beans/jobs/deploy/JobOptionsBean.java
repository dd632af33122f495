/*
 * Provides concrete deploy job options, created either empty by Jackson or from an existing
 * DeployJob template. They build on the basic options handled by BasicJobOptionsBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.zaldetra.bladelogic.rest.types.FlowControl;

public class JobOptionsBean extends BasicJobOptionsBean implements IJobOptions {
	
	private FlowControl flowControl;
    private Boolean allHostCommit;
    private Boolean isResetJobOnFailure;

	/**
	 * Leaves all three fields null. Jackson uses this constructor when reading IJobOptions JSON
	 * and then fills in the values from the request.
	 */
	public JobOptionsBean() {
		super();
	}

	public JobOptionsBean(final DeployJob deployJobTemplate) {
		super(deployJobTemplate);
		
		// For example, a template whose isExecuteByPhase returns true yields by_phase, and false
		// yields by_server. This field is therefore never null after this constructor.
		this.flowControl = deployJobTemplate.isExecuteByPhase() ? FlowControl.by_phase : FlowControl.by_server;
		this.allHostCommit = deployJobTemplate.isAllHostsMustCommit();
		this.isResetJobOnFailure = deployJobTemplate.isResetOnFailure();
	}

	@Override
	public FlowControl getFlowControl() {
		return flowControl;
	}

	@Override
	public void setFlowControl(FlowControl flowControl) {
		this.flowControl = flowControl;
	}

	@Override
	public Boolean allHostCommit() {
		return allHostCommit;
	}

	@Override
	public void setAllHostCommit(Boolean allHostCommit) {
		this.allHostCommit = allHostCommit;
	}

	@Override
	public Boolean isResetJobOnFailure() {
		return isResetJobOnFailure;
	}

	@Override
	public void setResetJobOnFailure(Boolean resetJobOnFailure) {
		this.isResetJobOnFailure = resetJobOnFailure;
	}

}
