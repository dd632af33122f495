/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.shared.util;

import org.slf4j.MDC;

public class BlMDC {
    public static void clear() { MDC.remove("blRole"); MDC.remove("blUser"); MDC.remove("blIP"); }

    public static void setRole(String role) { MDC.put("blRole", role); }

    public static void setUser(String user) { MDC.put("blUser", user); }

    public static void setIPAddress(String ip) { MDC.put("blIP", ip); }
}
