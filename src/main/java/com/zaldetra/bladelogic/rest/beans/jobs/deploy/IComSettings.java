package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.types.ComRegisterModes;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * COM component handling for Windows targets, read into ComSettingsBean. Both fields take a
 * ComRegisterModes value, and "both" is the documented default. A null field is omitted, which per
 * the descriptions leaves the choice to the DeployOptions register and unregister properties. The
 * setting saved for a Commit run also governs its Undo. A file that Commit removed and Undo
 * restores is registered or unregistered only if the option was set for that run.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as= ComSettingsBean.class)
@JsonPropertyOrder({"register","unregister"})
@ApiModel(value="Windows COM settings",description = "Information about\u00a0options to register and unregister COM components. Applicable for Windows target servers.")

public interface IComSettings {

    /**
     * This method returns the option for registration settings
     *
     * @return The registration setting of COM Components
     */
    @ApiModelProperty(name="register" , value = "The values are : both (default) or value interpreted by DeployOptions.REGISTER_COM_COMPONENTS* and DeployOptions.REGISTER_COM_COMPONENTS_FOR_UNDO* properties. Set this option to True to register COM objects during the Commit and Undo phase. If the Commit phase of a job run removes a file, the file is restored when that job run is undone. If a file is a COM object and this option was set to True during the Commit phase of the job run being undone, the file being restored is registered." ,position = 1)
    @JsonProperty(value = "register", index = 1)
    ComRegisterModes getRegistrationSettings();

    /**
     * This method sets the option for registration settings
     *
     * @param registrationSettings Setting the registration setting of COM Components
     */
    void setRegistrationSettings(ComRegisterModes registrationSettings);

    /**
     * This method returns the option for Unregistration settings
     *
     * @return The Unregistration setting of COM Components
     */

    @ApiModelProperty(name="unregister",value = "The values are : both (default) or value interpreted by DeployOptions.UNREGISTER_COM_COMPONENTS_FOR_COMMIT* and DeployOptions.UNREGISTER_COM_COMPONENTS_FOR_UNDO* properties. Set this option to True to unregister COM objects during the Commit and Undo phase. If the Commit phase of a job run removes a file, the file is restored when that job run is undone. If a file is a COM object and this option was set to True during the Commit phase of the job run being undone, the file being restored is unregistered.",position = 5)
    @JsonProperty(value="unregister",index = 5)
    ComRegisterModes getUnRegistrationSettings();

    /**
     * This method sets the option for Unregistration settings
     *
     * @param unRegistrationSettings Setting the Unregistration settings for COM Components
     */
    void setUnRegistrationSettings(ComRegisterModes unRegistrationSettings);
}
