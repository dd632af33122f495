/*
 * Holds a command to run, the deployment path it belongs to, and whether a non-zero exit status
 * counts as failure.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

public class DeployPrePostCommandBean implements IDeployPrePostCommand {
	
	private String deploymentPath;
	private String command;
	/**
	 * Stays null until setExitStatusMustZeroFlag is called, so it has three states: true, false
	 * and unset.
	 */
	private Boolean exitStatusMustBeZero;

	@Override
	public String getDeploymentPath() {
		return this.deploymentPath;
	}
	
	@Override
	public void setDeploymentPath(String deploymentPath) {
		this.deploymentPath = deploymentPath;
	}
	
	@Override
	public String getCommand() {
		return this.command;
	}
	
	@Override
	public void setCommand(String command) {
		this.command = command;
	}
	
	@Override
	public Boolean exitStatusMustBeZero() {
		return this.exitStatusMustBeZero;
	}
	
	/**
	 * Sets the value that exitStatusMustBeZero() returns.
	 */
	@Override
	public void setExitStatusMustZeroFlag(Boolean zeroExitStatus) {
		this.exitStatusMustBeZero = zeroExitStatus;
	}
}
