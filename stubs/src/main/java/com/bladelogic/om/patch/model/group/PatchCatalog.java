/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.group;

import com.bladelogic.om.infra.model.group.DepotGroup;

/** A patch catalog: a group of the patches a feed gives. */
public interface PatchCatalog extends DepotGroup {
}
