/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.rbac;

import com.bladelogic.om.infra.model.group.Group;

public class BlSecurityManagerFactory {

    /** The stand-in's groups carry no access control list: every role may read and write them. */
    public static ObjectLevelSecurityManager createInstance(Group group) {
        return authorization -> { };
    }

    /** Jobs, servers, execution tasks and catalogs carry no access control list the stand-in checks either. */
    public static ObjectLevelSecurityManager createInstance(Object object) {
        return authorization -> { };
    }
}
