/*
 * Checks that a deploy job which turns simulate on and schedules its stage or commit step also
 * schedules the simulate step. A null job passes, as do null schedule options, a null or false
 * simulate flag, or missing schedule settings. A failure is reported with the annotation's default
 * message.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class AdvancedDeployStageSettingValidator implements ConstraintValidator<AdvancedDeployStagingConstraints, IDeployJobOptions> {

	@Override
	public boolean isValid(IDeployJobOptions value, ConstraintValidatorContext context) {
		if (value == null) {
			return true;
		}

		// Example: simulate true with a commit schedule but no simulate schedule fails. Adding a
		// simulate schedule, or removing both the stage and commit schedules, makes it pass.
		if(value.getSchedulesOptions() != null && value.getSchedulesOptions().isSimulateEnabled() != null && value.getSchedulesOptions().isSimulateEnabled() 
				&& value.getSchedulesOptions().getDeployScheduleSettings() !=null && value.getSchedulesOptions().getDeployScheduleSettings().getSimulateSchedule() == null){
			if(value.getSchedulesOptions().getDeployScheduleSettings().getStageSchedule() != null || value.getSchedulesOptions().getDeployScheduleSettings().getCommitSchedule() != null){
				return false;
			}
		}
		return true;
	}

}
