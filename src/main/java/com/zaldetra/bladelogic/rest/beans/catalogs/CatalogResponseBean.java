/*
 * Forms the abstract base for a catalog summary: id, name, description, group, ACL id, OS type,
 * model type and the status of the latest run. The constructor reads the current row of a JDBC
 * result set. When that row has a positive job run id, the constructor calls the subclass's
 * setJobRunStatus with the same row and the catalog job service to fill in status. Type and OS
 * type are not read from the row, so callers set them later through setters. The result set must
 * already be positioned on a row before the constructor is called.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.zaldetra.bladelogic.rest.beans.catalogs.results.CatalogRunStatusBean;
import com.zaldetra.bladelogic.rest.beans.group.DepotGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeCatalogBean;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.sql.ResultSet;
import java.sql.SQLException;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "description", "type", "os_type", "group", "status", "acl_id" })
@ApiModel(value = "Catalog Details", description = "General information about the catalog and its latest run status.")
public abstract class CatalogResponseBean{

    private Integer id;
    private String name;
    private String description;
    // The constructor does not fill this field, so it stays null and is omitted from JSON until
    // setOsType is called.
    private String osType;
    // This field is likewise left null until setType is called.
    private IObjectTypeCatalogBean type;
    private IGroupBean group;
    private Integer aclId;
    // Protected so that subclasses can assign it inside setJobRunStatus; it stays null when the
    // row has no positive job run id.
    protected CatalogRunStatusBean status;

    // Reads columns by name, so the query behind rs must select group_id, name, description,
    // parent_group_id, bl_acl_id and job_run_id, and a missing column raises SQLException. The
    // group path is not in the row, so the caller supplies it.
    @JsonCreator
    public CatalogResponseBean(ResultSet rs, PatchCatalogUpdateJobService catalogService,
            String groupPath) throws SQLException, NotFoundException, BlException  {
        super();
        // The catalog id comes from the group_id column. JDBC getInt returns 0 for SQL NULL, so a
        // null id becomes 0 instead of being left out.
        this.id = rs.getInt("group_id");
        this.name = rs.getString("name");
        this.description = rs.getString("description");
        // The group is built from the parent group id in the row plus the path passed in by the
        // caller.
        this.group=new DepotGroupBean(rs.getInt("parent_group_id"), groupPath);
        // A null ACL id in the row likewise becomes 0, which is non-null and is therefore still
        // written as acl_id: 0.
        this.aclId = rs.getInt("bl_acl_id");
        // A job_run_id that is zero, negative or SQL NULL (read as 0) means there is no run to
        // report, and status stays null. For example, job_run_id 57 triggers the lookup and 0
        // skips it.
        if (rs.getInt("job_run_id") > 0) {
            // This call runs during base construction, before any subclass field initialisers, so
            // an implementation works only from rs, catalogService and the protected status field.
            setJobRunStatus(rs,catalogService);
        }    
      }
    
    // Subclass hook, called only from the constructor when job_run_id is positive. Any exception
    // it throws propagates out of the constructor, so no bean is produced.
    protected abstract void setJobRunStatus(ResultSet rs, PatchCatalogUpdateJobService catalogService) throws NotFoundException, BlRemoteException, BlException, SQLException ;

    @ApiModelProperty(name = "id", value = "Specifies the catalog ID.", example = "1", position = 1)
    @JsonProperty(value = "id", index = 1)
    public Integer getId() {
        return id;
    }
    
    @ApiModelProperty(name = "name", value = "Specifies the name of the catalog.", example = "Windows 10 catalog", position = 2)
    @JsonProperty(value = "name", index = 2)
    public String getName() {
        return name;
    }

    @ApiModelProperty(name = "description", value = "Specifies the description of the catalog.", example = "This is a sample description", position = 3)
    @JsonProperty(value = "description", index = 3)
    public String getDescription() {
        return description;
    }

    @ApiModelProperty(name = "type", value = "TrueSight Server Automation model type of the catalog.", position = 4)
    @JsonProperty(value = "type", index = 4)
    public IObjectTypeCatalogBean getType() {
        return type;
    }

    @ApiModelProperty(name = "os_type", value = "Operating system of the catalog.", position = 5)
    @JsonProperty(value = "os_type", index = 5)
    public String getOsType() {
        return osType;
    }

    // Written under the key group even though the accessor is named getPath.
    @ApiModelProperty(name = "group", value = "Fully qualified path of the catalog.", position = 6)
    @JsonProperty(value = "group", index = 6)
    public IGroupBean getPath() {
        return group;
    }

    @ApiModelProperty(name = "status", value = "Specifies the status of the latest run of the catalog.", position = 7)
    @JsonProperty(value = "status", index = 7)
    public CatalogRunStatusBean getRunStatus() {
        return status;
    }
    
    @ApiModelProperty(name = "acl_id", value = "Specifies the RBAC Access Control List ID.", example = "2000200", position = 8)
    @JsonProperty(value = "acl_id", index = 8)
    public Integer getAclId() {
        return aclId;
    }

    public void setAclId(Integer aclId) {
        this.aclId = aclId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(IObjectTypeCatalogBean type) {
        this.type = type;
    }

    // Accepts only the depot group implementation, which is narrower than the IGroupBean type that
    // getPath returns.
    public void setPath(DepotGroupBean depotGroupBean) {
        this.group=depotGroupBean;
    }

    public void setRunStatus(CatalogRunStatusBean status) {
        this.status=status;
    }

    public void setOsType(String os) {
        this.osType=os;
    }

}
