/*
 * Describes a Windows bulletin stored as depot software, both as JSON and as a Swagger model. It
 * extends IDepotSoftware, narrows the object type to the bulletin type, and adds vendor data:
 * bulletin ID, patch type, KB link, CVE IDs, posting date, impact, KB numbers, title, superseding
 * bulletins, obsolete flag and IAVA ID. Patch type and impact are typed as WindowsPatchType and
 * PatchImpact instead of strings. Null values are dropped, and the listed order puts these
 * bulletin fields ahead of unlisted ones such as object_type.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBulletins;
import com.zaldetra.bladelogic.rest.types.PatchImpact;
import com.zaldetra.bladelogic.rest.types.WindowsPatchType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "bulletin_id", "vendor_name",
    "patch_type", "kb_url", "cve_ids",
    "date_posted", "vendor_impact", "q_numbers",
    "bulletin_title", "superceded_by", "is_obsolete_bulletin",
    "iava_id" })
@ApiModel(value = "Windows Bulletin", description = "Information about Windows bulletins for depot software.")
public interface IDepotSoftwareWindowsBulletin extends IDepotSoftware {

    // Covariant override: the bulletin type must be a subtype of what IDepotSoftware declares, so
    // callers get IObjectTypeDepotSoftwareBulletins without a cast.
    @Override
    @ApiModelProperty(value = "Specifies type ID of the depot object.", example = "", name = "object_type", position = 15)
    @JsonProperty(value = "object_type", index = 15)
    IObjectTypeDepotSoftwareBulletins getObjectType();

    @ApiModelProperty(value = "Specifies the bulletin ID.", name = "bulletin_id", example = "CR16-001", position = 80)
    @JsonProperty(value = "bulletin_id", index = 80)
    String getBulletinId();

    @ApiModelProperty(value = "Specifies vendor name of the bulletin.", name = "vendor_name", example = "Microsoft", position = 85)
    @JsonProperty(value = "vendor_name", index = 85)
    String getVendorName();

    @ApiModelProperty(value = "Specifies the patch type as defined by the vendor.", name = "patch_type", example = "software_distribution", position = 90)
    @JsonProperty(value = "patch_type", index = 90)
    WindowsPatchType getPatchType();

    // getKBurl does not follow bean casing, so the annotation alone makes the key kb_url.
    @ApiModelProperty(value = "Specifies the URL to Knowledge Base (KB) article.", name = "kb_url", example = "https://technet.microsoft.com/en-us/library/security/ms16-oct", position = 95)
    @JsonProperty(value = "kb_url", index = 95)
    String getKBurl();

    // CVE IDs are one comma-separated String, as the example shows, not a JSON array.
    @ApiModelProperty(value = "Specifies the list of Common Vulnerabilities and Exposures (CVE) IDs.", name = "cve_ids", example = "CVE-2016-3298, CVE-2016-3341, CVE-2016-3376", position = 100)
    @JsonProperty(value = "cve_ids", index = 100)
    String getCVEIds();

    @ApiModelProperty(value = "Specifies the date of the patch release.", name = "date_posted", example = "2016-10-11 00:00:00.0", position = 105)
    @JsonProperty(value = "date_posted", index = 105)
    String getDatePosted();

    @ApiModelProperty(value = "Specifies the vendor-defined impact.", name = "vendor_impact", example = "Critical", position = 110)
    @JsonProperty(value = "vendor_impact", index = 110)
    PatchImpact getVendorImpact();

    // KB numbers are also a single String, and the brackets in the example are part of that text.
    @ApiModelProperty(value = "Specifies Knowledge Base (KB) number used to identify Microsoft patches associated with this bulletin.", name = "q_numbers", example = "\\[Q3185331, Q3185332\\]", position = 115)
    @JsonProperty(value = "q_numbers", index = 115)
    String getQNumbers();

    @ApiModelProperty(value = "Specifies the bulletin title.", name = "bulletin_title", example = "This security update includes improvements and fixes from an update that was shipped earlier by update 3185278, 3185279 and 3185280. \r\n\r\nThis security update also resolves the following vulnerabilities in Windows:\r\n\r\n\u2022MS16-101 Security...[Truncated]", position = 120)
    @JsonProperty(value = "bulletin_title", index = 120)
    String getBulletinTitle();

    // Several superseding bulletin IDs share this one string, separated by spaces as in the
    // example.
    @ApiModelProperty(value = "It specifies the name of the superseding bulletin.", name = "superceded_by", example = "CR16-004 CR16-003", position = 125)
    @JsonProperty(value = "superceded_by", index = 125)
    String getSupercededBy();

    // A Boolean wrapper with an is prefix: Jackson's default detection treats is-getters as
    // properties only for primitive boolean, so the explicit @JsonProperty is what includes this
    // one, and a null value leaves the key out.
    @ApiModelProperty(value = "Specifies whether the bulletin is marked obsolete.", name = "is_obsolete_bulletin", example = "true", position = 130)
    @JsonProperty(value = "is_obsolete_bulletin", index = 130)
    Boolean isObsoleteBulletin();

    @ApiModelProperty(value = "Specifies the ID of Information Assurance Vulnerability Alert (IAVA).", name = "iava_id", example = "2016-A-0278", position = 135)
    @JsonProperty(value = "iava_id", index = 135)
    String getIavaId();
}
