/*
 * Wraps at most one patch definition so that a list of containers can mix kinds: a Windows
 * bulletin, an errata or a SUSE patch. Each constructor stores its argument in one field and sets
 * the other two to null, and because null properties are not serialized, a container built with a
 * non-null argument shows a single key among bulletin, errata and suse_patch. Java picks the
 * constructor by the argument's static type, and there are no setters, so the content is fixed
 * once built.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareErrata;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareSusePatch;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.IDepotSoftwareWindowsBulletin;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"bulletin","errata", "suse_patch"})
@ApiModel(value = "Patch Container Details", description="Information about the response containing list of containers.")
public class PatchContainerBean {
	
    private IDepotSoftwareWindowsBulletin bulletin;
    private IDepotSoftwareErrata  errata;
    // Exposed as suse_patch through getSusePatch, not under the field's own name.
    private IDepotSoftwareSusePatch patch;
   
    
    public PatchContainerBean(IDepotSoftwareWindowsBulletin depotSoftwareBulletinsBean) {
		this.bulletin = depotSoftwareBulletinsBean;
		this.errata = null;
		this.patch=null;
	}
    
    public PatchContainerBean(IDepotSoftwareErrata depotSoftwareErrataBean) { 
    	this.bulletin = null;
    	this.errata = depotSoftwareErrataBean;
    	this.patch=null;
    	
    }
    
    // A null argument of a declared type leaves all three fields null, which serializes as an
    // empty object.
    public PatchContainerBean(IDepotSoftwareSusePatch depotSoftwareSusePatchBean) {
    	this.bulletin=null;
    	this.errata=null;
    	this.patch=depotSoftwareSusePatchBean;
    }
    
    @ApiModelProperty(name = "bulletin", value = "Bulletin definition will be returned in case of windows patch catalog.", position = 1)
    @JsonProperty(value = "bulletin", index = 1)
	public IDepotSoftwareWindowsBulletin getBulletin() {
		return bulletin;
	}
    
    @ApiModelProperty(name = "errata", value = "Errata definition will be returned in case of redhat patch catalog.", position = 2)
    @JsonProperty(value = "errata", index = 2)
	public IDepotSoftwareErrata getErrata() {
		return errata;
	}

    @ApiModelProperty(name = "suse_patch", value = "Patch definition will be returned in case of SUSE patch catalog.", position = 3)
    @JsonProperty(value = "suse_patch", index = 3)
	public IDepotSoftwareSusePatch getSusePatch() {
		return patch;
	}

}
