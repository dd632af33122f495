/*
 * Checks, as a Bean Validation constraint on a list of compliance job schedules, that each
 * schedule is well formed. isValid walks the list in order and, for each schedule, checks that
 * exactly one schedule type is set, that a time zone is given and that the
 * schedule-till-completion rules hold. It then checks the job-run notifications through
 * handleNotificationsValidation and the compliance-result notifications through
 * handleComplianceResultNotification. The first failing rule stops the walk: its message goes to
 * ValidationUtils.handleInvalidMethod, whose return value becomes the result, so later schedules
 * are not checked.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.schedules.IComplianceScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IExecutionTaskScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleTillCompletion;
import com.zaldetra.bladelogic.rest.configuration.BSAConfigUtils;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.logging.log4j.Logger;

/**
 * to validate Scheduling options for compliance job.
 * 
 */
public class ComplianceScheduleValidator implements
               ConstraintValidator<ComplianceScheduleConstraint, List<? extends IComplianceScheduleBean>> {

    private Logger log = RestLoggerUtil.getLogger(ComplianceResultsNotificationValidator.class);

    @Override
    public boolean isValid(final List<? extends IComplianceScheduleBean> value,
                    final ConstraintValidatorContext context){
        // The set counts how many schedule types are filled in; all absent ones collapse into a
        // single null entry, which the size checks below rely on.
        final Set<Object> scheduleSet = new HashSet<Object>();
        // A null list is accepted as valid; only a present list is walked.
        if (value == null) {
            return true;
        }
        for (final IComplianceScheduleBean schedule : value) {
            // Cleared for every schedule so that entries from the previous schedule do not inflate
            // the count.
            scheduleSet.clear();
            scheduleSet.add(schedule.getScheduleOnce());
            scheduleSet.add(schedule.getDailySchedule());
            scheduleSet.add(schedule.getScheduleMonthly());
            scheduleSet.add(schedule.getScheduleInterval());
            scheduleSet.add(schedule.getWeeklySchedule());

            // Worked sizes: no type set gives {null}, size 1; exactly one set gives {null, X},
            // size 2, which passes; two set gives {null, X, Y}, size 3, which fails; with all five
            // set there is no null entry and the size is 5.
            if (scheduleSet.size() > 2) {
                return ValidationUtils.handleInvalidMethod(context,
                                "Only one type schedule is allowed out of Once , daily , monthly, weekly or interval");
            }

            // Size 1 here means every getter returned null, so only the shared null entry is in
            // the set.
            if (scheduleSet.size() == 1) {
                return ValidationUtils.handleInvalidMethod(context, "At least specify one schedule type");
            }

            // A time zone is required for every schedule, whatever its type.
            if (schedule.getTimeZone() == null) {
                return ValidationUtils.handleInvalidMethod(context,
                                "Timezone Id is missing, please provide valid timezone");
            }

            // Every element must also implement IExecutionTaskScheduleBean; otherwise this cast
            // throws ClassCastException instead of reporting a validation message.
            IJobTargets targets = ((IExecutionTaskScheduleBean) schedule).getTargets();
            IScheduleTillCompletion scheduleTillCompletion =
                            ((IExecutionTaskScheduleBean) schedule).getScheduleTillCompletion();
            // The rules below form one else-if chain, so only the first matching till-completion
            // problem is reported; this first rule forbids setting targets and schedule till
            // completion together.
            if (targets != null && scheduleTillCompletion != null) {
                return ValidationUtils.handleInvalidMethod(context,
                                "Either remove targets or schedule till completion for execution tasks schedule.");
            } else if (scheduleTillCompletion != null && scheduleTillCompletion.getIsMaxRetries() != null
                            && scheduleTillCompletion.getIsMaxRetries()
                            && (scheduleTillCompletion.getMaxRetries() == null || scheduleTillCompletion
                                            .getMaxRetries().intValue() <= 0)) {
                // Reached when isMaxRetries is true but maxRetries is null or not positive; for
                // example maxRetries 0 is rejected and 1 passes.
                return ValidationUtils
                                .handleInvalidMethod(context,
                                                "Schedule till completion is enabled with max retries.Please provide valid max_retries value.");
            } else if (scheduleTillCompletion != null && ((scheduleTillCompletion.getIsMaxRetries() != null && !scheduleTillCompletion
                            .getIsMaxRetries()) || scheduleTillCompletion.getIsMaxRetries() == null)
                            && scheduleTillCompletion.getEndDate() == null) {
                // When isMaxRetries is false or unset, the end date bounds till completion
                // instead, so the end date becomes mandatory.
                return ValidationUtils.handleInvalidMethod(context,
                                "Schedule till completion is enabled with end date.Please provide valid end date value.");
            } else if (schedule.getScheduleOnce() != null && scheduleTillCompletion != null) {
                // A one-time schedule cannot be combined with schedule till completion; this is
                // checked only after the till-completion settings themselves passed.
                return ValidationUtils.handleInvalidMethod(context,
                                "Schedule once is not allowed if schedule till completion is enabled for execution tasks schedule.");
            }

            // Job-run notifications are optional; each channel that is present is checked, and the
            // first failure ends validation.
            IJobRunBaseNotification notifications = schedule.getJobRunBaseNotification();
            if (notifications != null) {
                IEmailBaseNotification emailNotification = notifications.getEmailNotification();
                if (emailNotification != null) {
                    // The "Email" type string switches on the address check in
                    // handleNotificationsValidation and is also inserted into its messages.
                    if (!handleNotificationsValidation(context, emailNotification, "Email")) {
                        return false;
                    }
                }
                INotification snmpTrapNotification = notifications.getSNMPTrapNotification();
                if (snmpTrapNotification != null) {
                    // SNMP traps get only the status checks, since the address check is tied to
                    // the "Email" type.
                    if (!handleNotificationsValidation(context, snmpTrapNotification, "SNMP Trap")) {
                        return false;
                    }
                }
                INotificationUrl jobNotificationUrl = notifications.getJobNotificationUrl();
                // A notification URL object, when present, must carry a URL; an absent object
                // passes.
                if (jobNotificationUrl != null && jobNotificationUrl != null && jobNotificationUrl.getUrl() == null) {
                    return ValidationUtils.handleInvalidMethod(context,
                                    "Notification URL is missing in Notification URL object for schedule, please provide valid URL");
                }
            }
            // Runs even when job-run notifications are absent; a null result notification is
            // accepted inside the helper.
            if (!handleComplianceResultNotification(context, schedule.getComplianceResultNotification())) {
                return false;
            }
        }
        // Reached only when every schedule passed every check, which includes an empty list.
        return true;
    }

    /**
     * Applies the address and status rules shared by job-run notification channels;
     * objNotification must be non-null because the status reads below dereference it without a
     * check, and both callers in isValid check it first.
     */
    private boolean handleNotificationsValidation(final ConstraintValidatorContext context,
                    final INotification objNotification, final String notificationType) {

        if (objNotification != null && notificationType.equals("Email")) {

            // An email address must be present and accepted by BSAConfigUtils.validate; a null
            // value fails here before the status checks.
            if (objNotification.getValue() == null || !BSAConfigUtils.validate(objNotification.getValue())) {
                return ValidationUtils
                                .handleInvalidMethod(context, "One of the email id is missing or invalid in "
                                                + notificationType
                                                + " notification for schedule, please provide valid email id.");

            }
        }

        // With a value given, at least one of the three status flags must be set at all.
        if (objNotification != null && objNotification.getValue() != null && objNotification.onAborted() == null
                        && objNotification.onFailure() == null && objNotification.onSuccess() == null) {

            return ValidationUtils.handleInvalidMethod(context,
                            "Status is missing please specify atleast one status on which " + notificationType
                                            + " notification for schedule should be executed");
        }

        Boolean onAborted = objNotification.onAborted();
        Boolean onFailure = objNotification.onFailure();
        Boolean onSuccess = objNotification.onSuccess();

        // Flags set only to false count as missing too; for example onAborted false, onFailure
        // null and onSuccess false is rejected with the same message.
        if (objNotification.getValue() != null && (onAborted == null || !onAborted) && (onFailure == null || !onFailure)
                        && (onSuccess == null || !onSuccess)) {

            return ValidationUtils.handleInvalidMethod(context,
                            "Status is missing please specify atleast one status on which " + notificationType
                                            + " notification for schedule should be executed");

        }

        // Runs whenever the earlier checks pass, including when the value is null; the combination
        // rule itself is decided by ValidationUtils.handleStatus.
        if (!ValidationUtils.handleStatus(onAborted, onFailure, onSuccess)) {

            return ValidationUtils.handleInvalidMethod(context,
                            "One of the status set to be true, for which to send the " + notificationType
                                            + " notification");
        }

        return true;

    }

    /**
     * Checks the compliance-result notification, which may carry an email part, an SNMP trap part,
     * or both; a null notification passes.
     */
    private boolean handleComplianceResultNotification(final ConstraintValidatorContext context,
                    final IComplianceResultsNotification resultNotification) {

        if (null != resultNotification) {

            // The email notification may be absent, as when only an SNMP trap is given.
            IComplianceEmailNotification emailNotification = resultNotification.getComplianceEmailNotification();

            // A present email part needs an address accepted by BSAConfigUtils.validate.
            if (emailNotification != null && (emailNotification.getValue() == null || !BSAConfigUtils.validate(emailNotification.getValue()))) {
                return ValidationUtils
                                .handleInvalidMethod(
                                                context,
                                                "Email id is missing or invalid in email notification for specified schedule, please provide valid email id in compliance results notification");

            }

            // After the check above, this holds exactly when the email part exists, because its
            // address is then known to be non-null.
            if (emailNotification != null && emailNotification.getValue() != null) {

                Boolean onConsistent = emailNotification.onConsistent();
                Boolean inConsistent = emailNotification.onInconsistent();
                Boolean appendComplianceResult = emailNotification.getAppendComplianceResult();
                Integer limitEmailBodyTo = emailNotification.getSizeLimit();

                // At least one of the consistent and inconsistent result flags must be given.
                if (onConsistent == null && inConsistent == null) {

                    return ValidationUtils
                                    .handleInvalidMethod(
                                                    context,
                                                    "Result type is missing please specify atleast one type of result to true on which Email notification for specified schedule should be send in compliance results notification");
                }

                // The third status argument is null because result notifications have only the
                // consistent and inconsistent outcomes.
                if (!ValidationUtils.handleStatus(onConsistent, inConsistent, null)) {

                    return ValidationUtils
                                    .handleInvalidMethod(
                                                    context,
                                                    "Result type is missing please specify atleast type of result to true on which Email notification for specified schedule should be send in compliance results notification");
                }

                // A body size limit is allowed only when results are appended; for example
                // sizeLimit 500 with appendComplianceResult null or false is rejected.
                if (null != limitEmailBodyTo && (null == appendComplianceResult || !appendComplianceResult)) {
                    return ValidationUtils
                                    .handleInvalidMethod(
                                                    context,
                                                    "Append compliance results to email is not selected in compliance results notification");

                }

            }

            IComplaianceNotification snmpTrapNotification = resultNotification.getComplianceSNMPTrapNotification();

            if (snmpTrapNotification != null) {

                // The SNMP part needs a host value that is neither null nor empty.
                if (snmpTrapNotification.getValue() == null || snmpTrapNotification.getValue().isEmpty()) {

                    return ValidationUtils
                                    .handleInvalidMethod(
                                                    context,
                                                    "Result type is missing please specify atleast one type of result to true on which specified schedule, please provide valid SNMP Host in compliance results notification");

                }

                Boolean onConsistent = snmpTrapNotification.onConsistent();
                Boolean inConsistent = snmpTrapNotification.onInconsistent();

                // This both-null check applies only when a valid email part is also present;
                // otherwise the flags go straight to handleStatus below.
                if (emailNotification != null && emailNotification.getValue() != null && onConsistent == null && inConsistent == null) {

                    return ValidationUtils
                                    .handleInvalidMethod(
                                                    context,
                                                    "Result type is missing please specify atleast one type of result to true on which SNMP notification for specified schedule should be send in compliance results notification");
                }

                // The same two-outcome status rule as for the email part.
                if (!ValidationUtils.handleStatus(onConsistent, inConsistent, null)) {

                    return ValidationUtils
                                    .handleInvalidMethod(
                                                    context,
                                                    "Result type is missing please specify atleast type of result to true on which SNMP notification for specified schedule should be send in compliance results notification");
                }

            }
        }

        // Reached when the notification is absent or every present part passed.
        return true;

    }
}
