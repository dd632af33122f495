/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

/** The remediation options of a compliance job. */
public class SComplianceRemediationOptions implements java.io.Serializable {
}
