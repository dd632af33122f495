/*
 * Gives a concrete job property that adds a boxed overridable flag to PropertyBean, written by
 * setOverridable and unboxed by isOverridable.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.zaldetra.bladelogic.rest.beans.servers.PropertyBean;

public class JobPropertiesBean extends PropertyBean implements IJobProperties {

	Boolean isOverridable;

	@Override
	public boolean isOverridable() {
		return isOverridable;
	}

	@Override
	public void setOverridable(Boolean isOverridable) {
		this.isOverridable = isOverridable;
	}

}
