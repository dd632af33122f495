/*
 * Mutable holder for the notice and consent banner settings. Jackson builds it when JSON is read
 * into IAutomationConsoleConfigurations, using its implicit no-argument constructor and these
 * setters.
 */
package com.zaldetra.bladelogic.rest.beans.common;

public class AuotmationConsoleConfigurationsBean implements IAutomationConsoleConfigurations
{
	private String noticeAndConsentBanner;
	/**
	 * Boxed Boolean, so the flag stays null until set instead of defaulting to false.
	 */
	private Boolean isNoticeAndConsentBannerEnabled;

	public Boolean getIsNoticeAndConsentBannerEnabled() {
		return isNoticeAndConsentBannerEnabled;
	}

	public void setIsNoticeAndConsentBannerEnabled(Boolean isNoticeAndConsentBannerEnabled) {
		this.isNoticeAndConsentBannerEnabled = isNoticeAndConsentBannerEnabled;
	}

	public String getNoticeAndConsentBanner() {
		return noticeAndConsentBanner;
	}

	public void setNoticeAndConsentBanner(String noticeAndConsentBanner) {
		this.noticeAndConsentBanner = noticeAndConsentBanner;
	}

}
