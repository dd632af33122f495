/*
 * Validates the schedule settings in a patch remediation request's deploy job options. isValid
 * first returns early for null input, a template deploy job id, or missing schedule options or
 * settings. It then rejects a sequential schedule combined with any simulate, stage or commit
 * schedule. Next it runs ValidationUtils.validateNotifications on each present schedule, in the
 * order sequential, simulate, stage, commit. It stops at the first failed check, with a message
 * naming the schedule and the notification kind, so at most one violation is reported per call.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;

import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployScheduleValidator implements ConstraintValidator<DeployScheduleConstraint, IPatchRemediationArtifacts> {

	/**
	 * Prints the constraint annotation to standard output each time the validator is initialized;
	 * nothing from the annotation is kept.
	 */
	@Override
	public void initialize(DeployScheduleConstraint constraintAnnotation) {
		System.out.println(constraintAnnotation);

	}

	@Override
	public boolean isValid(IPatchRemediationArtifacts remediationArtifacts, ConstraintValidatorContext context) {
		if (remediationArtifacts == null) {
			return true;
		}
		// The chain below passes on a template id, missing schedule options or missing schedule
		// settings. It fails, with the DeployScheduleConstraint default message, when a sequential
		// schedule is set alongside a simulate, stage or commit schedule. Example: a sequential
		// plus a commit schedule fails before any notification is examined.
		if (remediationArtifacts.getRemediationDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getTemplateDeployJobId() != null) {
			// A template deploy job id means the schedules are not checked.
			return true;
		} else if (remediationArtifacts.getRemediationDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions() == null)
			return true;
		else if (remediationArtifacts.getRemediationDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.getDeployScheduleSettings() == null)
			return true;
		else if (remediationArtifacts.getRemediationDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.getDeployScheduleSettings() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.getDeployScheduleSettings().getSequentialSchedule() != null
				&& (remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.getDeployScheduleSettings().getSimulateSchedule() != null
						|| remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
								.getDeployScheduleSettings().getStageSchedule() != null
						|| remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
								.getDeployScheduleSettings().getCommitSchedule() != null))
			return false;

		else if (remediationArtifacts.getRemediationDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions() != null
				&& remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
						.getDeployScheduleSettings() != null) {
			// Reached only when schedule settings are present. Because of the previous branch, a
			// set sequential schedule here means the simulate, stage and commit schedules are all
			// null.
			IDeployScheduleSettings schedule = remediationArtifacts.getRemediationDeployJobOptions().getDeployJobOptions()
					.getSchedulesOptions().getDeployScheduleSettings();
			// Holds the result of the latest validateNotifications call; it stays null when no
			// schedule is present, and the method then falls through to true.
			Map<String, Boolean> validationMap = null;
			// validateNotifications must return a Boolean for each of the five keys read below,
			// because the negation unboxes each one. The keys are checked in the order email
			// address, email status, SNMP host, SNMP status, notification URL, so only the first
			// failure is reported.
			if (schedule.getSequentialSchedule() != null) {
				validationMap = ValidationUtils.validateNotifications(schedule.getSequentialSchedule().getNotifications());
				if (!validationMap.get("EmailValidation")) {
					// Disabling the default violation leaves this schedule-specific message as the
					// only one reported.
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
				// Last check for the sequential schedule. If it passes, the three blocks below are
				// skipped, because their schedules are null on this path.
				if (!validationMap.get("NotificationURL")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Notification URL is missing in Notification URL object for remediation deploy job sequential schedule, please provide valid URL")
							.addConstraintViolation();
					return false;
				}

			}
			// The simulate, stage and commit blocks repeat the same five checks, in the same
			// order, with messages naming their own schedule.
			if (schedule.getSimulateSchedule() != null) {
				// Empties the map from the previous schedule before the variable is pointed at a
				// fresh result.
				if (validationMap != null) {
					validationMap.clear();
				}
				validationMap = ValidationUtils.validateNotifications(schedule.getSimulateSchedule().getNotifications());
				if (!validationMap.get("EmailValidation")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"One of the email id is missing or invalid in email notification for remediation deploy job stimulate schedule, please provide valid email id.")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("EmailStatus")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Status is missing please specify atleast one status on which email notification for remediation deploy job stimulate schedule should be executed")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("SNMPValidation")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job stimulate schedule, please provide valid SNMP Host")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("SNMPStatus")) {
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
			// Example: a stage schedule with valid notifications passes this block. A commit
			// schedule missing its notification URL then fails in the commit block with the commit
			// URL message.
			if (schedule.getStageSchedule() != null) {
				if (validationMap != null) {
					validationMap.clear();
				}
				validationMap = ValidationUtils.validateNotifications(schedule.getStageSchedule().getNotifications());
				if (!validationMap.get("EmailValidation")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"One of the email id is missing or invalid in email notification for remediation deploy job stage schedule, please provide valid email id.")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("EmailStatus")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Status is missing please specify atleast one status on which email notification for remediation deploy stage job sequential schedule should be executed")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("SNMPValidation")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job stage schedule, please provide valid SNMP Host")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("SNMPStatus")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Status is missing please specify atleast one status on which SNMP notification for remediation deploy job stage schedule should be executed")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("NotificationURL")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Notification URL is missing in Notification URL object for remediation deploy job stage schedule, please provide valid URL")
							.addConstraintViolation();
					return false;
				}
			}
			// Commit is checked last, so a failing earlier schedule hides any commit error.
			if (schedule.getCommitSchedule() != null) {
				if (validationMap != null) {
					validationMap.clear();
				}
				validationMap = ValidationUtils.validateNotifications(schedule.getCommitSchedule().getNotifications());
				if (!validationMap.get("EmailValidation")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"One of the email id is missing or invalid in email notification for remediation deploy job commit schedule, please provide valid email id.")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("EmailStatus")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Status is missing please specify atleast one status on which email notification for remediation deploy commit job sequential schedule should be executed")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("SNMPValidation")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job commit schedule, please provide valid SNMP Host")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("SNMPStatus")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Status is missing please specify atleast one status on which SNMP notification for remediation deploy job commit schedule should be executed")
							.addConstraintViolation();
					return false;
				}
				if (!validationMap.get("NotificationURL")) {
					context.disableDefaultConstraintViolation();
					context.buildConstraintViolationWithTemplate(
							"Notification URL is missing in Notification URL object for remediation deploy job commit schedule, please provide valid URL")
							.addConstraintViolation();
					return false;
				}
			}
		}
		// Reached when every present schedule's notifications pass or no schedule is set. It is
		// also reached when remediation deploy options are absent, since every branch above then
		// fails its first test.
		return true;

	}
}
