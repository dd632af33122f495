/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.rbac;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.model.rbac.AuthorizationEnum;

public interface ObjectLevelSecurityManager {
    void checkAccess(AuthorizationEnum authorization) throws AccessDeniedException;
}
