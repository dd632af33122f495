/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.condition.expression;

import java.util.Map;

/** A test on an object's property values (property name to value as text). */
public interface Condition {
    boolean matches(Map<String, String> values);
}
