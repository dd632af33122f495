/*
 * Bean Validation check for a list of job schedules, run on each schedule in turn and stopping at
 * the first rule it breaks. A schedule must name exactly one schedule type and a timezone. Targets
 * and schedule-till-completion settings must not be combined. Till-completion must carry either a
 * positive retry count or an end date, and cannot be combined with a run-once schedule. Any email,
 * SNMP trap and URL notifications are then checked, with the email and SNMP checks sharing
 * handleNotificationsValidation.
 */
package com.zaldetra.bladelogic.rest.beans.patchingJobs.validator;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.schedules.IExecutionTaskScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleTillCompletion;
import com.zaldetra.bladelogic.rest.configuration.BSAConfigUtils;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class GeneralScheduleValidator implements ConstraintValidator<GeneralScheduleConstraint, List<? extends IScheduleBean>> {
	
	
	@Override
	public boolean isValid(List<? extends IScheduleBean> list, ConstraintValidatorContext context) {
		// One set is reused across schedules and cleared at the start of each pass.
		Set sceduleSet = new HashSet();
		// A null list counts as valid and leaves presence checks to other constraints.
		if (list == null)
			return true;
		for (IScheduleBean objSchedule : list) {
			sceduleSet.clear();
			// Unset types are all null and collapse into a single null entry in the set, so the
			// size tells how many types were given. For example, with only daily set the set is
			// {null, daily}, size 2, which passes; with once and weekly set it is {null, once,
			// weekly}, size 3, which fails; with none set it is {null}, size 1.
			sceduleSet.add(objSchedule.getScheduleOnce());
			sceduleSet.add(objSchedule.getDailySchedule());
			sceduleSet.add(objSchedule.getScheduleMonthly());
			sceduleSet.add(objSchedule.getScheduleInterval());
			sceduleSet.add(objSchedule.getWeeklySchedule());
			
			if (sceduleSet.size() > 2) {				
				// The result of handleInvalidMethod is returned at once, so later schedules in the
				// list are not examined.
				return ValidationUtils.handleInvalidMethod(context,"Only one type schedule is allowed out of Once , daily , monthly, weekly or interval");
			}
			else if(sceduleSet.size() == 1) {				
				return ValidationUtils.handleInvalidMethod(context,"At least specify one schedule type");
			}
			if (objSchedule.getTimeZone() == null) {				
				return ValidationUtils.handleInvalidMethod(context,"Timezone Id is missing, please provide valid timezone");
			}
			
			//verify targets and schedule_till_completion for execution task 
			IExecutionTaskScheduleBean executionSchedule = (IExecutionTaskScheduleBean) objSchedule;
			IJobTargets targets = executionSchedule.getTargets();
			IScheduleTillCompletion scheduleTillCompletion = executionSchedule.getScheduleTillCompletion();
			if (targets != null && scheduleTillCompletion != null) {				
				return ValidationUtils.handleInvalidMethod(context,"Either remove targets or schedule till completion for execution tasks schedule.");
			}
			
			// With is_max_retries true, max retries must be present and above zero, so 0 or null
			// is rejected.
			if(scheduleTillCompletion != null && scheduleTillCompletion.getIsMaxRetries() != null
					&& scheduleTillCompletion.getIsMaxRetries()){
				if(scheduleTillCompletion.getMaxRetries() == null || scheduleTillCompletion.getMaxRetries() <= 0){
					return ValidationUtils.handleInvalidMethod(context,"Schedule till completion is enabled with max retries.Please provide valid max_retries value.");
				}
			}
			
			// A false or missing is_max_retries means till-completion is bounded by end date
			// instead, so an end date is then required. Together with the check above, every
			// till-completion setting needs one of the two limits.
			if(scheduleTillCompletion != null && ( ((scheduleTillCompletion.getIsMaxRetries() != null) && !scheduleTillCompletion.getIsMaxRetries())
					|| scheduleTillCompletion.getIsMaxRetries() == null)  )
			{
				if(scheduleTillCompletion.getEndDate() == null){
					return ValidationUtils.handleInvalidMethod(context,"Schedule till completion is enabled with end date.Please provide valid end date value.");
				}
			}
			

			if (objSchedule.getScheduleOnce() != null && scheduleTillCompletion != null) {				
				return ValidationUtils.handleInvalidMethod(context,"Schedule once is not allowed if schedule till completion is enabled for execution tasks schedule.");
			}
			
			// Notifications are checked in the order email, SNMP trap, URL, and the first failure
			// ends validation.
			IJobRunNotification notifications = objSchedule.getNotifications();
			if (notifications != null) {
				IEmailNotification objEmailNotification = notifications.getEmailNotification();


				if (objEmailNotification != null) {
					if(!handleNotificationsValidation(context, objEmailNotification, "Email")){
						return false;
					}

				}
				INotification objSNMPTrapNotification = notifications.getSNMPTrapNotification();
				if (objSNMPTrapNotification != null) {					
					// Passing "SNMP Trap" skips the email-format check in the helper, so only the
					// status rules apply to the trap.
					if(!handleNotificationsValidation(context, objSNMPTrapNotification, "SNMP Trap")){
						return false;
					}					
				}

				INotificationUrl urlNotification = notifications.getJobNotificationUrl();
				if (urlNotification != null) {
					// Only presence of the URL is checked here, not its format.
					if (urlNotification != null && urlNotification.getUrl() == null) {				
						return ValidationUtils.handleInvalidMethod(context,"Notification URL is missing in Notification URL object for schedule, please provide valid URL");
					}					
				}
			}
		}
		return true;
	}
	
	/**
	 * Checks one notification's value and status flags and returns false on the first failure
	 * through handleInvalidMethod. The address format is checked only when notificationType is
	 * exactly "Email".
	 */
	private boolean handleNotificationsValidation(ConstraintValidatorContext context, INotification objNotification, String notificationType){
		boolean isValid = true;
		if (objNotification != null && notificationType.equals("Email") ) {
			if (objNotification.getValue() == null || !BSAConfigUtils.validate(objNotification.getValue())) {				
				return ValidationUtils.handleInvalidMethod(context,"One of the email id is missing or invalid in "+notificationType+" notification for schedule, please provide valid email id.");
			}
		}
		
		// This catches the case where all three flags are null and reports it with the schedule
		// wording.
		if (objNotification != null && objNotification.getValue() != null) {
			if(objNotification.onAborted() == null && objNotification.onFailure() == null && objNotification.onSuccess() == null){
				return ValidationUtils.handleInvalidMethod(context,"Status is missing please specify atleast one status on which "+notificationType+" notification for schedule should be executed");
			}
		}

		// Callers pass only non-null notifications, so these reads are not guarded.
		Boolean bAborted = objNotification.onAborted();
		Boolean bFailure = objNotification.onFailure();
		Boolean bSuccess = objNotification.onSuccess();
		
		// This also rejects flags that are all explicitly false, for example aborted=false,
		// failure=false, success=null. When the value is null, both status checks above are
		// skipped and only handleStatus below applies.
		if (objNotification.getValue() != null && (bAborted == null || false == bAborted) && (bFailure == null || false == bFailure) && (bSuccess == null || false == bSuccess)) {
			return ValidationUtils.handleInvalidMethod(context,"Status is missing please specify atleast one status on which "+notificationType+" notification for patching job should be executed");
		}
			
		// The three flags are passed to ValidationUtils.handleStatus, and the notification is
		// rejected if it returns false.
		isValid = ValidationUtils.handleStatus(bAborted, bFailure, bSuccess);
		if (isValid != true) {
			return ValidationUtils.handleInvalidMethod(context,"One of the status set to be true, for which to send the "+notificationType+" notification");
		}
		// Reaching this line means handleStatus returned true, so the notification is valid.
		return isValid;
	}

}
