/*
 * Marks one entry of the servers list in a remediation request; it adds nothing to
 * IServerIdentifier and binds JSON entries to RemediateComplianceJobServerBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = RemediateComplianceJobServerBean.class)
public interface IRemediateComplianceJobServer extends IServerIdentifier {

}
