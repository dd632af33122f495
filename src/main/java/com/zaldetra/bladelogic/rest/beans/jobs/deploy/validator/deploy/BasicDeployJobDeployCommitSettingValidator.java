/*
 * Checks the schedule options of a basic deploy job. Commit and simulate may not both be turned
 * off, and a job with commit turned off may not carry stage settings. The checks run in the
 * reverse order of the advanced-settings validator, so commit false, simulate false and stage
 * settings together report the custom both-off message here rather than the default one.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobSettings;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class BasicDeployJobDeployCommitSettingValidator implements ConstraintValidator<BasicDeployJobDeployCommitSettingsConstraint, IBasicDeployJobSettings> {

	@Override
	public boolean isValid(IBasicDeployJobSettings value, ConstraintValidatorContext context) {

		if (value == null) {
			return true;
		}
		// Only explicit false values count; a null commit or simulate flag skips this check.
		if (value.getSchedulesOptions() != null && value.getSchedulesOptions().isCommitEnabled() != null
				&& !value.getSchedulesOptions().isCommitEnabled() && value.getSchedulesOptions().isSimulateEnabled() != null
				&& !value.getSchedulesOptions().isSimulateEnabled()) {
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("Either one of the property schedule_options.commit or schedule_options.simulate set to be true.")
					.addConstraintViolation();
			return false;
		}

		// No custom template is built here, so the annotation's default staging message is
		// reported.
		if (value.getSchedulesOptions() != null && value.getSchedulesOptions().isCommitEnabled() != null && !value.getSchedulesOptions().isCommitEnabled()
				&& value.getSchedulesOptions().getStageSettings() != null)
			return false;

		return true;
	}

}
