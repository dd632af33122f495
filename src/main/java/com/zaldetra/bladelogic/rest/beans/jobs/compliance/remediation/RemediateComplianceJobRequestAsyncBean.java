/*
 * Adds a callback URL to the remediation request and keeps every inherited field. The URL
 * constraint sits on the getter, so bean validation checks the value read from the property.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator.UrlFieldValidationContraints;

public class RemediateComplianceJobRequestAsyncBean extends RemediateComplianceJobRequestBean implements IRemediateComplianceJobAsyncRequest {

    private String callbackUrl;

    @Override
    @UrlFieldValidationContraints
    public String getCallbackUrl() {
        return callbackUrl;
    }

    @Override
    public void setCallbackUrl(String url) {
        this.callbackUrl = url;
    }

}
