/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.deploy;

public class DeployJobFactory {
    /** A new, unsaved deploy job. */
    public static DeployJob createInstance() {
        return new DeployJobImpl();
    }
}
