/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group;

import com.bladelogic.om.infra.model.rbac.BlAcl;

/** A group of the depot. */
public interface DepotGroup extends Group {
    BlAcl getBlAcl();
}
