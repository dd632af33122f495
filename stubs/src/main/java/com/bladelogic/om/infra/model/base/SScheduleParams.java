/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import java.io.Serializable;

/** A named parameter of a schedule (e.g. where to send the run's completion notice). */
public class SScheduleParams implements Serializable {
    private final String name;
    private String value;

    public SScheduleParams(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
