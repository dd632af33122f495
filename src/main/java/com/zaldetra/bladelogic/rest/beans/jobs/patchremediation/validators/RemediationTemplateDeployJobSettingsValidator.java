/*
 * Rejects remediation artifacts whose deploy job options name a template deploy job and also carry
 * explicit deploy job options; every other combination, including absent options, passes.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patchremediation.validators;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class RemediationTemplateDeployJobSettingsValidator
        implements ConstraintValidator<RemediationTemplateDeployJobConstraint, IPatchRemediationArtifacts> {
    @Override
    public boolean isValid(IPatchRemediationArtifacts value, ConstraintValidatorContext context) {
        // Null artifacts pass, so requiring the object to be present is left to a separate
        // constraint.
        if (value == null)
            return true;
        // A template deploy job and explicit deploy job options must not be given together
        if (value.getRemediationDeployJobOptions() != null
                && (value.getRemediationDeployJobOptions().getTemplateDeployJobId() != null
                        && value.getRemediationDeployJobOptions().getDeployJobOptions() != null)) {
            return false;
        }
        return true;
    }

}
