/*
 * Checks the schedule list of a compliance remediation request as a Bean Validation constraint. A
 * null or empty list passes. Otherwise the list must hold exactly one schedule, with a
 * once-schedule date time and a time zone, the zone must pass DateUtils.validateTimeZone, and the
 * notifications must pass ValidationUtils.validateNotifications. The checks run in that order, and
 * the first failure replaces the default constraint message with its own and returns false, so a
 * caller sees one message per request.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator;

import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleOnce;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.util.List;
import java.util.Map;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.logging.log4j.Logger;

public class ComplianceRemediationScehduleValidator implements
                ConstraintValidator<ComplianceRemediationScehduleContraints, List<? extends IDeploySchedule>> {
    private Logger log = RestLoggerUtil.getLogger(ComplianceRemediationScehduleValidator.class);

    @Override
    public boolean isValid(List<? extends IDeploySchedule> schedules, ConstraintValidatorContext context) {

        // A null or empty list returns true at once, so this validator never requires a schedule
        // to exist.
        if (null != schedules && !schedules.isEmpty()) {
            // Two or more schedules are rejected before any of them is inspected, so only element
            // zero is read below.
            if (schedules.size() != 1) {
                String msg = "Single schedule is allowed in request";
                log.error(msg);
                // Disabling the default violation makes the specific text below the only message
                // reported, in place of the annotation's own message.
                context.disableDefaultConstraintViolation();
                context.buildConstraintViolationWithTemplate(msg).addConstraintViolation();
                return false;
            }
            IDeploySchedule schedule = (IDeploySchedule) schedules.get(0);

            String timeZoneStr = schedule.getTimeZone();

            IScheduleOnce onceSchedule = schedule.getOnceSchedule();
            // A schedule with no once block, with a once block that has no date time, or with no
            // time zone fails with one shared message, so a schedule that sets only some other
            // kind fails here.
            if (onceSchedule == null || (onceSchedule != null && onceSchedule.getDateTime() == null)
                            || timeZoneStr == null) {

                context.disableDefaultConstraintViolation();
                context.buildConstraintViolationWithTemplate("Once schedule and timezone values are mandatory.")
                                .addConstraintViolation();
                return false;
            }

            // The zone id is checked only after it is known to be non-null, because the null case
            // was reported above.
            if (!DateUtils.validateTimeZone(timeZoneStr)) {

                String msg = new StringBuilder("Invalid TimeZone ID [").append(timeZoneStr)
                                .append("] provided in execute_at schedule.")
                                .append("Please specify valid TimeZone ID.").toString();
                log.error(msg);
                context.disableDefaultConstraintViolation();
                // The message embeds the caller's zone string, so it is escaped before use as a
                // template; otherwise braces or a dollar sign in the input would be read as
                // parameters or expressions during interpolation.
                context.buildConstraintViolationWithTemplate(escapeMessageTemplate(msg)).addConstraintViolation();
                return false;
            }

            Map<String, Boolean> validationMap = null;
            if (schedule != null) {
                // The returned map must hold a non-null entry for each of the five keys read
                // below; they are checked in a fixed order (email address, email status, SNMP
                // host, SNMP status, then notification URL), and only the first false one is
                // reported.
                validationMap = ValidationUtils.validateNotifications(schedule.getNotifications());
                if (!validationMap.get("EmailValidation").booleanValue()) {
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate("Email ID is missing or invalid in email notification for specified job, please provide valid email ID.").addConstraintViolation();
                    return false;
                }
                if (!validationMap.get("EmailStatus").booleanValue()) {
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate("Status is missing please specify atleast one status to true on which email notification for specified job should be send.").addConstraintViolation();
                    return false;
                }
                if (!validationMap.get("SNMPValidation").booleanValue()) {
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate("SNMP host is missing or invalid in SNMP notification for specified job, please provide valid SNMP host.").addConstraintViolation();
                    return false;
                }
                if (!validationMap.get("SNMPStatus").booleanValue()) {
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate("Status is missing please specify atleast one status to true on which SNMP notification for specified job should be send.").addConstraintViolation();
                    return false;
                }
                if (!validationMap.get("NotificationURL").booleanValue()) {
                    context.disableDefaultConstraintViolation();
                    context.buildConstraintViolationWithTemplate("Notification URL is missing in Notification URL object for remediation deploy job sequential schedule, please provide valid URL").addConstraintViolation();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Puts a backslash before every backslash, brace and dollar sign so that message interpolation
     * takes the text literally; for example Etc{X}$ becomes Etc\{X\}\$, and a plain zone such as
     * UTC comes back unchanged.
     */
    private static String escapeMessageTemplate(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '{' || c == '}' || c == '$') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

}
