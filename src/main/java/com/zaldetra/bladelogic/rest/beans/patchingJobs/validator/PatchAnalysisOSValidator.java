/*
 * Bean Validation check that patch analysis options are consistent for the one operating system
 * they target. Windows and Red Hat options cannot both be given. A Windows group selection rules
 * out a non-empty include list and must not turn every patch category off. Red Hat install mode
 * needs at least one non-empty include list. The rules form one else-if chain, so at most one
 * custom message is reported.
 */
package com.zaldetra.bladelogic.rest.beans.patchingJobs.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class PatchAnalysisOSValidator implements ConstraintValidator<PatchAnalysisOSConstraints, IPatchAnalysisOptions>{
	/*
	 * Check that if patch group is selected in Windows analysis mode then include list is not supplied
	 * When RedHat based analysis mode 'Install' is selected then RHEL 'Include' List Should be supplied
	 * 
	 */
	private boolean patchGroupIncludeList = false;
	private boolean patchIncludeList = false;

	/**
	 * Null options, or options with neither OS, pass here and leave presence to other constraints.
	 */
	@Override
	public boolean isValid(IPatchAnalysisOptions analysisOptions, ConstraintValidatorContext context) {
		if (analysisOptions == null)
			return true; //Not validating the analysis option
		
		if (analysisOptions.getWindows() == null && analysisOptions.getRedhat() == null)
			return true;
		else if (analysisOptions.getWindows() != null && analysisOptions.getRedhat() != null)
			return false;
		
		else if (analysisOptions.getWindows() != null && analysisOptions.getWindows().getGroup() != null &&
				analysisOptions.getWindows().getList() != null && 
					( (analysisOptions.getWindows().getList().getPatchGroupIncludeExcludeList() != null &&
						analysisOptions.getWindows().getList().getPatchGroupIncludeExcludeList().getIncludeList() != null &&
						!analysisOptions.getWindows().getList().getPatchGroupIncludeExcludeList().getIncludeList().isEmpty()) ||
					(analysisOptions.getWindows().getList().getPatchIncludeExcludeList() != null &&
						analysisOptions.getWindows().getList().getPatchIncludeExcludeList().getIncludeList() != null &&
						!analysisOptions.getWindows().getList().getPatchIncludeExcludeList().getIncludeList().isEmpty()))) {
			// The default message is turned off so that only the specific text below is reported.
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("Windows analysis option cannot have group with include list specified. Please remove include list")
			.addConstraintViolation();
			// This branch comes first, so a Windows group with an include list reports this
			// message even if the group flags are also all off.
			return false;
		
		} else if (analysisOptions.getWindows() != null && analysisOptions.getWindows().getGroup() != null
				&& analysisOptions.getWindows().getGroup().getSecurityPatches() != null && analysisOptions.getWindows().getGroup().getSecurityPatches() == false &&
				(analysisOptions.getWindows().getGroup().getNonSecurityPatches() == null || analysisOptions.getWindows().getGroup().getNonSecurityPatches() == false) &&
				(analysisOptions.getWindows().getGroup().getSecurityTools() == null || analysisOptions.getWindows().getGroup().getSecurityTools() == false)
				) {
			//atleast one group to be selected.
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("At least one option security_patches, security_tools or non_security_patches has to be set to true in Windows Group Mode Analysis").addConstraintViolation();
			return false;
		
		} else if(analysisOptions.getRedhat() != null && analysisOptions.getRedhat().getMode() != null
				&& analysisOptions.getRedhat().getMode() == RestPatchAnalysisModeEnum.install
				&& checkIfIncludeListEmptyOrNull(analysisOptions)) {
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("Redhat analysis option in install mode should have atleast one include patch group/patch list provided").addConstraintViolation();
			return false;
			
		}
		return true;
	}
	
	
	/**
	 * Returns true when the Red Hat list section is missing or both its patch-group and patch
	 * include lists are null or empty. For example, a patch-group include list of one entry with a
	 * null patch list gives false, so install mode passes. It requires getRedhat() to be non-null,
	 * which the caller checks first.
	 */
	boolean checkIfIncludeListEmptyOrNull(IPatchAnalysisOptions analysisOptions) {
		if (analysisOptions.getRedhat().getList() == null ||
				(
						(analysisOptions.getRedhat().getList().getPatchGroupIncludeExcludeList() == null ||
						analysisOptions.getRedhat().getList().getPatchGroupIncludeExcludeList().getIncludeList() == null ||
						analysisOptions.getRedhat().getList().getPatchGroupIncludeExcludeList().getIncludeList().isEmpty()) &&

						(analysisOptions.getRedhat().getList().getPatchIncludeExcludeList() == null ||
						analysisOptions.getRedhat().getList().getPatchIncludeExcludeList().getIncludeList() == null ||
						analysisOptions.getRedhat().getList().getPatchIncludeExcludeList().getIncludeList().isEmpty())
						) )
		return true;
				
		return false;
	}

}
