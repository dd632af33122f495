/*
 * Defines the JSON shape of a server search request: a list of property names to return and a
 * condition tree held as a raw Jackson JsonNode. Jackson builds a ConditionBean whenever it reads
 * JSON into this interface, and the Swagger annotations publish the condition grammar in the API
 * description.
 */
package com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * NON_NULL leaves a null properties list or condition out of written JSON, and properties is
 * written before condition. Under the grammar, a tree can look like ["AND", [{"property_name":
 * "p", "operator": "=", "value": "a"}, {"property_name": "q", "operator": "like", "value": "b"}]],
 * where either operand could itself be another bracketed condition.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "properties", "condition" })
@JsonDeserialize(as = ConditionBean.class)
@ApiModel(value = "Search condition", description = "Specifies definition of search condition request. Condition tree grammer is as follows : \n\n" + 
		"     condition -> [condition_operator , [operand, operand]] | property_condition \n" +
        "     operand -> property_condition | condition \n" + 
		"     property_condition -> '{' 'property_name' : property, 'operator' : property_condition_operator , 'value' : value '}' \n" +
        "     condition_operator : 'AND' | 'OR' \n" + 
		"     property -> <a valid property name of servers. Only properties of primitive data types or enumrated data types with element data type as primitive are supported.> \n" + 
        "     property_condition_operator -> '='|'!='|'like' \n" + 
		"     value -> <string, value of the property on which search is filtered> \n" +
        "Note: Date based search is not supported.")
public interface ICondition {

	/**
	 * Get list of property names to be included in response.
	 * 
	 * @return list of strings
	 */
	@ApiModelProperty(name = "properties", value = "Specifies list of properties that are part of response. If not specified or empty, response will return all properties. Please note that primitive properties will be ignored and will not be included in response. Property names are case-sensitive.", required = false, position = 1)
	@JsonProperty(value = "properties", index = 1)
	public List<String> getProperties();

	/**
	 * Specifies condition in S-Expression form.
	 */

	@ApiModelProperty(name = "condition", value = "Specifies condition in S-Expression form.", required = false, position = 5)
	@JsonProperty(value = "condition", index = 5)
	public JsonNode getCondition();

	// A null or empty list means all properties are returned, per the property description above.
	public void setProperties(List<String> properties);

	// The tree is stored as given, without checking it against the grammar here.
	public void setCondition(JsonNode condition);
}
