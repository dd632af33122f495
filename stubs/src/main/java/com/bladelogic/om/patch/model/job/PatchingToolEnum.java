/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job;

public enum PatchingToolEnum {
    YUM, ZYPPER
}
