/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

/** An access control list: its entries are the bl_ace rows of its id. */
public class BlAcl {
    private final int blAclId;

    public BlAcl(int blAclId) { this.blAclId = blAclId; }

    public int getBlAclId() { return blAclId; }
}
