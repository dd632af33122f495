/*
 * Validates a job's optional compliance-results notification settings, which have an email part
 * and an SNMP trap part, each checked only when present. Each part must name a target and set at
 * least one of the consistent or inconsistent result flags, as judged by
 * ValidationUtils.handleStatus. An email size limit also requires appended results. Every failure
 * returns the result of ValidationUtils.handleInvalidMethod at once, so email errors are reported
 * before SNMP is examined and the first failure ends the check.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification;
import com.zaldetra.bladelogic.rest.configuration.BSAConfigUtils;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.logging.log4j.Logger;

public class ComplianceResultsNotificationValidator
                implements ConstraintValidator<ComplianceResultsNotificationConstraint, IComplianceResultsNotification> {
    private Logger log = RestLoggerUtil.getLogger(ComplianceResultsNotificationValidator.class);

    @Override
    public boolean isValid(IComplianceResultsNotification value, ConstraintValidatorContext context) {
        // A null settings object counts as valid, as is usual in Bean Validation, so any
        // requirement that it be present must come from a separate constraint.
        if (value == null) {
            return true;
        }
        IComplianceEmailNotification emailNotification = value.getComplianceEmailNotification();
        if (null != emailNotification) {
            // A missing address and one rejected by BSAConfigUtils.validate give the same message,
            // so the text does not tell a caller which case occurred.
            if (emailNotification.getValue() == null) {
                return ValidationUtils.handleInvalidMethod(context,
                                "Email id is missing or invalid in email notification for specified job, please provide valid email id in compliance results notification");
            } else if (!BSAConfigUtils.validate(emailNotification.getValue())) {
                return ValidationUtils.handleInvalidMethod(context,
                                "Email id is missing or invalid in email notification for specified job, please provide valid email id in compliance results notification");
            }

            if (emailNotification.getValue() != null) {
                // The flags are boxed, so null means unset rather than false; the checks below
                // treat both being null apart from the other combinations.
                Boolean onConsistent = emailNotification.onConsistent();
                Boolean inConsistent = emailNotification.onInconsistent();
                Boolean appendComplianceResult = emailNotification.getAppendComplianceResult();
                Integer limitEmailBodyTo = emailNotification.getSizeLimit();
                // When both flags are null, the first message is used; otherwise handleStatus is
                // called with null as its third argument, and a false result gives the second,
                // slightly different message.
                if (onConsistent == null && inConsistent == null) {
                    return ValidationUtils.handleInvalidMethod(context,
                                    "Result type is missing please specify atleast one type of result to true on which Email notification for specified job"
                                                    + " should be send in compliance results notification");
                } else if (!ValidationUtils.handleStatus(onConsistent, inConsistent, null)) {
                    return ValidationUtils.handleInvalidMethod(context,
                                    "Result type is missing please specify atleast type of result to true on which Email notification for specified job"
                                                    + " should be send in compliance results notification");
                }
                // A body size limit requires results to be attached: for example, a limit of 500
                // with appendComplianceResult null or false is rejected, and the null test comes
                // first so the unboxing in the negation cannot throw.
                if (null != limitEmailBodyTo) {
                    if (null == appendComplianceResult || !appendComplianceResult) {
                        return ValidationUtils.handleInvalidMethod(context,
                                        "Append compliance results to email is not selected in compliance results notification");
                    }
                }
            }
        }

        IComplaianceNotification snmpTrapNotification = value.getComplianceSNMPTrapNotification();
        if (snmpTrapNotification != null) {
            // The SNMP host value must be non-null and non-empty; both cases share one message.
            if (snmpTrapNotification.getValue() == null) {
                return ValidationUtils.handleInvalidMethod(context,
                                "Result type is missing please specify atleast one type of result to true on which"
                                                + " specified job, please provide valid SNMP Host in compliance results notification");
            } else if (snmpTrapNotification.getValue().isEmpty()) {
                return ValidationUtils.handleInvalidMethod(context,
                                "Result type is missing please specify atleast one type of result to true on which"
                                                + " specified job, please provide valid SNMP Host in compliance results notification");
            }
            // The flags are read only after the host check has passed, and the rules that follow
            // mirror the email flags, with SNMP wording in the messages.
            Boolean onConsistent = snmpTrapNotification.onConsistent();
            Boolean inConsistent = snmpTrapNotification.onInconsistent();
            if (snmpTrapNotification.getValue() != null) {
                if (onConsistent == null && inConsistent == null) {
                    return ValidationUtils.handleInvalidMethod(context,
                                    "Result type is missing please specify atleast one type of result to true on which SNMP notification for specified job"
                                                    + " should be send in compliance results notification");
                } else if (!ValidationUtils.handleStatus(onConsistent, inConsistent, null)) {
                    return ValidationUtils.handleInvalidMethod(context,
                                    "Result type is missing please specify atleast type of result to true on which SNMP notification for specified job"
                                                    + " should be send in compliance results notification");
                }
            }
        }
        // Reached only when every part that is present has passed, which includes the case where
        // both parts are absent.
        return true;
    }
}
