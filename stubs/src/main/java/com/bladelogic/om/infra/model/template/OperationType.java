/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.template;

/** What a template may be used for. */
public enum OperationType {
    COMPLIANCE,
    REPAIR
}
