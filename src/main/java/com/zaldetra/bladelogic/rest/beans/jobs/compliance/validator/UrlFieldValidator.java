/*
 * Accepts a null URL field as valid and otherwise requires BSAConfigUtils.validateURL to accept
 * the text; a rejection is reported through ValidationUtils.handleInvalidMethod, whose return
 * value becomes the result.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator;

import com.zaldetra.bladelogic.rest.configuration.BSAConfigUtils;
import com.zaldetra.bladelogic.rest.controllers.util.ValidationUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.logging.log4j.Logger;

/**
 * Validator to check that a URL field, when present, holds a valid URL.
 * 
 */
public class UrlFieldValidator implements ConstraintValidator<UrlFieldValidationContraints, String> {

    private Logger log = RestLoggerUtil.getLogger(UrlFieldValidator.class);

    @Override
    public boolean isValid(final String url, final ConstraintValidatorContext context){

        // Only a non-null value is checked, so an absent field never fails this constraint.
        if (url != null && !BSAConfigUtils.validateURL(url)) {
            return ValidationUtils.handleInvalidMethod(context,
                            "URL is invalid for specified request, please provide valid URL." );

        }

        return true;
    }

}
