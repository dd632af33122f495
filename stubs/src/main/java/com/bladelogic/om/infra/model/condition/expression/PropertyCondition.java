/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.condition.expression;

import com.bladelogic.om.infra.model.condition.Operator;

import java.util.Map;
import java.util.regex.Pattern;

/** A property of a class compared with a value. */
public class PropertyCondition implements Condition {
    private final String propertyName;
    private final Operator operator;
    private final String value;

    public PropertyCondition(String propertyName, Operator operator, String value) {
        this.propertyName = propertyName;
        this.operator = operator;
        this.value = value;
    }

    public String getPropertyName() { return propertyName; }

    public Operator getOperator() { return operator; }

    public String getValue() { return value; }

    @Override
    public boolean matches(Map<String, String> values) {
        String actual = values.get(propertyName);
        switch (operator) {
            case EQUALS:
                return value.equals(actual);
            case NOT_EQUALS:
                return !value.equals(actual);
            case LIKE:
                return actual != null && Pattern.matches(("\\Q" + value + "\\E").replace("%", "\\E.*\\Q"), actual);
            default:
                throw new IllegalStateException("Not a comparison: " + operator);
        }
    }
}
