/*
 * Checks the schedule options of a deploy job's advanced settings when the annotated field or
 * getter is validated. A job that turns commit off may not also carry stage settings, and a job
 * may not turn off both commit and simulate.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class AdvancedDeployJobDeployCommitSettingValidator implements ConstraintValidator<AdvancedDeployJobDeployCommitSettingsConstraint, IDeployJobOptions>{

	@Override
	public boolean isValid(IDeployJobOptions value, ConstraintValidatorContext context) {
		if(value == null){
			return true;
		}
		
		
		// Runs first and reports the annotation's default message. A null commit flag skips both
		// this check and the next one.
		if(value.getSchedulesOptions() != null && value.getSchedulesOptions().isCommitEnabled() !=null 
				&& !value.getSchedulesOptions().isCommitEnabled() && value.getSchedulesOptions().getStageSettings() != null) 
			return false;
		
		// Example: commit false and simulate false with no stage settings reaches this point and
		// gets the custom message. With stage settings present, the check above has already
		// returned with the default message.
		if(value.getSchedulesOptions() != null && value.getSchedulesOptions().isCommitEnabled() !=null 
				&& !value.getSchedulesOptions().isCommitEnabled() && value.getSchedulesOptions().isSimulateEnabled() !=null 
				&& !value.getSchedulesOptions().isSimulateEnabled()) {
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("Either one of the property schedule_options.commit or schedule_options.simulate set to be true.")
			        .addConstraintViolation();	
			return false;
		}
		return true;
	}
	

}
