package com.zaldetra.bladelogic.rest.controllers.util.callback;

/**
 * A callback to send: where to, what, and how often to try.
 */
public class CallbackNotificationBean {

	private String notifyUrl;
	private String payLoad;
	private int retries = 3;
	private int retryPause = 5;

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getPayLoad() {
		return payLoad;
	}

	public void setPayLoad(String payLoad) {
		this.payLoad = payLoad;
	}

	public int getRetries() {
		return retries;
	}

	/** Seconds to wait between two tries. */
	public int getRetryPause() {
		return retryPause;
	}
}
