/*
 * Extends the shared property model with an is_overridable flag for job properties. Jackson reads
 * the flag into JobPropertiesBean and omits null fields when writing.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.zaldetra.bladelogic.rest.beans.servers.IProperty;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobPropertiesBean.class)
@JsonPropertyOrder({ "is_overridable" })
@ApiModel(value = "Job Properties", description = "Specifies the TrueSight Server Automation Job property details.")
public interface IJobProperties extends IProperty {


	// Because the return type is primitive boolean, the value is never null, so NON_NULL inclusion
	// never drops it and false is written out.
	@ApiModelProperty(name = "is_overridable", example = "True", value = "Specifies whether the property is overridable in execution task.", position = 70)
	@JsonProperty(value = "is_overridable", index = 70)
	boolean isOverridable();

	// Jackson gives both this setter and isOverridable the implicit name overridable, so the
	// is_overridable name on the getter also governs input.
	void setOverridable(Boolean isOverridable);

}
