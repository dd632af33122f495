/*
 * Bean Validation check for the notifications attached to a single job run, applied to SNMP trap,
 * email and URL notifications in that order. The first failure reports its message through
 * ValidationUtils.handleInvalidMethod and returns that result. An absent notification object, or
 * an absent individual notification, passes.
 */
package com.zaldetra.bladelogic.rest.beans.patchingJobs.validator;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.configuration.BSAConfigUtils;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.logging.log4j.Logger;

public class GenericJobRunNotificationValidator implements ConstraintValidator<GenericJobRunNotificationConstraint, IJobRunNotification> {

	private Logger log = RestLoggerUtil.getLogger(GenericJobRunNotificationValidator.class);

	@Override
	public boolean isValid(IJobRunNotification objNotification, ConstraintValidatorContext context) {
		// A null notification object is valid; the notifications are optional at this level.
		if (objNotification == null) {
			return true;
		}		
		
		INotification objSnmpNotification = objNotification.getSNMPTrapNotification();
		if (objSnmpNotification != null) {
			// The SNMP host only has to be non-empty; its format is not checked.
			if (objSnmpNotification.getValue() == null || objSnmpNotification.getValue().isEmpty()) {				
				return ValidationUtils.handleInvalidMethod(context,"SNMP Host is missing or invalid in SNMP notification for specified job, please provide valid SNMP Host");
			}
			Boolean bAborted = objSnmpNotification.onAborted();
			Boolean bFailure = objSnmpNotification.onFailure();
			Boolean bSuccess = objSnmpNotification.onSuccess();
			// When all three flags are null the notification is rejected. Any other combination is
			// then judged by ValidationUtils.handleStatus under the same message.
			if (objSnmpNotification.getValue() != null && bAborted == null && bFailure == null && bSuccess == null) {				
				return ValidationUtils.handleInvalidMethod(context,"Status is missing please specify atleast one status to true on which SNMP notification for specified job should be send");
			}

			if(ValidationUtils.handleStatus(bAborted, bFailure, bSuccess) != true) {
				return ValidationUtils.handleInvalidMethod(context,"Status is missing please specify atleast one status to true on which SNMP notification for specified job should be send");
			}
		}

		IEmailNotification objEmailNotification = objNotification.getEmailNotification();
		if (objEmailNotification != null) {
			// The address has to pass BSAConfigUtils.validate before any status flags are looked
			// at.
			if (objEmailNotification.getValue() == null || !BSAConfigUtils.validate(objEmailNotification.getValue())) {
				return ValidationUtils.handleInvalidMethod(context,"Email id is missing or invalid in email notification for specified job, please provide valid email id");
			}

			//At least one status has to be given along with the value
			if (objEmailNotification.getValue() != null) {
				Boolean bAborted = objEmailNotification.onAborted();
				Boolean bFailure = objEmailNotification.onFailure();
				Boolean bSuccess = objEmailNotification.onSuccess();

				// This is the same status rule as for SNMP: all-null flags are rejected, and
				// handleStatus decides the rest.
				if (bAborted == null && bFailure == null && bSuccess == null) {
					return ValidationUtils.handleInvalidMethod(context,"Status is missing please specify atleast one status to true on which Email notification for specified job should be send");
				}

				if(ValidationUtils.handleStatus(bAborted, bFailure, bSuccess) != true) {
					return ValidationUtils.handleInvalidMethod(context,"Status is missing please specify atleast one status to true on which Email notification for specified job should be send");
				}
			}
		}

		INotificationUrl urlNotification = objNotification.getJobNotificationUrl();
		if (urlNotification != null) {
			// Unlike the schedule validator, the URL here must also pass
			// BSAConfigUtils.validateURL, not just be present.
			if (urlNotification.getUrl() == null || !BSAConfigUtils.validateURL(urlNotification.getUrl())) {				
				return ValidationUtils.handleInvalidMethod(context,"Notification URL is missing or invalid in URL notification for specified job, please provide valid URL notification");
			}
		}

		return true;
	}
}
