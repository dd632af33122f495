/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

public enum AuthorizationEnum {
    READ, WRITE, DELETE
}
