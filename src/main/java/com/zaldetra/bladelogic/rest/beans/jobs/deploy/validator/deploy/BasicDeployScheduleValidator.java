/*
 * Checks, as a Bean Validation constraint, the notification settings of a basic deploy job's
 * sequential schedule. isValid walks from the job settings to its schedule options and then to its
 * deploy schedule settings, and treats any missing level as valid. It then hands the sequential
 * schedule's notifications to ValidationUtils.validateNotifications and reads the map of named
 * pass flags that comes back. The first flag that is false replaces the constraint's default
 * message with a specific one and fails the check, so a caller sees at most one violation per
 * call.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployBasicScheduleSettings;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;

import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class BasicDeployScheduleValidator implements ConstraintValidator<BasicDeployScheduleConstraint, IBasicDeployJobSettings> {

    @Override
    public void initialize(BasicDeployScheduleConstraint constraint) {
        System.out.println(constraint);

    }

    @Override
    public boolean isValid(IBasicDeployJobSettings value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }

        if (value.getSchedulesOptions() == null) {
            return true;
        }

        if (value.getSchedulesOptions() != null && (value.getSchedulesOptions().getDeployScheduleSettings() == null)) {
            return true;
        }

        if (value.getSchedulesOptions() != null && (value.getSchedulesOptions().getDeployScheduleSettings() != null)) {
            IDeployBasicScheduleSettings deployScheduleSettings = value.getSchedulesOptions().getDeployScheduleSettings();
            Map<String, Boolean> validationMap = null;
            // for sequential schedule
            if (deployScheduleSettings.getSequentialSchedule() != null) {
                // The map is read by the keys EmailValidation, EmailStatus, SNMPValidation,
                // SNMPStatus and NotificationURL, and each value is unboxed directly, so
                // validateNotifications is expected to return an entry for all five.
                validationMap = ValidationUtils.validateNotifications(deployScheduleSettings.getSequentialSchedule().getNotifications());
                // Order matters: the email checks run before the SNMP checks and the URL check
                // runs last. If both the email address and the SNMP host are bad, only the email
                // message is reported.
                if (!validationMap.get("EmailValidation")) {
                    // Disabling the default violation suppresses the annotation's generic message,
                    // so only the specific text below reaches the caller.
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate(
                            "One of the email id is missing or invalid in email notification for remediation deploy job sequential schedule, please provide valid email id.")
                            .addConstraintViolation();
                    return false;
                }
                if (!validationMap.get("EmailStatus")) {
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status on which email notification for remediation deploy job sequential schedule should be executed")
                            .addConstraintViolation();
                    return false;
                }
                if (!validationMap.get("SNMPValidation")) {
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate(
                            "One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job sequential schedule, please provide valid SNMP Host")
                            .addConstraintViolation();
                    return false;
                }
                if (!validationMap.get("SNMPStatus")) {
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status on which SNMP notification for remediation deploy job sequential schedule should be executed")
                            .addConstraintViolation();
                    return false;
                }
                if(!validationMap.get("NotificationURL")) {
                	context.disableDefaultConstraintViolation();
                	context.buildConstraintViolationWithTemplate(
                			"Notification URL is missing in Notification URL object for remediation deploy job sequential schedule, please provide valid URL")
                			.addConstraintViolation();
                	return false;
                }
            }
        }
        return true;
    }

}
