/*
 * Validates a job-run notification block by checking three optional parts in a fixed order: SNMP
 * trap, email, then URL. A missing block or a missing part is accepted. A part that is present
 * must carry a usable target, and for SNMP and email also a usable set of status flags. The first
 * failed check returns at once with the result of ValidationUtils.handleInvalidMethod and its
 * message, so one call reports at most one problem.
 */
package com.zaldetra.bladelogic.rest.beans.job.validator;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.configuration.BSAConfigUtils;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.logging.log4j.Logger;

public class GenericJobRunBaseNotificationValidator
        implements ConstraintValidator<GenericJobRunBaseNotificationConstraint, IJobRunBaseNotification>
{
    private Logger log = RestLoggerUtil.getLogger(GenericJobRunBaseNotificationValidator.class);

    @Override
    public boolean isValid(IJobRunBaseNotification notification, ConstraintValidatorContext context)
    {
        // A null notification block counts as valid, so this constraint only checks content that
        // was actually sent.
        if (notification == null) {
            return true;
        } else {
            final INotification snmpTrapNotification = notification.getSNMPTrapNotification();
            // SNMP Host is expected.
            if (snmpTrapNotification != null) {
                // The SNMP host is carried in getValue. Null or the empty string is rejected, but
                // a string of spaces passes because only isEmpty is tested.
                if (snmpTrapNotification.getValue() == null || snmpTrapNotification.getValue().isEmpty()) {
                    return ValidationUtils.handleInvalidMethod(context,
                            "SNMP Host is missing or invalid in SNMP notification for specified job, please provide valid SNMP Host");
                }

                // The three flags say whether to notify on aborted, failed and successful runs,
                // and each may be null.
                final Boolean status1 = snmpTrapNotification.onAborted();
                final Boolean status2 = snmpTrapNotification.onFailure();
                final Boolean status3 = snmpTrapNotification.onSuccess();

                if (snmpTrapNotification.getValue() != null) {
                    // If all three flags are null, there is nothing to notify on. Otherwise
                    // ValidationUtils.handleStatus judges the combination, and a false answer gets
                    // the same message.
                    if (status1 == null && status2 == null && status3 == null) {
                        return ValidationUtils.handleInvalidMethod(context,
                                "Status is missing please specify atleast one status to true on which SNMP notification for specified job should be send");
                    } else {
                        if (!ValidationUtils.handleStatus(status1, status2, status3)) {
                            return ValidationUtils.handleInvalidMethod(context,
                                    "Status is missing please specify atleast one status to true on which SNMP notification for specified job should be send");
                        }
                    }
                }
            }

            // This point is reached only if the SNMP part was absent or passed, because any SNMP
            // failure has already returned.
            final IEmailBaseNotification emailNotification = notification.getEmailNotification();
            // validate email id if present
            if (emailNotification != null) {
                // The address must be non-null and pass BSAConfigUtils.validate before the email
                // status flags are looked at.
                if (emailNotification.getValue() == null || !BSAConfigUtils.validate(emailNotification.getValue())) {
                    return ValidationUtils.handleInvalidMethod(context,
                            "Email id is missing or invalid in email notification for specified job, please provide valid email id");
                }

                if (emailNotification.getValue() != null) {
                    // Email uses the same rule for its three flags as SNMP: all null is rejected,
                    // and otherwise handleStatus decides.
                    final Boolean status1 = emailNotification.onAborted();
                    final Boolean status2 = emailNotification.onFailure();
                    final Boolean status3 = emailNotification.onSuccess();
                    if (status1 == null && status2 == null && status3 == null) {
                        return ValidationUtils.handleInvalidMethod(context,
                                "Status is missing please specify atleast one status to true on which Email notification for specified job should be send");
                    } else {
                        if (!ValidationUtils.handleStatus(status1, status2, status3)) {
                            return ValidationUtils.handleInvalidMethod(context,
                                    "Status is missing please specify atleast one status to true on which Email notification for specified job should be send");
                        }
                    }
                }
            }

            final INotificationUrl notificationUrl = notification.getJobNotificationUrl();
            if (notificationUrl != null) {
                // The URL part has no status flags. Only a non-null URL that passes
                // BSAConfigUtils.validateURL is required.
                if (notificationUrl.getUrl() == null || !BSAConfigUtils.validateURL(notificationUrl.getUrl())) {
                    return ValidationUtils.handleInvalidMethod(context,
                            "Notification URL is missing or invalid in URL notification for specified job, please provide valid URL notification");
                }
            }
        }
        // This is reached only when every part present has passed its checks.
        return true;
    }
}
