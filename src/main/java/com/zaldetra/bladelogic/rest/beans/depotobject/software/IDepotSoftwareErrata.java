/*
 * Adds errata descriptors, all plain strings passed to JSON as they are, and narrows object_type
 * to the errata type. Because it extends IDepotSoftware, an errata payload also carries
 * software_type, os, the command lines and container_ids next to these keys.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareErrata;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL matters here because every errata getter returns a String, so an unset field disappears
 * rather than showing up as null.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "advisory", "synopsis", "issue_date", "errata_type", "topic", "severity", "os_arch",
    "cve_ids" })
@ApiModel(value = "Depot Software Errata", description = "Information about\u00a0Errata type of depot software.")
public interface IDepotSoftwareErrata extends IDepotSoftware {

  // The covariant override lets errata beans report an IObjectTypeDepotSoftwareErrata under the
  // same object_type key and index 15.
  @Override
  @ApiModelProperty(name = "object_type", value = "Specifies type ID of the depot object.", position = 15)
  @JsonProperty(value = "object_type", index = 15)
  IObjectTypeDepotSoftwareErrata getObjectType();

  @ApiModelProperty(name = "advisory", example = "", value = "Specifies advisory of the errata.", position = 81)
  @JsonProperty(value = "advisory", index = 81)
  String getAdvisory();

  @ApiModelProperty(name = "synopsis", example = "", value = "Specifies synopsis of the errata.", position = 85)
  @JsonProperty(value = "synopsis", index = 85)
  String getSynopsis();

  // The issue date is typed as text, not as a date, so Jackson writes it exactly as the
  // implementation returns it and applies no date formatting.
  @ApiModelProperty(name = "issue_date", example = "", value = "Specifies issue date of the errata", position = 90)
  @JsonProperty(value = "issue_date", index = 90)
  String getIssueDate();

  @ApiModelProperty(name = "errata_type", example = "", value = "Specifies name of classification of the errata as defined by vendor.", position = 95)
  @JsonProperty(value = "errata_type", index = 95)
  String getErrataType();

  @ApiModelProperty(name = "topic", example = "", value = "Specifies name of the errata topic.", position = 100)
  @JsonProperty(value = "topic", index = 100)
  String getTopic();

  @ApiModelProperty(name = "severity", example = "", value = "Specifies the severity of the errata.", position = 105)
  @JsonProperty(value = "severity", index = 105)
  String getSeverity();

  @ApiModelProperty(name = "os_arch", example = "", value = "Specifies the errata specified for the Operating System architecture.", position = 110)
  @JsonProperty(value = "os_arch", index = 110)
  String getOsArch();

  // All CVE IDs travel in one String under cve_ids, not in a JSON array, so a list reaches the
  // client as a single string value.
  @ApiModelProperty(name = "cve_ids", example = "", value = "Specifies the list of Common Vulnerabilities and Exposures (CVE) IDs.", position = 115)
  @JsonProperty(value = "cve_ids", index = 115)
  String getCveIds();

}
