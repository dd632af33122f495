/*
 * Describes the JSON and Swagger model of an NSH script depot object by adding script-specific
 * read-only properties to the general depot object contract. Jackson leaves out any property whose
 * value is null and reads incoming JSON into NSHScriptBean. Each property's Jackson index matches
 * its Swagger position, so the documented order and the serialized order agree.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.nshscript;

import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObject;
import com.zaldetra.bladelogic.rest.beans.types.INSHScriptObjectType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 
 * This interface contains NSH Script details as json properties.
 * 
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NSHScriptBean.class)
@JsonPropertyOrder("file_extension, object_type, repository_type, script_type_id, script_type")
@ApiModel(value = "NSH Script Details", description="Detailed information about\u00a0the nsh script.")
public interface INSHScript extends IDepotObject {
	
	/**
	 * Narrows the inherited object type to INSHScriptObjectType, so every implementation must
	 * supply that type; NSHScriptBean does this by casting its inherited field.
	 */
	@JsonProperty(value = "object_type", index = 15)
	@ApiModelProperty(name = "object_type", position = 15, value = 
	"Specifies type ID of the depot object.")
	@Override
	public INSHScriptObjectType getObjectType();
	
	/**
	 * NSHScriptBean always returns null here, so because of NON_NULL inclusion its JSON never
	 * contains a file_extension key.
	 */
	@JsonProperty(value = "file_extension", index = 11)
	@ApiModelProperty(name = "file_extension", position = 11, value = "Specifies the extension of the file.",example="txt")
	public String getFileExtension();
	
	/**
	 * In NSHScriptBean this is one of two fixed labels, chosen from the row's external-repository
	 * flag.
	 */
	@JsonProperty(value = "repository_type", index = 13)
	@ApiModelProperty(name = "repository_type", position = 13, value = "Specifies the type of repository used to save script file.",example="TSSA Repository")
	public String getRepositoryType();
	
	/**
	 * Holds the raw stored option value; script_type below is the name that NSHScriptTypeEnum maps
	 * this value to.
	 */
	@JsonProperty(value = "script_type_id", index = 14)
	@ApiModelProperty(name = "script_type_id", position = 14, value = "Specifies the script type ID.",example="2")
	public Integer getScriptTypeId();
	
	@JsonProperty(value = "script_type", index = 17)
	@ApiModelProperty(name = "script_type", position = 17, value = "Specifies the script type name.",example="Execute the script once, passing the host List")
	public String getScriptType();

}
