/*
 * Presents a job group to JSON and Swagger as an id and a path only. Through JsonDeserialize,
 * Jackson builds a JobGroupBean whenever this interface is the target type, using the setters to
 * fill it.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/*
 * Hold information about Jobgroup
 * 
 */
@JsonDeserialize(as = JobGroupBean.class)
@ApiModel(
		value="Job Group", description="Information about\u00a0the job group such as ID and absolute path of the group."
		)
public interface IJobGroup extends IGroupPath{
    /**
     * Redeclared to carry job-specific documentation while keeping the JSON name "id" from
     * IGroupPath.
     */
    @Override
    @ApiModelProperty(name = "id", example = "1000001", position=1, value = "Specifies the job group ID.")
    @JsonProperty(value = "id", index = 1)
    @JsonPropertyDescription("Identifier of the group")
	Integer getGroupId();
	void setGroupId(Integer id);
    @Override
    @ApiModelProperty(name = "path", example = "/Jobs", position=3, value = "Specifies the absolute path of the job group.")
    @JsonProperty(value = "path", index = 3)
	String getPath();
	void setPath(String path);
}
