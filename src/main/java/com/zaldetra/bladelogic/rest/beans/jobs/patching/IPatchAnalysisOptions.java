package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface representing the REST model for Patch analysis options.
 */
@JsonInclude(NON_NULL)
@JsonDeserialize(as = PatchAnalysisOptionsBean.class)
@JsonPropertyOrder({ "windows", "redhat", "suse", "olpublic", "rpmlinux" })
@ApiModel(value = "Patch analysis options", description = "Information about the different patch analysis options.")
public interface IPatchAnalysisOptions {

	/**
	 * Get the Windows patch analysis options.
	 */
	@JsonProperty(value = "windows", index = 1)
	@ApiModelProperty(name = "windows", value = "Windows patch analysis options.", position = 1)
	public IWindowsPatchAnalysisOptions getWindows();

	/**
	 * Get Redhat patch analysis options
	 */
	@JsonProperty(value = "redhat", index = 2)
	@ApiModelProperty(name = "redhat", value = "Redhat patch analysis options.", position = 2)
	public IRedhatPatchAnalysisOptions getRedhat();

	/**
	 * Get Suse patch analysis options
	 */
	@JsonProperty(value = "suse", index = 3)
	@ApiModelProperty(name = "suse", value = "Suse patch analysis options.", position = 3)
	public ISusePatchAnalysisOptions getSuse();

	/**
	 * Get OlPublic patch analysis options
	 */
	@JsonProperty(value = "olpublic", index = 4)
	@ApiModelProperty(name = "olpublic", value = "OlPublic patch analysis options.", position = 4)
	public IOlPublicPatchAnalysisOptions getOlPublic();

	/**
	 * Get Generic RPMLinux patch analysis options
	 */
	@JsonProperty(value = "rpmlinux", index = 5)
	@ApiModelProperty(name = "rpmlinux", value = "Generic RPMLinux patch analysis options.", position = 5)
	public IRpmLinuxPatchAnalysisOptions getRPMLinux();

	/**
	 * Get Debian Ubuntu patch analysis options
	 */
	@JsonProperty(value = "debian", index = 6)
	@ApiModelProperty(name = "debian", value = "Generic debian patch analysis options.", position = 6)
	public IDebUbuntuPatchAnalysisOptions getUbuntu();

	/**
	 * @param redhat - Redhat patch analysis options
	 */
	public void setRedhat(IRedhatPatchAnalysisOptions redhat);

	// Each platform block is optional; a null one is omitted from the output by NON_NULL. The
	// Debian block is named "debian" in JSON although its accessors are getUbuntu/setUbuntu. It is
	// also absent from the JsonPropertyOrder list, so Jackson writes it after the five listed
	// names.
	public void setWindows(IWindowsPatchAnalysisOptions windows);

	// Suse options are serialized under "suse", third in the declared order.
	public void setSuse(ISusePatchAnalysisOptions suse);

	// OL Public options use the JSON name "olpublic". The accessor is camel-cased, so renaming
	// either side breaks the mapping.
	public void setOlPublic(IOlPublicPatchAnalysisOptions olPublic);

	/**
	 * @param rpmLinux - Generic RPMLinux patch analysis options
	 */
	public void setRPMLinux(IRpmLinuxPatchAnalysisOptions rpmLinux);

	/**
	 * @param ubuntu - Debian patch analysis options
	 */
	public void setUbuntu(IDebUbuntuPatchAnalysisOptions ubuntu);
}
