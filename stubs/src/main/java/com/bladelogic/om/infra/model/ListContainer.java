/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model;

import java.util.List;

/** A list the host hands back. */
public class ListContainer {
    private final List<?> list;

    public ListContainer(List<?> list) { this.list = list; }

    public List getList() { return list; }
}
