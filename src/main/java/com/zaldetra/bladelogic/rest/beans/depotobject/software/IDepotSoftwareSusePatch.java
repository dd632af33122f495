/*
 * Describes the JSON and Swagger shape of a SUSE patch held in the depot. It extends
 * IDepotSoftware, narrows the object type to the SUSE-specific type, and adds fields for patch
 * identity, version, classification, title, severity, release, issue date, architecture and CVE
 * IDs. Jackson leaves out any getter that returns null. The class-level order writes the listed
 * patch fields first, and properties it does not list, such as object_type and inherited ones,
 * come after them.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareSusePatch;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "patch_id", "patch_version",
    "patch_type", "title", "severity",
    "release", "issue_date", "os_arch",
    "cve_ids" })
@ApiModel(value = "Depot Software SUSE Patch", description = "Information about\u00a0SUSE Patch type of depot software.")
public interface IDepotSoftwareSusePatch extends IDepotSoftware {

    // Covariant override: Java requires IObjectTypeDepotSoftwareSusePatch to be a subtype of the
    // return type declared in IDepotSoftware, so callers holding this interface get the SUSE type
    // without a cast.
    @Override
    @ApiModelProperty(value = "Specifies type ID of the depot object.", name = "object_type", position = 15)
    @JsonProperty(value = "object_type", index = 15)
    IObjectTypeDepotSoftwareSusePatch getObjectType();

    @ApiModelProperty(value = "Specifies ID of the SUSE patch.", name = "patch_id", example = "", position = 81)
    @JsonProperty(value = "patch_id", index = 81)
    String getPatchId();

    // Integer rather than int, so a patch with no version returns null and the patch_version key
    // is left out of the JSON.
    @ApiModelProperty(value = "Specifies version of the SUSE patch.", name = "patch_version", example = "", position = 85)
    @JsonProperty(value = "patch_version", index = 85)
    Integer getPatchVersion();

    @ApiModelProperty(value = "Specifies name of classification of the SUSE patch as defined by vendor.", name = "patch_type", example = "", position = 95)
    @JsonProperty(value = "patch_type", index = 95)
    String getPatchType();

    @ApiModelProperty(value = "Specifies name of the SUSE patch topic.", name = "title", example = "", position = 100)
    @JsonProperty(value = "title", index = 100)
    String getTitle();

    @ApiModelProperty(value = "Specifies the severity of the SUSE patch.", name = "severity", example = "", position = 105)
    @JsonProperty(value = "severity", index = 105)
    String getSeverity();

    // The JSON key is release, fixed by the annotation, not the patchRelease that the method name
    // would give.
    @ApiModelProperty(value = "Specifies the release of the SUSE patch.", name = "release", example = "", position = 105)
    @JsonProperty(value = "release", index = 105)
    String getPatchRelease();

    @ApiModelProperty(value = "Specifies issue date of the SUSE patch", name = "issue_date", example = "", position = 90)
    @JsonProperty(value = "issue_date", index = 90)
    String getIssueDate();

    @ApiModelProperty(value = "Specifies the SUSE patch specified for the Operating System architecture.", name = "os_arch", example = "", position = 110)
    @JsonProperty(value = "os_arch", index = 110)
    String getOsArch();

    // CVE IDs come back as one String, not a JSON array.
    @ApiModelProperty(value = "Specifies the list of Common Vulnerabilities and Exposures (CVE) IDs.", name = "cve_ids", example = "", position = 115)
    @JsonProperty(value = "cve_ids", index = 115)
    String getCveIds();
}
