/*
 * Rejects basic deploy settings that set a reconfigure reboot option while the reboot option is
 * ignore_item_defined or use_item_defined. A null job passes, as do null job options, a null
 * reboot option, a null reconfigure option or any other reboot option value.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobSettings;
import com.zaldetra.bladelogic.rest.types.DeployRebootOptions;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class BasicDeployJobReconfigureRebootValidator implements ConstraintValidator<BasicDeployJobReconfigureRebootConstraint, IBasicDeployJobSettings> {

	@Override
	public boolean isValid(IBasicDeployJobSettings value, ConstraintValidatorContext context) {
		if(value == null)
			return true;
		
		// Example: reboot option use_item_defined with any reconfigure reboot option set returns
		// false, and the annotation's default message is reported.
		if (value.getJobOptions() != null && value.getJobOptions().getRebootOption() != null && 
				(value.getJobOptions().getRebootOption() == DeployRebootOptions.ignore_item_defined || value.getJobOptions().getRebootOption() == DeployRebootOptions.use_item_defined) &&
				value.getJobOptions().getReconfigureRebootOption() !=null) {
			return false;
		}
		
		return true;

	}

}
