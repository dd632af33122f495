/*
 * Describes one filter option of a catalog: an id, a value, and the id and description of the
 * option's type. The getters rename each field to a short JSON key (id, value, type_id,
 * type_desc). The setters and the no-argument constructor let the object be filled either all at
 * once or field by field.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "Catalog Filter Option details.")
public class CatalogFilterOption {
    private Integer optionId;
    private String optionValue;
    private Integer optionTypeId;
    private String optionTypeDescription;

    /**
     * Serialized as id rather than optionId; the same renaming applies to value, type_id and
     * type_desc below.
     */
    @ApiModelProperty(name = "id", value = "option id", example="2000798")
    @JsonProperty(value = "id")
    public Integer getOptionId() {
        return optionId;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    @ApiModelProperty(name = "value", value = "option value", example="x86_64")
    @JsonProperty(value = "value")
    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
    @ApiModelProperty(name = "type_id", value = "option type id",example="45")
    @JsonProperty(value = "type_id")
    public Integer getOptionTypeId() {
        return optionTypeId;
    }

    public void setOptionTypeId(Integer optionTypeId) {
        this.optionTypeId = optionTypeId;
    }

    /**
     * Sets all four fields at once, and any null argument leaves that key out of the JSON output.
     */
    public CatalogFilterOption(Integer optionId, String optionValue, Integer optionTypeId, String optionTypeDescription) {
        super();
        this.optionId = optionId;
        this.optionValue = optionValue;
        this.optionTypeId = optionTypeId;
        this.optionTypeDescription=optionTypeDescription;
    }
    @ApiModelProperty(name = "type_desc", value = "option type description",example="45")
    @JsonProperty(value = "type_desc")
    public String getOptionTypeDescription() {
        return optionTypeDescription;
    }

    public void setOptionTypeDescription(String optionTypeDescription) {
        this.optionTypeDescription = optionTypeDescription;
    }

    /**
     * Leaves every field null, so an instance built this way writes an empty JSON object until its
     * setters are called.
     */
    public CatalogFilterOption() {
        super();
    }



}
