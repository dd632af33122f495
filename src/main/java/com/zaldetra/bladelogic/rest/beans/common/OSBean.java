/*
 * Holds one operating system record (a numeric id, a name and an NSH name) for Jackson to write as
 * JSON and for Swagger to describe as an API model. The constructor sets all three values and the
 * setters can replace them later. Jackson reads the values through the annotated getters, so the
 * JSON keys appear as "id", "name", "nsh_name" in that order. Any field that is null is left out
 * of the output.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Because of NON_NULL, a null id, name or nshName drops its key from the JSON entirely rather than
 * writing it as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "nsh_name" })
@ApiModel(value = "Operating System Detail", description = "Information about\u00a0the supported OS in TrueSight Server Automation.")
public class OSBean {

    private Integer id;
    private String name;
    // This field is written under the key "nsh_name", so renaming the Java field or getter must
    // keep that @JsonProperty value.
    private String nshName;

    public OSBean(Integer id, String name, String nshName) {
        this.id = id;
        this.name = name;
        this.nshName = nshName;
    }

    public void setNshName(String nshName) {
        this.nshName = nshName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @ApiModelProperty(position = 1, name = "id", example = "1", value = "Specifies the OS ID in TrueSight Server Automation.")
    @JsonProperty(value = "id", index = 1)
    public Integer getId() {
        return id;
    }

    @ApiModelProperty(position = 2, name = "name", example = "Windows", value = "Specifies the OS name in TrueSight Server Automation.")
    @JsonProperty(value = "name", index = 2)
    public String getName() {
        return name;
    }

    @ApiModelProperty(position = 3, name = "nsh_name", example = "WindowsNT", value = "Specifies the OS NSH name in TrueSight Server Automation.")
    @JsonProperty(value = "nsh_name", index = 3)
    public String getNshName() {
        return nshName;
    }

}
