/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

/** Options of an analysis against a CentOS or OL ULN catalog: the same as Red Hat's. */
public class RpmLinuxPatchAnalysisOptions extends RedhatPatchAnalysisOptions {
}
