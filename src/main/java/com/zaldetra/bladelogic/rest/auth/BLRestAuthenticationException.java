package com.zaldetra.bladelogic.rest.auth;

import org.springframework.security.core.AuthenticationException;

/**
 * Rest auth entry point exception
 */
public class BLRestAuthenticationException extends AuthenticationException {

    private static final long serialVersionUID = 4272105027779762688L;


    /**
     * @param msg
     * @param t
     */
    public BLRestAuthenticationException(String msg, Throwable t) {
        // The cause is kept with the message. BLCommonAuthFailureEntryPoint sends that message
        // with the 401.
        super(msg, t);
    }

    /**
     * @param msg
     */
    public BLRestAuthenticationException(String msg) {
        super(msg);
    }


}
