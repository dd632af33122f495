/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.group;

import com.bladelogic.om.infra.model.group.DepotGroup;

/** A patch catalog: a depot group of a catalog type whose patches are its depot objects. */
public class PatchCatalog extends DepotGroup {
    public PatchCatalog(int modelType) { super(modelType); }
}
