/*
 * Integer comparison choices for API clients, each pairing a name with its SQL operator;
 * AgentVersionComparatorDecorator reads the operator.
 */
package com.zaldetra.bladelogic.rest.configuration;

import com.fasterxml.jackson.annotation.JsonCreator;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum IntegerFilterComparator {
	GreaterThan("GreaterThan", ">"),
	GreaterThanEqualTo("GreaterThanEqualTo", ">="),
	LessThan("LessThan", "<"),
	LessThanEqualTo("LessThanEqualTo", "<="),
	Equals("Equals", "="),
	NotEqualTo("NotEqualTo", "!=");
	
	String name;
	String operator;
	
	IntegerFilterComparator(String name, String operator) {
		this.name = name;
		this.operator = operator;
	}

	public String getName() {
		return name;
	}
	
	public String getOperator() {
		return operator;
	}

	@JsonCreator
    public static IntegerFilterComparator get(String dbName) {
        for (IntegerFilterComparator enumInstance : IntegerFilterComparator.values()) {
        	if(enumInstance.getName().equalsIgnoreCase(dbName)) {
        		return enumInstance;
	        }
        }
        return null;
    }
	
	@Override
    public String toString()
    {
        // Returns the constant name, which here equals the name field.
        return super.toString();
    }
}
