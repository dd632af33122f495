/*
 * Validates the notification settings attached to each schedule in a deploy job's advanced
 * schedule options. It first rejects a sequential schedule combined with any simulate, stage or
 * commit schedule. Each present schedule's notifications then go through
 * ValidationUtils.validateNotifications, whose map of boolean results is checked in a fixed order.
 * The first false result replaces the default message with one naming the schedule and the failed
 * part, and ends validation. Schedules are checked in the order sequential, simulate, stage,
 * commit; missing schedule options or schedule settings pass.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;

import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class AdvancedDeployScheduleValidator implements ConstraintValidator<AdvancedDeployScheduleConstraint, IDeployJobOptions> {

	/**
	 * Called by the validation provider before isValid. It only prints the annotation to standard
	 * output and keeps no state, so isValid works from its arguments alone.
	 */
	@Override
	public void initialize(AdvancedDeployScheduleConstraint constraintAnnotation) {
		System.out.println(constraintAnnotation);
	}
	
	@Override
	public boolean isValid(IDeployJobOptions value, ConstraintValidatorContext context) {
		// A null job passes, as do null schedule options and null schedule settings below. Only
		// the nested checks can produce a failure.
		if(value == null){
			return true;
		}
		
		if(value.getSchedulesOptions() == null ){
			return true;
		}
		
		if(value.getSchedulesOptions() != null && value.getSchedulesOptions().getDeployScheduleSettings() == null ){
			return true;
		}
		
		// a sequential schedule cannot be combined with per-stage schedules
		if(value.getSchedulesOptions().getDeployScheduleSettings() != null && value.getSchedulesOptions().getDeployScheduleSettings().getSequentialSchedule() != null){
			// Fails with the constraint's default message, since no custom template is built here.
			// For example, a sequential schedule plus a commit schedule fails even when both have
			// valid notifications. Because of this return, the sequential block below never runs
			// in the same call as the simulate, stage or commit blocks.
			if(value.getSchedulesOptions().getDeployScheduleSettings().getSimulateSchedule() != null ||
					value.getSchedulesOptions().getDeployScheduleSettings().getStageSchedule() != null ||
					value.getSchedulesOptions().getDeployScheduleSettings().getCommitSchedule() != null){
				return false;
			}
		}
		
		// Always true at this point, given the two early returns above.
		if (value.getSchedulesOptions() != null && value.getSchedulesOptions().getDeployScheduleSettings() != null) {
			IDeployScheduleSettings deployScheduleSettings = value.getSchedulesOptions().getDeployScheduleSettings();
			// Holds the result map for whichever schedule is being checked. It stays null until
			// the first present schedule is validated.
			Map<String, Boolean> validationMap = null;
			
			if (deployScheduleSettings.getSequentialSchedule() != null) {
				// Each key read below must be present in the returned map. A missing key yields
				// null, and negating a null Boolean throws NullPointerException instead of
				// reporting a violation.
				validationMap = ValidationUtils.validateNotifications(deployScheduleSettings.getSequentialSchedule().getNotifications());

				// Checks run in the order email address, email status, SNMP host, SNMP status,
				// notification URL, and the first failure wins, so only one message is reported.
				// For example, valid email settings with a bad SNMP host pass the first two checks
				// and stop at the third with the sequential SNMP host message. Disabling the
				// default violation keeps the annotation's own message out of the result.
				if (!(validationMap.get("EmailValidation"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"One of the email id is missing or invalid in email notification for remediation deploy job sequential schedule, please provide valid email id.")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("EmailStatus"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"Status is missing please specify atleast one status on which email notification for remediation deploy job sequential schedule should be executed")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("SNMPValidation"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job sequential schedule, please provide valid SNMP Host")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("SNMPStatus"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"Status is missing please specify atleast one status on which SNMP notification for remediation deploy job sequential schedule should be executed")
							.addConstraintViolation();
					return false;

				}
				if (!validationMap.get("NotificationURL")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"Notification URL is missing in Notification URL object for remediation deploy job sequential schedule, please provide valid URL")
							.addConstraintViolation();
					return false;
				}

			}
			// A non-null simulate schedule reaches this point only when there is no sequential
			// schedule, so validationMap is still null here. Simulate, stage and commit schedules
			// can all be present together, and each gets the same five checks in that order.
			if (deployScheduleSettings.getSimulateSchedule() != null) {

				// Empties the map left from an earlier schedule before the variable is pointed at
				// the new result.
				if (validationMap != null)
					validationMap.clear();
				validationMap = ValidationUtils.validateNotifications(deployScheduleSettings.getSimulateSchedule().getNotifications());

				if (!(validationMap.get("EmailValidation"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"One of the email id is missing or invalid in email notification for remediation deploy job stimulate schedule, please provide valid email id.")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("EmailStatus"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"Status is missing please specify atleast one status on which email notification for remediation deploy job stimulate schedule should be executed")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("SNMPValidation"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job stimulate schedule, please provide valid SNMP Host")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("SNMPStatus"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"Status is missing please specify atleast one status on which SNMP notification for remediation deploy job stimulate schedule should be executed")
							.addConstraintViolation();
					return false;

				}
				if (!validationMap.get("NotificationURL")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"Notification URL is missing in Notification URL object for remediation deploy job stimulate schedule, please provide valid URL")
							.addConstraintViolation();
					return false;
				}

			}
			// The stage schedule gets the same five checks, with messages naming the stage
			// schedule.
			if (deployScheduleSettings.getStageSchedule() != null) {
				if (validationMap != null)
					validationMap.clear();
				validationMap = ValidationUtils.validateNotifications(deployScheduleSettings.getStageSchedule().getNotifications());

				if (!(validationMap.get("EmailValidation"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"One of the email id is missing or invalid in email notification for remediation deploy job stage schedule, please provide valid email id.")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("EmailStatus"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"Status is missing please specify atleast one status on which email notification for remediation deploy stage job sequential schedule should be executed")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("SNMPValidation"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate("One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job stage schedule, please provide valid SNMP Host")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("SNMPStatus"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate("Status is missing please specify atleast one status on which SNMP notification for remediation deploy job stage schedule should be executed")
							.addConstraintViolation();
					return false;

				}
				if (!validationMap.get("NotificationURL")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate("Notification URL is missing in Notification URL object for remediation deploy job stage schedule, please provide valid URL")
							.addConstraintViolation();
					return false;
				}

			}
			// The commit schedule is checked last, so a job whose simulate and stage notifications
			// pass can still fail here.
			if (deployScheduleSettings.getCommitSchedule() != null) {
				if (validationMap != null)
					validationMap.clear();
				validationMap = ValidationUtils.validateNotifications(deployScheduleSettings.getCommitSchedule().getNotifications());

				if (!(validationMap.get("EmailValidation"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
									"One of the email id is missing or invalid in email notification for remediation deploy job commit schedule, please provide valid email id.")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("EmailStatus"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Status is missing please specify atleast one status on which email notification for remediation deploy commit job sequential schedule should be executed")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("SNMPValidation"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job commit schedule, please provide valid SNMP Host")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("SNMPStatus"))) {

					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Status is missing please specify atleast one status on which SNMP notification for remediation deploy job commit schedule should be executed")
							.addConstraintViolation();
					return false;

				}
				if (!(validationMap.get("NotificationURL"))) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Notification URL is missing in Notification URL object for remediation deploy job commit schedule, please provide valid URL")
							.addConstraintViolation();
					return false;
				}

			}

		}
			
		// Reached only when every present schedule passed all five notification checks, or when
		// there was nothing to check.
		return true;
	}

}
