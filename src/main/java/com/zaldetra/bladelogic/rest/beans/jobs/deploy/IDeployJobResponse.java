/*
 * Describes the JSON shape of a deploy job as returned by the REST layer. It adds the software
 * list and the basic or advanced settings blocks to the fields inherited from IJobResponse.
 * Jackson reads any incoming body typed as this interface into DeployJobBean. On output it drops
 * every null property, so an unset settings block simply disappears.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobResponse;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * The property order lists inherited names such as id, targets and acl alongside the three
 * declared here. The whole response is therefore written in one fixed order, regardless of which
 * interface declares each getter.
 */
@JsonInclude(value = Include.NON_NULL)
@JsonDeserialize(as = DeployJobBean.class)
@JsonPropertyOrder({ "id", "name", "description", "group", "software_list", "basic", "advanced",
        "max_parallel_targets", "execution_override", "targets", "notifications", "execute_now_schedule_id","acl" })
@ApiModel(value = "Deploy Job Response", description = "Specifies response definition of software deploy or blpackage job.")
public interface IDeployJobResponse extends IJobResponse {
    @ApiModelProperty(name = "software_list", value = "Specifies identifier of the blpackage or depot software.", position = 16)
    @JsonProperty(value = "software_list", index = 16)
    List<IDeployableSoftware> getDeployableSoftwareList();
    void setDeployableSoftwareList(List<IDeployableSoftware> deployableSoftwareList);

    // This interface exposes both basic and advanced as plain nullable getters, and with NON_NULL
    // whichever one is null is left out of the output.
    @ApiModelProperty(name = "basic", value = "Specifies definition of basic or software deploy job. ('basic' and 'advanced' are mutually exclusive, if none are specified, 'basic' is assumed by default.)", position = 17)
    @JsonProperty(value = "basic", index = 17)
    IBasicDeployJobSettings  getBasicDeployJobSettings();
    void setBasicDeployJobSettings(IBasicDeployJobSettings basicDeployJobSettings);

    @ApiModelProperty(name = "advanced", value = "Specifies definition of advanced deploy job. ('basic' and 'advanced' are mutually exclusive, if none are specified, 'basic' is assumed by default.) 'software_list' should contain only one BlPackage for advanced deploy job.", position = 18)
    @JsonProperty(value = "advanced", index = 18)
    IDeployJobOptions getAdvancedDeployJobSettings();
    void setAdvancedDeployJobSettings(IDeployJobOptions advancedDeployJobSettings);
    
}
