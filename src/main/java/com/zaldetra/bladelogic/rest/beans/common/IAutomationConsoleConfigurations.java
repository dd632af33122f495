/*
 * JSON contract for the console's notice and consent banner settings. Reading it yields an
 * AuotmationConsoleConfigurationsBean. Writing it puts the enabled flag before the banner text and
 * leaves out any property that is null. Only the getters carry JSON names; Jackson pairs each
 * setter with its getter by the shared Java property name, so renaming only one side would split a
 * property in two.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = AuotmationConsoleConfigurationsBean.class)
@JsonPropertyOrder({ "is_notice_consent_banner_enabled", "notice_consent_banner" })
@ApiModel(value = "Automation Console Configurations", description = "Automation Console Configurations")
public interface IAutomationConsoleConfigurations
{

	// The Swagger text gives false as the default, but nothing in this type sets that value; the
	// stored value stays null until set.
	@ApiModelProperty(name = "is_notice_consent_banner_enabled", value = "Default: false, Specifies if notice and consent banner should be displayed on successful login.", position = 1, example = "false")
	@JsonProperty(value = "is_notice_consent_banner_enabled", index = 1)
	public Boolean getIsNoticeAndConsentBannerEnabled();

	public void setIsNoticeAndConsentBannerEnabled(Boolean isNoticeAndConsentBannerEnabled);

	@ApiModelProperty(name = "notice_consent_banner", value = "Specifies notice and consent banner contents", position = 2, example = "DOD notice")
	@JsonProperty(value = "notice_consent_banner", index = 2)
	public String getNoticeAndConsentBanner();

	public void setNoticeAndConsentBanner(String noticeAndConsentBanner);
}
