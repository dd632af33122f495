/*
 * Checks job-run notification settings and helps Bean Validation constraint validators report
 * custom messages. validateNotifications returns a map keyed by the five public constants, in
 * which false marks a failed check. handleStatus reduces three nullable status flags to one
 * boolean. handleInvalidMethod replaces a validator's default message with a given one.
 */
package com.zaldetra.bladelogic.rest.controllers.util;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.configuration.BSAConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.ConstraintValidatorContext;

public class ValidationUtils
{
	public static final String EMAIL_STATUS = "EmailStatus";
	public static final String SNMP_STATUS = "SNMPStatus";
	public static final String EMAIL_VALIDATION = "EmailValidation";
	public static final String SNMP_VALIDATION = "SNMPValidation";
	public static final String NOTIFICATION_URL = "NotificationURL";

	/**
	 * Every key starts as true and can only be switched to false, so a null notification, or one
	 * with none of its parts set, yields an all-true map. For example, an email part with an
	 * address that passes BSAConfigUtils.validate, onAborted null, onFailure false and onSuccess
	 * true keeps both email entries true. The same part with all three flags null or false sets
	 * EmailStatus to false.
	 */
	public static Map<String, Boolean> validateNotifications(IJobRunNotification notification)
	{
		Map<String, Boolean> notificationValidationMap = new HashMap<>();
		notificationValidationMap.put(EMAIL_STATUS, true);
		notificationValidationMap.put(SNMP_STATUS, true);
		notificationValidationMap.put(EMAIL_VALIDATION, true);
		notificationValidationMap.put(SNMP_VALIDATION, true);
		notificationValidationMap.put(NOTIFICATION_URL, true);

		// Email address validation
		if ((notification != null) && (notification.getEmailNotification() != null)) {
			if ((notification.getEmailNotification().getValue() == null)
					|| !BSAConfigUtils.validate(notification.getEmailNotification().getValue())) {
				notificationValidationMap.put(EMAIL_VALIDATION, false);
			}
		}
		// Email status is invalid when an address is given but no status is selected
		if ((notification != null) && (notification.getEmailNotification() != null)
				&& (notification.getEmailNotification().getValue() != null)
				&& !((notification.getEmailNotification().onAborted() != null)
						&& (notification.getEmailNotification().onAborted())
						|| ((notification.getEmailNotification().onFailure() != null)
								&& (notification.getEmailNotification().onFailure())
								|| ((notification.getEmailNotification().onSuccess() != null)
										&& (notification.getEmailNotification().onSuccess()))))) {
			notificationValidationMap.put(EMAIL_STATUS, false);
		}

		// SNMP trap address validation
		if ((notification != null) && (notification.getSNMPTrapNotification() != null)) {
			// An empty SNMP address fails here, but because it is non-null the status check below
			// still applies to it.
			if ((notification.getSNMPTrapNotification().getValue() == null)
					|| notification.getSNMPTrapNotification().getValue().isEmpty()) {
				notificationValidationMap.put(SNMP_VALIDATION, false);
			}
		}
		// SNMP status is invalid when an address is given but no status is selected
		if ((notification != null) && (notification.getSNMPTrapNotification() != null)
				&& (notification.getSNMPTrapNotification().getValue() != null)
				&& !((notification.getSNMPTrapNotification().onAborted() != null)
						&& (notification.getSNMPTrapNotification().onAborted())
						|| ((notification.getSNMPTrapNotification().onFailure() != null)
								&& (notification.getSNMPTrapNotification().onFailure())
								|| ((notification.getSNMPTrapNotification().onSuccess() != null)
										&& (notification.getSNMPTrapNotification().onSuccess()))))) {
			notificationValidationMap.put(SNMP_STATUS, false);
		}
		// Only presence is checked, so any non-empty URL string passes.
		if ((notification != null) && (notification.getJobNotificationUrl() != null)) {
			if ((notification.getJobNotificationUrl().getUrl() == null)
					|| notification.getJobNotificationUrl().getUrl().isEmpty()) {
				notificationValidationMap.put(NOTIFICATION_URL, false);
			}
		}
		return notificationValidationMap;
	}

	/**
	 * Returns true when at least one non-null flag is true. Null flags are skipped, so all-null
	 * input gives false; for example, (null, false, true) gives true.
	 */
	public static boolean handleStatus(Boolean onAborted, Boolean onFailure, Boolean onSuccess) {
		List<Boolean> lst = new ArrayList<Boolean>();
		if (onAborted != null) {
			lst.add(onAborted);
		}
		if (onSuccess != null) {
			lst.add(onSuccess);
		}
		if (onFailure != null) {
			lst.add(onFailure);
		}
		boolean result = false;
		for (Boolean var : lst) {
			result = result || (var);
		}
		return result;
	}

	/**
	 * Turns off the default violation and adds one built from validationErrMsg as a message
	 * template. It always returns false, so an isValid implementation can return its result
	 * directly.
	 */
	public static boolean handleInvalidMethod(ConstraintValidatorContext context, String validationErrMsg)
	{
		context.disableDefaultConstraintViolation();
		context.buildConstraintViolationWithTemplate(validationErrMsg).addConstraintViolation();
		return false;
	}

}
