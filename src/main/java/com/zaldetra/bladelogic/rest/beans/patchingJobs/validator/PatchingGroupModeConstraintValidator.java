/*
 * Bean Validation check that analysis options exist and that a Windows group selection turns on at
 * least one patch category. Unlike PatchAnalysisOSValidator, this check rejects null options and
 * options naming neither OS, and it treats an unset category the same as false.
 */
package com.zaldetra.bladelogic.rest.beans.patchingJobs.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchAnalysisOptions;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class PatchingGroupModeConstraintValidator implements ConstraintValidator<PatchingGroupModeConstraints, IPatchAnalysisOptions> {
	
	@Override
	public boolean isValid(IPatchAnalysisOptions analysisOptions, ConstraintValidatorContext context) {
		// Here null options are an error, not a pass.
		if (analysisOptions == null) {
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("Analyis options not provided ()").addConstraintViolation();
			return false;
		}
		
		if (analysisOptions.getWindows() == null && analysisOptions.getRedhat() == null) {
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("Either 'windows' or 'redhat' analysis options should be provided").addConstraintViolation();
			return false;
		
		} else if (analysisOptions.getWindows() != null && analysisOptions.getWindows().getGroup() != null
				&& (analysisOptions.getWindows().getGroup().getSecurityPatches() == null || analysisOptions.getWindows().getGroup().getSecurityPatches() == false) &&
				(analysisOptions.getWindows().getGroup().getNonSecurityPatches() == null || analysisOptions.getWindows().getGroup().getNonSecurityPatches() == false) &&
				(analysisOptions.getWindows().getGroup().getSecurityTools() == null || analysisOptions.getWindows().getGroup().getSecurityTools() == false)
				) {
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("Atleast one option has to be selected from the group mode analysis ('analysis.windows.group').").addConstraintViolation();
			return false;
		}
		return true;
	}
}
