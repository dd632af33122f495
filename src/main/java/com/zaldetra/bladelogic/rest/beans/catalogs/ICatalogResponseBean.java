/*
 * Defines the basic catalog response contract: read access to id, name, description, model type,
 * group path and latest run status, and write access to all of these except id. The getter
 * annotations fix the JSON keys, their order through index, and the Swagger text. Jackson applies
 * these annotations to implementing classes, which therefore share one output shape.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogRunStatusBean;
import com.zaldetra.bladelogic.rest.beans.group.DepotGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeCatalogBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=CatalogResponseBean.class)
@ApiModel(value = "Catalog Response", description = "Basic details of catalog")
public interface ICatalogResponseBean {

    @ApiModelProperty(name = "id", value = "Specifies the catalog ID", example = "1", position = 1)
    @JsonProperty(value = "id", index = 1)
    Integer getId();

    @ApiModelProperty(name = "name", value = "Name of the catalog.", example = "Windows 10 catalog", position = 2)
    @JsonProperty(value = "name", index = 2)
    String getName();

    @ApiModelProperty(name = "description", value = "Description of a catalog", example = "This is a sample description", position = 3)
    @JsonProperty(value = "description", index = 3)
    String getDescription();

    @ApiModelProperty(name = "type", value = "TSSA Model Type of the catalog", position = 4)
    @JsonProperty(value = "type", index = 4)
    IObjectTypeCatalogBean getType();

    /**
     * The getter is named getPath, but its JSON key is group.
     */
    @ApiModelProperty(name = "group", value = "Fully qualified path of the catalog", position = 5)
    @JsonProperty(value = "group", index = 5)
    IGroupBean getPath();

    @ApiModelProperty(name = "status", value = "Status of the latest run of the catalog", position = 6)
    @JsonProperty(value = "status", index = 6)
    CatalogRunStatusBean getRunStatus();

    public void setName(String name);

    public void setDescription(String description);

    public void setType(IObjectTypeCatalogBean type);

    /**
     * Accepts only the depot group implementation, which is narrower than the IGroupBean that
     * getPath returns.
     */
    public void setPath(DepotGroupBean depotGroupBean);

    public void setRunStatus(CatalogRunStatusBean status);

}
