/*
 * Binds the JSON body of server create and update requests: a required name, an optional
 * description, an optional target group and a map of string properties. Under NON_EMPTY inclusion,
 * null or empty values, including an empty properties map, are dropped when the bean is written
 * back out.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * Server bean for create and update request.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonPropertyOrder({"name", "description", "group", "properties"})
@ApiModel(value = "Server request", description = "Information about\u00a0the server to create.")
public class ServerRequestBean {
	// NotBlank alone rejects null, empty and whitespace-only names, so a blank value like three
	// spaces fails validation. These constraints act only when the bean is validated.
	@NotEmpty
	@NotNull
	@NotBlank
	private String name;
	private String description;
	
	private IJobGroup group;
	
	// This starts as an empty HashMap, so a request without properties gives callers an empty map.
	// It becomes null only if a body or caller sets it to null.
	@JsonProperty("properties")
	private Map<String, String> properties = new HashMap<>();
	
	@ApiModelProperty(name = "name", required = true, value = "Name of the Server.", example = "windows_server1", position = 1)
	@JsonProperty(value = "name", required = true, index = 1)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@ApiModelProperty(name = "description", value = "Description of the server.", example = "Windows server",
	    allowEmptyValue = true, position = 2)
	@JsonProperty(value = "description", index = 2)
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	@ApiModelProperty(name = "group", required = false, value = " Specifies the server group details where the new server "
	    + "needs to be created.", position = 3)
	@JsonProperty(value = "group", required = false, index = 3)
	public IJobGroup getGroup() {
		return group;
	}
	public void setGroup(IJobGroup group) {
		this.group = group;
	}
	@ApiModelProperty(name = "properties", required = false, value = " Specifies the properties details.", position = 4)
	@JsonProperty(value = "properties", required = false, index = 4)
	public Map<String, String> getProperties() {
		return properties;
	}
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
}
