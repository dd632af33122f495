/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.sso.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class PasswordUtil {
    /** Encodes a secret for transport to the authentication service. */
    public static String encodePassword(String password) {
        return Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
    }
}
