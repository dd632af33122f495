/*
 * Mirrors IDepotSoftwareHotfix key for key but builds on IDepotSoftwareV2 instead of
 * IDepotSoftware, so the common fields come from that interface. The hotfix getters, keys, indexes
 * and order list are the same as in the other hotfix interface. Swagger registers this one under
 * the model name "Depot Software Hotfix Details", which differs from the other hotfix model's
 * name, so both can appear in the same API docs without colliding.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IHotfixType;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IPatchLanguage;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IPatchProductBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IServicePack;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBean;
import com.zaldetra.bladelogic.rest.types.PatchImpact;
import com.zaldetra.bladelogic.rest.types.WindowsPatchType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The order list fixes the output as date_posted, size, superseded_by. The docs follow position
 * instead and place size at 180, after superseded_by_score at 175.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "patch_product", "language", "service_pack", "hotfix_type", "bulletin_id", "patch_guid",
    "patch_name", "shavlik_file_name", "custom_install", "q_number", "cve_ids", "cve_url", "kb_url",
    "patch_impact", "vendor_name", "patch_type", "shavlik_download_url", "date_posted", "size",
    "superseded_by", "superseded_by_score", "reboot_required", "uninstallable" })
@ApiModel(value = "Depot Software Hotfix Details", description = "Information about\u00a0Hotfix type of depot software.")
public interface IDepotSoftwareHotfixV2 extends IDepotSoftwareV2 {

  // object_type resolves to IObjectTypeDepotSoftwareBean, the same narrowed type the other hotfix
  // interface uses, so both hotfix payloads report it alike.
  @Override
  @ApiModelProperty(name = "object_type", value = "Specifies type ID of the depot object.", position = 15)
  @JsonProperty(value = "object_type", index = 15)
  IObjectTypeDepotSoftwareBean getObjectType();

  // When any of these nested values is null, its whole key is left out rather than written as
  // null.
  @ApiModelProperty(name = "patch_product", value = "Specifies the name of the patch product associated with the hotfix.", position = 81)
  @JsonProperty(value = "patch_product", index = 81)
  IPatchProductBean getPatchProduct();

  @ApiModelProperty(name = "language", value = "Specifies the language of the hotfix.", position = 85)
  @JsonProperty(value = "language", index = 85)
  IPatchLanguage getPatchLanguage();

  @ApiModelProperty(name = "service_pack", value = "Specifies service pack information associated with the hotfix.", position = 90)
  @JsonProperty(value = "service_pack", index = 90)
  IServicePack getServicePack();

  @ApiModelProperty(name = "hotfix_type", value = "Specifies the type information of the hotfix.", position = 95)
  @JsonProperty(value = "hotfix_type", index = 95)
  IHotfixType getHotfixType();

  // Each text identifier is written as it is, with its key taken from @JsonProperty rather than
  // from the method name, so getBulletin maps to bulletin_id.
  @ApiModelProperty(name = "bulletin_id", example = "CR16-001", value = "Specifies the bulletin ID associated with the hotfix.", position = 100)
  @JsonProperty(value = "bulletin_id", index = 100)
  String getBulletin();

  @ApiModelProperty(name = "patch_guid", example = "000170aa-0000-0000-0000-000000000000", value = "Specifies the GUID provided by patch engine.", position = 105)
  @JsonProperty(value = "patch_guid", index = 105)
  String getPatchGuid();

  @ApiModelProperty(name = "patch_name", example = "Windows8.1-2012-R2-KB3185331-x64.msu", value = "Specifies vendor provided name of the hotfix.", position = 110)
  @JsonProperty(value = "patch_name", index = 110)
  String getPatchName();

  @ApiModelProperty(name = "shavlik_file_name", example = "Windows8.1-KB3185331-x64.msu", value = "Specifies name of the hotfix assigned by patch engine.", position = 115)
  @JsonProperty(value = "shavlik_file_name", index = 115)
  String getShavlikFileName();

  // Jackson detects is-getters automatically only for primitive boolean. For this Boolean,
  // @JsonProperty is what makes custom_install appear, and a null value hides it.
  @ApiModelProperty(name = "custom_install", example = "false", value = "Specifies whether the hotfix is configured for custom install.", position = 120)
  @JsonProperty(value = "custom_install", index = 120)
  Boolean isCustomInstall();

  @ApiModelProperty(name = "q_number", example = "Q3185331", value = "Specifies the Knowledge Base (KB) number that is used to identify Microsoft patches.",
      position = 125)
  @JsonProperty(value = "q_number", index = 125)
  String getQNumber();

  // One String carries every CVE ID, so the JSON value is a single string like the comma-separated
  // sample rather than an array.
  @ApiModelProperty(name = "cve_ids", example = "CVE-2016-0073, CVE-2016-4286, CVE-2016-0075, CVE-2016-0079",
      value = "Specifies the list of Common Vulnerabilities and Exposures (CVE) IDs.", position = 130)
  @JsonProperty(value = "cve_ids", index = 130)
  String getCVEId();

  @ApiModelProperty(name = "cve_url", example = "http://www.cve.mitre.org/cgi-bin/cvename.cgi?name=CVE-2016-4286",
      value = "Specifies the URL to Common Vulnerabilities and Exposures (CVE) details page.", position = 135)
  @JsonProperty(value = "cve_url", index = 135)
  String getCVEUrl();

  @ApiModelProperty(name = "kb_url", example = "http://support.microsoft.com/kb/3185331", value = "Specifies the URL to Knowledge Base (KB) article.",
      position = 140)
  @JsonProperty(value = "kb_url", index = 140)
  String getKBUrl();

  @ApiModelProperty(name = "patch_impact", example = "Critical", value = "Specifies vendor defined impact definition for a hotfix.", position = 145)
  @JsonProperty(value = "patch_impact", index = 145)
  PatchImpact getPatchImpact();

  @ApiModelProperty(name = "vendor_name", value = "Specifies name of the patch vendor.", example = "Microsoft", position = 150)
  @JsonProperty(value = "vendor_name", index = 150)
  String getVendorName();

  @ApiModelProperty(name = "patch_type", example = "software_distribution", value = "Specifies name of classification of the patch as defined by vendor.",
      position = 155)
  @JsonProperty(value = "patch_type", index = 155)
  WindowsPatchType getPatchType();

  @ApiModelProperty(name = "shavlik_download_url", value = "Specifies the download URL for the patch as provided by the vendor.",
      example = "https://download.microsoft.com/download/0/7/C/07C37A75-030C-40B5-AB68-321FA94EC20C/Windows8.1-KB3185331-x64.msu", position = 160)
  @JsonProperty(value = "shavlik_download_url", index = 160)
  String getShavlikDownloadUrl();

  // Without a get or is prefix, datePosted relies on @JsonProperty to be serialized. The value is
  // text, so no date formatting is applied.
  @ApiModelProperty(name = "date_posted", value = "Specifies date of the patch release.", example = "2016-10-11 00:00:00.0", position = 165)
  @JsonProperty(value = "date_posted", index = 165)
  String datePosted();

  @ApiModelProperty(name = "superseded_by", value = "Specifies name of the superceding patch.", example = "Q3197874:windows8.1-2012-R2-kb3197874-x64.msu",
      position = 170)
  @JsonProperty(value = "superseded_by", index = 170)
  String getSupersededBy();

  // Integer rather than int lets the score be absent, so a null score drops superseded_by_score
  // from the JSON instead of sending 0.
  @ApiModelProperty(name = "superseded_by_score", value = "Specifies score of the superseding patch.", example = "", position = 175)
  @JsonProperty(value = "superseded_by_score", index = 175)
  Integer getSupersededByScore();

  // As an Integer the size is limited to 2,147,483,647 bytes, so a patch larger than about 2 GiB
  // cannot be represented. It appears as a bare JSON number.
  @ApiModelProperty(name = "size", value = "Specifies size of the patch (in bytes).", example = "122288074", position = 180)
  @JsonProperty(value = "size", index = 180)
  Integer getSize();

  // These flags are Boolean wrappers, so each can be true, false or missing, and NON_NULL turns
  // missing into an absent key.
  @ApiModelProperty(name = "reboot_required", value = "Specifies whether the patch requires reboot.", example = "true", position = 185)
  @JsonProperty(value = "reboot_required", index = 185)
  Boolean isRebootRequired();

  // The key spelling comes from @JsonProperty, so the capitalization of isUnInstallable has no
  // effect on the payload.
  @ApiModelProperty(name = "uninstallable", value = "Specifies whether the patch can be uninstalled.", example = "true", position = 190)
  @JsonProperty(value = "uninstallable", index = 190)
  Boolean isUnInstallable();

}
