/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.condition;

/** Comparisons of a property with a value (LIKE takes % as any text), and the ways to join conditions. */
public enum Operator {
    EQUALS, NOT_EQUALS, LIKE, BOOLEAN_AND, BOOLEAN_OR
}
