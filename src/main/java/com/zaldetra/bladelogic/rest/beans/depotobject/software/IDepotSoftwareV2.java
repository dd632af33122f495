/*
 * Describes the depot software details shared by software depot objects. It extends IDepotObject
 * with the software type, the OS, the install and uninstall command lines, and the containers that
 * hold the item. Only the five getters are serialized, in the listed order, and null values are
 * dropped. The container list can also be changed through addContainer and setContainers.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.catalogs.IContainer;
import com.zaldetra.bladelogic.rest.beans.common.OSBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObject;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IDepotSoftwareTypeBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "software_type", "os", "install_command",
    "uninstall_command", "containers", })
@ApiModel(value = "Depot Software Details", description = "Specifies the depot software detials.")
public interface IDepotSoftwareV2 extends IDepotObject {

    @ApiModelProperty(value = "Specifies type of the depot software.", name = "software_type", position = 61)
    @JsonProperty(value = "software_type", index = 61)
    IDepotSoftwareTypeBean getSoftwareType();

    @ApiModelProperty(value = "Specifies associated OS information for the depot software.", name = "os", position = 64)
    @JsonProperty(value = "os", index = 64)
    OSBean getOS();

    // The Java escapes in the example turn into literal quote characters around the placeholder in
    // the documented value.
    @ApiModelProperty(value = "Specifies installation command line for the software.", name = "install_command", example = "\"??SOURCE??\" -q -z", position = 70)
    @JsonProperty(value = "install_command", index = 70)
    String getInstallCommand();

    @ApiModelProperty(value = "Specifies uninstallation command line for the software.", name = "uninstall_command", example = "\"??WINDIR??\\\\$NTUninstall??HOTFIXNAME??$\\\\spuninst\\\\spuninst.exe\" /u /q /z", position = 75)
    @JsonProperty(value = "uninstall_command", index = 75)
    String getUninstallCommand();

    // The containers list is written as a JSON array, and a null list removes the key entirely.
    @ApiModelProperty(value = "Specifies list of containers in which this patch is included.", name = "containers", position = 76)
    @JsonProperty(value = "containers", index = 76)
    List<IContainer> getContainers();

    // Container mutators carry no JSON or Swagger annotation and are not getters, so they add
    // nothing to the serialized output or the documented model.
    void addContainer(IContainer container);

    void setContainers(List<IContainer> containers);

}
