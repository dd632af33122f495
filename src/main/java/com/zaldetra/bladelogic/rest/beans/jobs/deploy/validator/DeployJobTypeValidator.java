/*
 * Rejects a deploy job request that defines both basic and advanced settings; a request with only
 * one of them, or neither, passes.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobRequest;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployJobTypeValidator implements ConstraintValidator<DeployJobTypeConstraint, IDeployJobRequest> {

	@Override
	public boolean isValid(IDeployJobRequest deployJobRequest, ConstraintValidatorContext context) {
	    if(deployJobRequest.getBasicDeployJobSettings()!=null && deployJobRequest.getAdvancedDeployJobSettings() !=null){
			// Without this call, the annotation's default message would be reported alongside the
			// custom one.
			context.disableDefaultConstraintViolation();
			context.buildConstraintViolationWithTemplate("'basic' and 'advanced' are mutually exclusive. Either define basic deploy job settings or advanced deploy job settings.").addConstraintViolation();
			return false;
	    } else 
	    	return true;
	    
	}

}
