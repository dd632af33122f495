/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.deploy;

/** The deploy job a patch remediation makes its deploy jobs from. */
public interface DeployJobTemplate extends DeployJob {
}
