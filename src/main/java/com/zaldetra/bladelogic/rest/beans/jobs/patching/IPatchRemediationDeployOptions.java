package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface representing the REST model for patch remediation deploy options.
 */
@JsonInclude(NON_NULL)
@JsonDeserialize(as = PatchRemediationDeployOptionBean.class)
@JsonPropertyOrder({ "template_job", "options" })
@ApiModel(value = "Patch remediation options", description = "Information about\u00a0the patch remediation deploy job options.")
public interface IPatchRemediationDeployOptions {

	/**
	 * Get the template deploy job ID
	 */
	@JsonProperty(value = "template_job", index = 1)
	@ApiModelProperty(name = "template_job", value = "Template Deploy Job Identifier. Not supported in current release.", position = 1)
	public IJobId getTemplateDeployJobId();

	/**
	 * Sets the template deploy job Id
	 * 
	 * @param jobId
	 *            , the template job id
	 */
	public void setTemplateDeployJobId(IJobId jobId);

	/**
	 * Get the deploy job options
	 */
	@JsonProperty(value = "options", index = 2)
	@ApiModelProperty(name = "options", value = "Deploy Job Options for Patch remediation.", position = 2)
	public IDeployJobOptions getDeployJobOptions();

	/**
	 * @param options
	 *            , the remedation deploy job options to set
	 */
	public void setDeployJobOptions(IDeployJobOptions options);
}
