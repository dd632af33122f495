package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobTRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Request body for creating a software deploy job or a BlPackage job, added to the fields
 * inherited from IJobTRequest. The documented rules are that "basic" and "advanced" are mutually
 * exclusive, that "basic" is assumed when neither is given, and that an advanced job's
 * software_list holds exactly one BlPackage. Nothing in this interface or its annotations enforces
 * these rules, so they do not reject a body with both sections or with several packages under
 * "advanced".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=DeployJobBean.class)
@JsonPropertyOrder({"software_list","basic","advanced"})
@ApiModel(value = "Deploy Job request",description = "Specifies request definition of software deploy or blpackage Job.")
public interface IDeployJobRequest extends IJobTRequest {

    /**
     * This method returns the list of BlPackages details present inside job.
     *
     * @return  list of BlPackages object.
     */
    @ApiModelProperty(name = "software_list", value = "Specifies identifier of the blpackage or depot software.", position = 16)
    @JsonProperty(value = "software_list", index = 16)
    List<IDeployableSoftware> getDeployableSoftwareList();

    /**
     * This method sets the list of BlPackages object in job.
     *
     * @param softwares  List of BlPackages object
     */
    void setDeployableSoftwareList(List<IDeployableSoftware> softwares);

    /**
     * This method returns the basic deploy job setting details.
     *
     * @return basic deploy job option value to be set
     */
    @ApiModelProperty(name= "basic", value = "Specifies definition of basic or software deploy job. (\'basic\' and \'advanced\' are mutually exclusive, if none are specified, \'basic\' is assumed by default.)", position = 17)
    @JsonProperty(value = "basic", index = 17)
    IBasicDeployJobSettings getBasicDeployJobSettings();


    /**
     * This method sets the basic deploy job setting details.
     *
     * @param jobSettings basic deploy job setting details to set
     */
    void setBasicDeployJobSettings(IBasicDeployJobSettings jobSettings);


    /**
     * This method returns the advanced deploy job setting details.
     *
     * @return advanced deploy job option value to be set
     */
    @ApiModelProperty(name= "advanced", value = "Specifies definition of advanced deploy job. (\'basic\' and \'advanced\' are mutually exclusive, if none are specified, \'basic\' is assumed by default.) \'software_list\' should contain only one BlPackage for advanced deploy job.", position = 18)
    @JsonProperty(value = "advanced", index = 18)
    IDeployJobOptions getAdvancedDeployJobSettings();


    /**
     * This method sets the advanced deploy job setting details.
     *
     * @param  jobOptions advanced deploy job setting details
     */
    void setAdvancedDeployJobSettings(IDeployJobOptions jobOptions);
}
