/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.db;

/**
 * The host expands RBAC placeholders of its query texts here. The stand-in's queries name no
 * placeholders (they bind ROLE_ID themselves), so the text comes back as it is.
 */
public class DbUtil {
    public static String addRBACSections(String query, String objectAlias, SPrimitiveHashMap params) {
        return query;
    }
}
