/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.condition.expression;

import com.bladelogic.om.infra.model.condition.Operator;

import java.util.List;

public class ConditionService {
    /** A condition on a property of the class (e.g. Class://SystemObject/Server); operator is an Operator name. */
    public PropertyCondition createPropertyCondition(String classPath, String propertyName, String operator, String value) {
        return new PropertyCondition(propertyName, Operator.valueOf(operator), value);
    }

    public Condition createNAryCondition(Operator operator, List<Condition> conditions) {
        return new NAryCondition(operator, conditions);
    }
}
