/*
 * Validates a compliance remediation request for Bean Validation by running ordered checks that
 * stop at the first failure. isValid first requires that at most one of the rule, rule group and
 * template IDs is given. If deploy options exist, it then checks the basic settings and after that
 * the advanced settings, each through a chain of private checks that share the caller's
 * ConstraintValidatorContext. Each failing check turns off the constraint's default message,
 * registers its own message on that context and returns false, so a rejected request reports one
 * specific message. Null sections count as valid throughout, so only the parts the caller actually
 * sent are constrained.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;
import com.zaldetra.bladelogic.rest.types.DeployRebootOptions;
import com.zaldetra.bladelogic.rest.types.FlowControl;

import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * Has no fields, so one instance can check any number of requests; each result depends only on the
 * arguments of that call.
 */
public class
     ComplianceRemediationJobDeployOptionsValidator implements
    ConstraintValidator<ComplianceRemediationJobDeployOptionsConstraint, IRemediateComplianceJobRequest> {

    /**
     * Nothing is set up here because no attribute of the annotation is read; all rules are fixed
     * in the code below.
     */
    @Override
    public void initialize(final ComplianceRemediationJobDeployOptionsConstraint constraintAnnotation) {

    }

    @Override
    public boolean isValid(final IRemediateComplianceJobRequest value, final ConstraintValidatorContext context) {
        // The ID rule runs before the test for deploy options, so a request naming two IDs fails
        // even when it carries no deploy options.
        boolean isRemediationOptionsValid = validateRemediationOptions(value, context);
        if (!isRemediationOptionsValid) {
            return false;
        } else {
            // Reached only once the ID rule has passed: a null request, or one without deploy
            // options, has nothing more to check and is valid.
            if (null == value || null == value.getDeployJobOptions()) {
                return true;
            }
        }
        
        // Basic settings are checked before advanced ones; when both are wrong, the early return
        // means only the basic section's message is reported.
        boolean isBasicSettingsValid = validateBasicDeployJobSettings(value.getDeployJobOptions()
            .getBasicDeployJobSettings(), context);
        
        if (!isBasicSettingsValid) {
            return false;
        }
        
        // The outcome of the advanced chain is the final answer, since every earlier rule has
        // already passed.
        return validateAdvancedDeployJobSettings(value.getDeployJobOptions().getAdvancedDeployJobSettings(),
            context);
        
    }
    
    /**
     * A null request passes here, and isValid then treats it as valid as a whole.
     */
    private boolean validateRemediationOptions(IRemediateComplianceJobRequest value,
        ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        // Counts how many of the three IDs are non-null. For example, a rule ID and a template ID
        // together give 1 + 0 + 1 = 2, which fails. No ID gives 0 and a single ID gives 1, and
        // both pass, so this rule never demands that an ID be present.
        int validatorCount =
            (value.getRuleId() != null ? 1 : 0) + (value.getRuleGroupId() != null ? 1 : 0)
                + (value.getTemplateId() != null ? 1 : 0);
        
        if (validatorCount > 1) {
            // Turning off the default violation keeps the annotation's generic message from being
            // reported next to the specific one built on the following lines.
            context.disableDefaultConstraintViolation();
            context
                .buildConstraintViolationWithTemplate(
                    "Either of rule_id,rule_group_id or template_id should be specified for rule remediations.")
                .addConstraintViolation();
            return false;
        }
        
        return true;
    }
    
    /**
     * Runs the commit/simulate/staging rules first and the reboot rule second, stopping at the
     * first failure; a null basic section passes.
     */
    private boolean validateBasicDeployJobSettings(final IBasicDeployJobSettings value,
        final ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        if (!isValidBasicDeployJobDeployCommitSetting(value, context)) {
            return false;
        }
        return isValidBasicDeployJobReconfigureRebootOptions(value, context);
    }
    
    private boolean isValidBasicDeployJobDeployCommitSetting(final IBasicDeployJobSettings value,
        final ConstraintValidatorContext context) {
        // Both rules in this method apply only when the commit flag is explicitly false; null
        // schedule options or a null commit flag skip them. Here, commit false together with
        // simulate explicitly false leaves neither step enabled and is rejected, while a null
        // simulate flag passes.
        if (value.getSchedulesOptions() != null && value.getSchedulesOptions().isCommitEnabled() != null
            && !value.getSchedulesOptions().isCommitEnabled()) {
            if (value.getSchedulesOptions().isSimulateEnabled() != null
                && !value.getSchedulesOptions().isSimulateEnabled()) {
                context.disableDefaultConstraintViolation();
                context
                    .buildConstraintViolationWithTemplate(
                        "Either one of the property schedule_options.commit or schedule_options.simulate set to be true.")
                    .addConstraintViolation();
                return false;
            }
        }
        // Reached only after the simulate rule passed. For example, commit false with simulate
        // true still fails when any stage settings object is present.
        if (value.getSchedulesOptions() != null && value.getSchedulesOptions().isCommitEnabled() != null
            && !value.getSchedulesOptions().isCommitEnabled()) {
            if (value.getSchedulesOptions().getStageSettings() != null) {
                context
                    .disableDefaultConstraintViolation();
                context
                    .buildConstraintViolationWithTemplate(
                        "If schedule_options.commit is not defined or is set to 'false', staging mode (schedule_options.staging) cannot be defined.")
                    .addConstraintViolation();
                return false;
            }
        }
        return true;
    }
    
    /**
     * Rejects a reconfigure reboot choice when the reboot option is ignore_item_defined or
     * use_item_defined. Any other reboot option, or no reboot option at all, lets a reconfigure
     * reboot choice through.
     */
    private boolean isValidBasicDeployJobReconfigureRebootOptions(final IBasicDeployJobSettings value,
        final ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        
        // Example: reboot option use_item_defined with a reconfigure reboot option set fails; the
        // same reboot option with the reconfigure option null passes.
        if ((value.getJobOptions() != null) && (value.getJobOptions().getRebootOption() != null)
            && ((value.getJobOptions().getRebootOption() == DeployRebootOptions.ignore_item_defined)
                || (value.getJobOptions().getRebootOption() == DeployRebootOptions.use_item_defined))
            && (value.getJobOptions().getReconfigureRebootOption() != null)) {
            context
                .disableDefaultConstraintViolation();
            context
                .buildConstraintViolationWithTemplate(
                    "Reconfigure reboot (basic.job_options.reconfigure_reboot) can only be selected if reboot options (basic.job_options.reboot_options) is selected to one of the following - "
                        + "'use_item_defined_reboot_end_of_job','ignore_item_defined_reboot_end_of_job' or 'consolidate_reboots'.")
                .addConstraintViolation();
            return false;
        }
        return true;
    }
    
    /**
     * Runs six checks in a fixed order: maintenance windows, commit/simulate/staging, flow
     * control, reconfigure reboot, stage scheduling, then schedule notifications. Only the first
     * failing check's message is reported; a null advanced section passes.
     */
    private boolean validateAdvancedDeployJobSettings(final IDeployJobOptions advancedOptionsvalue,
        final ConstraintValidatorContext context) {
        if (advancedOptionsvalue == null) {
            return true;
        }
        
        if (!isValidDeployJobMaintenanceWindowsSettings(advancedOptionsvalue, context)) {
            return false;
        }
        if (!isValidAdvancedDeployJobDeployCommitSetting(advancedOptionsvalue, context)) {
            return false;
        }
        if (!isValidFlowControlOptions(advancedOptionsvalue, context)) {
            return false;
        }
        if (!isValidAdvancedDeployJobReconfigureRebootOptions(advancedOptionsvalue, context)) {
            return false;
        }
        if (!isValidAdvancedDeployStageSetting(advancedOptionsvalue, context)) {
            return false;
        }
        return isValidAdvancedDeploySchedule(advancedOptionsvalue, context);
    }
    
    /**
     * Applies two rules, and only when maintenance window options are present; without them the
     * method returns true.
     */
    private boolean isValidDeployJobMaintenanceWindowsSettings(final IDeployJobOptions value,
        final ConstraintValidatorContext context) {
        boolean prevCondition = true;
        if (value == null) {
            return true;
        }
        if (value != null && value.getMaintenanceWindowOptions() != null) {
            // A null pause flag counts as off, so setting pause_before while pause is false or
            // missing is rejected.
            if (value.getMaintenanceWindowOptions().pauseOnMaintenanceWindow() == null
                || !value.getMaintenanceWindowOptions().pauseOnMaintenanceWindow()) {
                if (value.getMaintenanceWindowOptions().getPauseBefore() != null) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "maintenance_window_options.pause should be 'true' if maintenance_window_options.pause_before is set.")
                        .addConstraintViolation();
                    prevCondition = false;
                    return false;
                }
            }
            if (prevCondition) {
                // Once the pause rule passes, any flow control other than by_server, or
                // reset_job_on_failure set to true, conflicts with the presence of maintenance
                // window options, whether pause is on or off.
                if (value.getJobOptions() != null) {
                    // A null flow control and a null or false reset flag both pass; for example,
                    // flow control by_server with reset false is accepted.
                    if ((value.getJobOptions().getFlowControl() != null && value.getJobOptions().getFlowControl() != FlowControl.by_server)
                        || (value.getJobOptions().isResetJobOnFailure() != null && value.getJobOptions()
                            .isResetJobOnFailure())) {
                        context
                            .disableDefaultConstraintViolation();
                        context
                            .buildConstraintViolationWithTemplate(
                                "Maintenance window settings cannot be set if job_options.flow_control is set to 'by_phase' or 'reset_job_on_failure' is set to true.")
                            .addConstraintViolation();
                        return false;
                    }
                }
            }
            
        }
        return true;
    }
    
    /**
     * Applies the same two commit rules as the basic check, with the same messages, to the
     * advanced section's schedule options; a null commit flag skips both.
     */
    private boolean isValidAdvancedDeployJobDeployCommitSetting(final IDeployJobOptions value,
        final ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        if (value.getSchedulesOptions() != null && value.getSchedulesOptions().isCommitEnabled() != null
            && !value.getSchedulesOptions().isCommitEnabled()) {
            if (value.getSchedulesOptions().isSimulateEnabled() != null
                && !value.getSchedulesOptions().isSimulateEnabled()) {
                context.disableDefaultConstraintViolation();
                context
                    .buildConstraintViolationWithTemplate(
                        "Either one of the property schedule_options.commit or schedule_options.simulate set to be true.")
                    .addConstraintViolation();
                return false;
            }
        }
        // Staging is tested only after the simulate rule passed, so commit false with simulate
        // true still fails when stage settings are present.
        if (value.getSchedulesOptions() != null && value.getSchedulesOptions().isCommitEnabled() != null
            && !value.getSchedulesOptions().isCommitEnabled()) {
            if (value.getSchedulesOptions().getStageSettings() != null) {
                context
                    .disableDefaultConstraintViolation();
                context
                    .buildConstraintViolationWithTemplate(
                        "If schedule_options.commit is not defined or is set to 'false', staging mode (schedule_options.staging) cannot be defined.")
                    .addConstraintViolation();
                return false;
            }
        }
        return true;
    }
    
    /**
     * Rejects any non-null all_host_commit, true or false, when flow control is by_server. A null
     * flow control passes even when all_host_commit is set.
     */
    private boolean isValidFlowControlOptions(final IDeployJobOptions value,
        final ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        if ((value.getJobOptions() != null) && (value.getJobOptions().getFlowControl() != null)
            && value.getJobOptions().allHostCommit() != null
            && (value.getJobOptions().getFlowControl() == FlowControl.by_server)) {
            context
                .disableDefaultConstraintViolation();
            context
                .buildConstraintViolationWithTemplate(
                    "'all_host_commit' can be set or reset only when 'flow_control' value is set to 'by_phase'.")
                .addConstraintViolation();
            return false;
        }
        return true;
    }
    
    private boolean isValidAdvancedDeployJobReconfigureRebootOptions(final IDeployJobOptions value,
        final ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        
        // Same reboot rule as the basic check, applied to the advanced job options and reported
        // with the advanced property names.
        if ((value.getJobOptions() != null) && (value.getJobOptions().getRebootOption() != null)
            && ((value.getJobOptions().getRebootOption() == DeployRebootOptions.ignore_item_defined)
                || (value.getJobOptions().getRebootOption() == DeployRebootOptions.use_item_defined))
            && (value.getJobOptions().getReconfigureRebootOption() != null)) {
            context
                .disableDefaultConstraintViolation();
            context
                .buildConstraintViolationWithTemplate(
                    "Reconfigure reboot (advanced.job_options.reconfigure_reboot) can only be selected if reboot options (advanced.job_options.reboot_options) is selected to one of the following - "
                        + "'use_item_defined_reboot_end_of_job','ignore_item_defined_reboot_end_of_job' or 'consolidate_reboots'.")
                .addConstraintViolation();
            return false;
        }
        return true;
    }
    
    /**
     * Applies only when simulate is explicitly true and schedule settings exist. It then needs a
     * simulate schedule whenever a stage or commit schedule is given: for example, a commit
     * schedule with no simulate schedule fails, while all three schedules null passes.
     */
    private boolean isValidAdvancedDeployStageSetting(final IDeployJobOptions value,
        final ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        
        if (value.getSchedulesOptions() != null && value.getSchedulesOptions().isSimulateEnabled() != null
            && value.getSchedulesOptions().isSimulateEnabled()) {
            if (value.getSchedulesOptions().getDeployScheduleSettings() != null) {
                if ((value.getSchedulesOptions().getDeployScheduleSettings().getSimulateSchedule() == null)
                    && ((value.getSchedulesOptions().getDeployScheduleSettings().getStageSchedule() != null) || (value
                        .getSchedulesOptions().getDeployScheduleSettings().getCommitSchedule() != null))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Invalid advanced deploy schedule, simulate_at should not be null if stage_at and commit_at is given.")
                        .addConstraintViolation();
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Works in two phases: it first rejects a sequential schedule combined with any of the
     * simulate, stage or commit schedules, then validates the notifications of each schedule that
     * is present.
     */
    private boolean isValidAdvancedDeploySchedule(final IDeployJobOptions value,
        final ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        if (value.getSchedulesOptions() == null) {
            return true;
        }
        if (value.getSchedulesOptions() != null && value.getSchedulesOptions().getDeployScheduleSettings() == null) {
            return true;
        }
        // Example: a sequential schedule together with a commit schedule fails here, while a
        // sequential schedule alone goes on to the notification checks.
        if (value.getSchedulesOptions().getDeployScheduleSettings() != null
            && value.getSchedulesOptions().getDeployScheduleSettings().getSequentialSchedule() != null) {
            if (value.getSchedulesOptions().getDeployScheduleSettings().getSimulateSchedule() != null
                || value.getSchedulesOptions().getDeployScheduleSettings().getStageSchedule() != null
                || value.getSchedulesOptions().getDeployScheduleSettings().getCommitSchedule() != null) {
                context
                    .disableDefaultConstraintViolation();
                context
                    .buildConstraintViolationWithTemplate(
                        "Stage and commit will not be scheduled because simulate is enabled but not scheduled.")
                    .addConstraintViolation();
                return false;
            }
        }
        
        if (value.getSchedulesOptions() != null && value.getSchedulesOptions().getDeployScheduleSettings() != null) {
            // After the first phase, either only the sequential schedule is present or any mix of
            // simulate, stage and commit schedules is, so the sequential block and the other three
            // never run in the same call.
            final IDeployScheduleSettings deployScheduleSettings =
                value.getSchedulesOptions().getDeployScheduleSettings();
            // Holds the result of ValidationUtils.validateNotifications for the schedule being
            // checked; each of the five keys read below must map to true.
            Map<String, Boolean> validationMap = null;
            // validating scheduled at notifications
            if (deployScheduleSettings.getSequentialSchedule() != null) {
                // Notifications of the sequential schedule are checked first.
                validationMap =
                    ValidationUtils.validateNotifications(deployScheduleSettings.getSequentialSchedule()
                        .getNotifications());
                // Keys are read in a fixed order (email address, email status, SNMP host, SNMP
                // status, notification URL); the first false value picks the message and ends the
                // method.
                if (!(validationMap.get("EmailValidation"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Email ID is missing or invalid in email notification for specified job, please provide valid email ID.")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("EmailStatus"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status to true on which email notification for specified job should be send.")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("SNMPValidation"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "SNMP host is missing or invalid in SNMP notification for specified job, please provide valid SNMP host.")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("SNMPStatus"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status to true on which SNMP notification for specified job should be send.")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("NotificationURL"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Notification URL is missing in Notification URL object for remediation deploy job sequential schedule, please provide valid URL.")
                        .addConstraintViolation();
                    return false;
                }
                
            }
            // The simulate, stage and commit schedules are checked in that order, and the first
            // schedule with a failing notification decides the message.
            if (deployScheduleSettings.getSimulateSchedule() != null) {
                if (validationMap != null) {
                    validationMap.clear();
                }
                // Each schedule gets its own result map, so one schedule's outcome never affects
                // another's.
                validationMap =
                    ValidationUtils.validateNotifications(deployScheduleSettings.getSimulateSchedule()
                        .getNotifications());
                if (!(validationMap.get("EmailValidation"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "One of the email id is missing or invalid in email notification for remediation deploy job stimulate schedule, please provide valid email id.")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("EmailStatus"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status on which email notification for remediation deploy job stimulate schedule should be executed")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("SNMPValidation"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job stimulate schedule, please provide valid SNMP Host")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("SNMPStatus"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status on which SNMP notification for remediation deploy job stimulate schedule should be executed")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("NotificationURL"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Notification URL is missing in Notification URL object for remediation deploy job stimulate schedule, please provide valid URL")
                        .addConstraintViolation();
                    return false;
                }
                
            }
            // Same five notification checks for the stage schedule, with messages that name it.
            if (deployScheduleSettings.getStageSchedule() != null) {
                if (validationMap != null) {
                    validationMap.clear();
                }
                validationMap =
                    ValidationUtils.validateNotifications(deployScheduleSettings.getStageSchedule()
                        .getNotifications());
                if (!(validationMap.get("EmailValidation"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "One of the email id is missing or invalid in email notification for remediation deploy job stage schedule, please provide valid email id.")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("EmailStatus"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status on which email notification for remediation deploy stage job sequential schedule should be executed")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("SNMPValidation"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job stage schedule, please provide valid SNMP Host")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("SNMPStatus"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status on which SNMP notification for remediation deploy job stage schedule should be executed")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("NotificationURL"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Notification URL is missing in Notification URL object for remediation deploy job stage schedule, please provide valid URL")
                        .addConstraintViolation();
                    return false;
                }
                
            }
            // Same five notification checks for the commit schedule, run last.
            if (deployScheduleSettings.getCommitSchedule() != null) {
                if (validationMap != null) {
                    validationMap.clear();
                }
                validationMap =
                    ValidationUtils.validateNotifications(deployScheduleSettings.getCommitSchedule()
                        .getNotifications());
                if (!(validationMap.get("EmailValidation"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "One of the email id is missing or invalid in email notification for remediation deploy job commit schedule, please provide valid email id.")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("EmailStatus"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status on which email notification for remediation deploy commit job sequential schedule should be executed")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("SNMPValidation"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "One of the SNMP Host is missing or invalid in SNMP notification for remediation deploy job commit schedule, please provide valid SNMP Host")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("SNMPStatus"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Status is missing please specify atleast one status on which SNMP notification for remediation deploy job commit schedule should be executed")
                        .addConstraintViolation();
                    return false;
                }
                if (!(validationMap.get("NotificationURL"))) {
                    context
                        .disableDefaultConstraintViolation();
                    context
                        .buildConstraintViolationWithTemplate(
                            "Notification URL is missing in Notification URL object for remediation deploy job commit schedule, please provide valid URL")
                        .addConstraintViolation();
                    return false;
                }
                
            }
        }
        // Valid once the schedule combination is allowed and every present schedule's
        // notifications have passed all five checks.
        return true;
    }
    
}
