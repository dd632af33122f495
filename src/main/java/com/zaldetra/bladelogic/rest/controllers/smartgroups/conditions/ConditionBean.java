/*
 * Mutable holder for a search request: a list of property names to answer and a Jackson JsonNode
 * holding the condition tree, which is kept unparsed.
 */
package com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Search condition: the properties to answer and the condition tree.
 */
public class ConditionBean implements ICondition {

	/**
	 * Starts as an empty list, so a bean whose properties were never set returns an empty list; it
	 * returns null only if setProperties was given null.
	 */
	private List<String> properties = new ArrayList<>();
	private JsonNode condition;

	@Override
	public List<String> getProperties() {
		return properties;
	}

	@Override
	public JsonNode getCondition() {
		return condition;
	}

	@Override
	public void setProperties(List<String> properties) {
		this.properties = properties;
	}

	@Override
	public void setCondition(JsonNode condition) {
		this.condition = condition;
	}

	@Override
	public String toString() {
		return "ConditionBean [properties=" + properties + ", condition=" + condition + "]";
	}
}
