/*
 * Carries a yum.conf file's contents in the REST model as two strings, the character encoding and
 * the file data. Swagger marks both as required, and Jackson reads the type as a YumConfBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=YumConfBean.class)
@JsonPropertyOrder({
	"encoding",
	"data"
})
@ApiModel(
		value = "Yum Conf",
		description = "Windows Patch Analysis Options"
		)
public interface IYumConf {

	// Names how the data string is to be read, for example UTF-8. The required flag only documents
	// the contract; nothing here checks it.
	@ApiModelProperty(
			name = "encoding",
			value = "Charachter Encoding",
			position = 1,
			example = "UTF-8",
			required = true
			)
	@JsonProperty (
			value = "encoding",
			index = 1
			)
	String getEncoding();
	
	@ApiModelProperty(
			name = "data",
			value = "Data of the yum.conf file",
			required = true,
			position = 2,
			example = "true"
			)
	@JsonProperty (
			value = "data",
			index = 2
			)
	String getData();

	void setData(String data);
	
	void setEncoding(String encoding);
}
