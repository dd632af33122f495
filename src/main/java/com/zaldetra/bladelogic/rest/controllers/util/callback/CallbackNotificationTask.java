/*
 * POSTs a callback payload as JSON to a notify URL through the shared RestTemplate, retrying a
 * limited number of times. send drives the retry loop and sleeps between tries, while
 * sendNotification makes one attempt and turns every outcome, including exceptions, into a
 * boolean. Only an HTTP 200 reply counts as success.
 */
package com.zaldetra.bladelogic.rest.controllers.util.callback;

import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class CallbackNotificationTask {

	private Logger logger = RestLoggerUtil.getLogger(CallbackNotificationTask.class);

	@Autowired
	RestTemplate restTemplate;

	public void send(CallbackNotificationBean payloadAndReqProps) {

		boolean notifyResult = false;

		// Tries run t = 1 to getRetries(), so 3 retries means at most three attempts; a value of 0
		// or less makes no attempt and goes straight to the failure log.
		for (int t = 1; !notifyResult && t < payloadAndReqProps.getRetries() + 1; t++) {
			notifyResult = sendNotification(payloadAndReqProps);
			if (notifyResult == true) {
				logger.info("Succeeded, REST callback notification try " + t + " for URL:\n"
						+ payloadAndReqProps.getNotifyUrl());
				return;
			}

			logger.info("REST callback notification try " + t + " for URL:\n" + payloadAndReqProps.getNotifyUrl()
					+ "\nRetry after " + payloadAndReqProps.getRetryPause() + " seconds.");

			try {
				// The pause is given in seconds, so 5 becomes 5000 ms; it is also taken after the
				// last failed try, before the failure is logged.
				Thread.sleep(payloadAndReqProps.getRetryPause() * 1000);
			} catch (InterruptedException ie) {
				// Restores the interrupt flag so the caller can still see it, then stops retrying.
				Thread.currentThread().interrupt();
				logger.error("REST callback notification try " + t
						+ ", thread interrupted exception, no more retries, for URL:\n" + payloadAndReqProps.getNotifyUrl());
				return;
			}
		}
		logger.error("Failed, REST callback notification hit retry limit for URL:\n"
				+ payloadAndReqProps.getNotifyUrl());
	}

	private boolean sendNotification(CallbackNotificationBean payloadAndReqProps) {
		if (logger.isDebugEnabled()) {
			StringBuilder logjsondata = new StringBuilder();
			logjsondata.append("REST Job Notification :").append(" Sending notification to")
					.append(" notifyURL : ").append(payloadAndReqProps.getNotifyUrl()).append(" \nWith PayLoad : ")
					.append(payloadAndReqProps.getPayLoad());
			logger.debug(logjsondata.toString());
		}

		StringBuilder logjsondata = new StringBuilder();
		logjsondata.append("REST Job Notification :").append(" Sending notification to").append(" notifyURL : ")
				.append(payloadAndReqProps.getNotifyUrl()).append(" \nWith PayLoad : ")
				.append(payloadAndReqProps.getPayLoad());
		logger.info(logjsondata.toString());
		try {
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);

			// The reply body is read as a plain Object and never used; only the status code
			// matters.
			ResponseEntity<Object> restclientResponseEntity = restTemplate.exchange(payloadAndReqProps.getNotifyUrl(),
					HttpMethod.POST, new HttpEntity<Object>(payloadAndReqProps.getPayLoad(), headers), Object.class);
			// Other 2xx codes such as 201 count as failure; with the default error handler, 4xx
			// and 5xx replies throw and are handled by the catch instead.
			if (restclientResponseEntity.getStatusCode() == HttpStatus.OK) {
				return true;
			} else {
				logger.error("REST Job Notification : : Return code is not " + HttpStatus.OK + " ");
				return false;
			}
		} catch (Exception e) {
			// Any failure is logged with URL and payload and reported as false, so send moves on
			// to the next try.
			logger.error("Exception occured while sending callback notification for "
					+ " notifyURL : " + payloadAndReqProps.getNotifyUrl() + " \nWith PayLoad : "
					+ payloadAndReqProps.getPayLoad(), e);
			return false;
		}
	}
}
