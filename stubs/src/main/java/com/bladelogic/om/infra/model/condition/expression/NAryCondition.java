/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.condition.expression;

import com.bladelogic.om.infra.model.condition.Operator;

import java.util.List;
import java.util.Map;

/** Conditions joined by BOOLEAN_AND or BOOLEAN_OR. */
public class NAryCondition implements Condition {
    private final Operator operator;
    private final List<Condition> conditions;

    public NAryCondition(Operator operator, List<Condition> conditions) {
        this.operator = operator;
        this.conditions = conditions;
    }

    public Operator getOperator() { return operator; }

    public List<Condition> getConditions() { return conditions; }

    @Override
    public boolean matches(Map<String, String> values) {
        return operator == Operator.BOOLEAN_AND ? conditions.stream().allMatch(c -> c.matches(values))
                : conditions.stream().anyMatch(c -> c.matches(values));
    }
}
