/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group;

/** A group as the server side holds it. */
public interface GroupSvr extends Group {
}
