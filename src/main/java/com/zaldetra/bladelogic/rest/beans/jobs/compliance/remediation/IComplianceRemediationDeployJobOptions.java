/*
 * Lets a remediation request carry deploy-job settings in one of two forms: a basic
 * IBasicDeployJobSettings or an advanced IDeployJobOptions. Jackson builds
 * ComplianceRemediationDeployJobOptionsBean for it.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL drops whichever of basic or advanced is unset.
 */
@JsonDeserialize (as= ComplianceRemediationDeployJobOptionsBean.class)
@JsonInclude (value = JsonInclude.Include.NON_NULL)
@ApiModel (value="Compliance Remediation Deploy Job Options", description = "Apply Deploy job options if deploy job gets created by remediate action."
        + " Schedule given under this options will be ignored and schedule at request base level will be honored.")
public interface IComplianceRemediationDeployJobOptions
{
	// The one-of rule and the basic default stated in the description are not applied by this
	// interface or its bean, which accept and return both values.
	@JsonProperty (value="basic", index = 49)  
    @ApiModelProperty  (name = "basic", value="Specifies definition of basic or software deploy job. "
    		+ "('basic' and 'advanced' are mutually exclusive, if none are specified, 'basic' is assumed by default.)"
    		, position = 49)
    public IBasicDeployJobSettings getBasicDeployJobSettings ();
    public void setBasicDeployJobSettings(IBasicDeployJobSettings basicDeployJobSettings);
    
	// Index 50 follows basic at 49. The single-package limit in the description is likewise only
	// documented here, with no check in the binding.
	@JsonProperty (value="advanced", index = 50)
    @ApiModelProperty  (name = "advanced", value="Specifies definition of advanced deploy job. "
    		+ "('basic' and 'advanced' are mutually exclusive, if none are specified, 'basic' is assumed by default.)"
    		+ " 'software_list' should contain only one BlPackage for advanced deploy job."
    		, position = 50)
    public IDeployJobOptions getAdvancedDeployJobSettings ();
    public void setAdvancedDeployJobSettings(IDeployJobOptions advancedDeployJobSettings);    
   
}
