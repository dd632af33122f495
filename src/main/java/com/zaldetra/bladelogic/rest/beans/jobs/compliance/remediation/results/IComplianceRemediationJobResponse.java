/*
 * Gives the remediation job response the same properties as a deploy job response, with null
 * values omitted and incoming JSON bound to ComplianceRemediationResponseBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.results;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobResponse;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;

/**
 * JsonPropertyOrder fixes which properties come first in the output; any property it does not list
 * is written after them.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(value = "Compliance Remediation Job", description = "Information about\u00a0compliance remediation job.")
@JsonDeserialize(as = ComplianceRemediationResponseBean.class)
@JsonPropertyOrder({ "id", "name", "description", "group", "max_parallel_targets", "execution_override", "software_list", "basic", "targets", "notifications", "acl" })
public interface IComplianceRemediationJobResponse extends IDeployJobResponse {

}
