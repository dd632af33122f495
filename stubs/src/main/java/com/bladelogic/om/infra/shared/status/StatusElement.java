/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.shared.status;

import java.util.ArrayList;
import java.util.List;

/** A status report: a heading, its "label = value" lines, then its sub-reports. */
public class StatusElement {
    private final String name;
    private final StringBuilder lines = new StringBuilder();
    private final List<StatusElement> children = new ArrayList<>();

    public StatusElement(String name) { this.name = name; }

    public StatusElement add(String label, Object value) {
        lines.append(label).append(" = ").append(value).append('\n');
        return this;
    }

    public StatusElement addChild(StatusElement child) {
        children.add(child);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('\n').append(lines);
        children.forEach(text::append);
        return text.toString();
    }
}
