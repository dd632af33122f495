/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.shared.typesystem.value;

import com.bladelogic.om.infra.model.typesystem.value.BlValue;

/** Formats a value for display: its text. */
public class BlValueFormat {
    public String format(BlValue value) { return value.getValueAsString(); }
}
