/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.shared.util;

public class Base64 {
    public static String encodeBytes(byte[] bytes) { return java.util.Base64.getEncoder().encodeToString(bytes); }

    public static byte[] decode(String s) { return java.util.Base64.getDecoder().decode(s); }
}
