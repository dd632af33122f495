/*
 * Describes the software-specific part of a depot object as the REST API shows it: its type,
 * target OS, install and uninstall command lines, and the IDs of the containers that include it.
 * The container list is the only part with mutators. addContainerId appends one ID and
 * setContainers replaces the whole list, while getContainers is what Jackson writes as
 * container_ids.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.common.OSBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObject;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IDepotSoftwareTypeBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Keys named in the order list come first in the JSON, and NON_NULL omits any that are unset.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "software_type", "os", "install_command", "uninstall_command", "container_ids" })
@ApiModel(value = "Depot Software", description = "Specifies the depot software detials.")
public interface IDepotSoftware extends IDepotObject {

  @ApiModelProperty(name = "software_type", value = "Specifies type of the depot software.", position = 61)
  @JsonProperty(value = "software_type", index = 61)
  IDepotSoftwareTypeBean getSoftwareType();

  @ApiModelProperty(name = "os", value = "Specifies associated OS information for the depot software.", position = 64)
  @JsonProperty(value = "os", index = 64)
  OSBean getOS();

  @ApiModelProperty(name = "install_command", example = "\"??SOURCE??\" -q -z", value = "Specifies installation command line for the software.", position = 70)
  @JsonProperty(value = "install_command", index = 70)
  String getInstallCommand();

  @ApiModelProperty(name = "uninstall_command", example = "\"??WINDIR??\\\\$NTUninstall??HOTFIXNAME??$\\\\spuninst\\\\spuninst.exe\" /u /q /z", value = "Specifies uninstallation command line for the software.", position = 75)
  @JsonProperty(value = "uninstall_command", index = 75)
  String getUninstallCommand();

  // Under NON_NULL a null list omits container_ids entirely, while an empty list is still written
  // as [].
  @ApiModelProperty(name = "container_ids", value = "Specifies list of container ids in which this patch is included.", position = 76)
  @JsonProperty(value = "container_ids", index = 76)
  public List<Integer> getContainers();

  /**
   * Add single container ID
   *
   * @param container
   *          ID to be added
   */
  public void addContainerId(Integer container);

  /**
   * Set all container IDs
   *
   * @param containers
   *          List of containers
   */
  public void setContainers(List<Integer> containers);
}
