/*
 * Checks the deploy schedule options inside a patch remediation request's deploy job options. A
 * template deploy job ID ends the check early with success. When commit is explicitly false,
 * present staging settings fail with the constraint's default message, and simulate explicitly
 * false fails with a custom message.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class DeployCommitSettingValidator implements ConstraintValidator<
    DeployCommitSettingsConstraint, IPatchRemediationArtifacts> {
    
    @Override
    public boolean isValid(final IPatchRemediationArtifacts value, final ConstraintValidatorContext context) {
        // A null request passes, as does a null at any level of the options path in the rules
        // below.
        if (value == null) {
            return true;
        }
        // When a template deploy job ID is given, the inline deploy job options are accepted
        // without checking, even if their commit and staging settings conflict.
        if (value.getRemediationDeployJobOptions() != null
            && value.getRemediationDeployJobOptions().getTemplateDeployJobId() != null) {
            return true;
        }
        // Both rules apply only when commit is explicitly false; a null commit flag skips them.
        if (value.getRemediationDeployJobOptions() != null
            && value.getRemediationDeployJobOptions().getDeployJobOptions() != null
            && value.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions() != null
            && value.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions().isCommitEnabled() != null
            && !value.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions().isCommitEnabled()) {
            if (value.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
                .getStageSettings() != null) {
                // No custom message is built here, so the violation carries the annotation's
                // default message, which describes this staging rule.
                return false;
            }
        }
        
        if (value.getRemediationDeployJobOptions() != null
            && value.getRemediationDeployJobOptions().getDeployJobOptions() != null
            && value.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions() != null
            && value.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions().isCommitEnabled() != null
            && !value.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions().isCommitEnabled()) {
            // Staging is tested before this rule, so commit false, simulate false and staging
            // present reports the staging message. Without staging, commit false and simulate
            // false reaches this point and fails.
            if (value.getRemediationDeployJobOptions().getDeployJobOptions().getSchedulesOptions()
                .isSimulateEnabled() != null
                &&
                !value.getRemediationDeployJobOptions().getDeployJobOptions()
                    .getSchedulesOptions().isSimulateEnabled()) {
                context
                    .disableDefaultConstraintViolation();
                context
                    .buildConstraintViolationWithTemplate(
                        "Either one of the property schedule_options.commit or schedule_options.simulate set to be true.")
                    .addConstraintViolation();
                return false;
            }
        }
        
        return true;
    }
    
}
