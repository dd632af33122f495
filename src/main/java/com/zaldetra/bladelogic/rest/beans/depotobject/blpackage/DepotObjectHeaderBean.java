/*
 * Provides a mutable id and path pair that is the deserialization target of IDepotSoftwareHeader
 * and also implements INSHScriptObjectHeader, so one bean can carry a depot object reference for
 * both. Either field may be null, and IDepotSoftwareHeader's NON_NULL inclusion drops a null one
 * from the output.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptObjectHeader;

public class DepotObjectHeaderBean implements IDepotSoftwareHeader,INSHScriptObjectHeader {
	
	private Integer depotObjectId;
	private String depotObjectPath;
	
	public DepotObjectHeaderBean(Integer id, String path) {
		super();
		this.depotObjectId = id;
		this.depotObjectPath = path;
	}

	@Override
	public Integer getId() {
		return this.depotObjectId;
	}

	@Override
	public String getPath() {
		return this.depotObjectPath;
	}

	@Override
	public void setId(Integer depotObjectId) {
		this.depotObjectId = depotObjectId;
	}

	@Override
	public void setPath(String depotObjectPath) {
		this.depotObjectPath = depotObjectPath;
	}

}
