/*
 * Pairs one depot object with its list of properties and serves as an element of the details list.
 * Jackson uses this class when reading IDepotObjectDetailsProperties. The list passed to the
 * constructor or setter is stored as given, not copied.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import com.zaldetra.bladelogic.rest.beans.servers.IProperty;

import java.util.List;

public class DepotObjectDetailsPropertiesBean implements IDepotObjectDetailsProperties {

	private IDepotObject depotObject;
	private List<IProperty> properties;

	public DepotObjectDetailsPropertiesBean(IDepotObject depotObject, List<IProperty> properties) {
		this.depotObject = depotObject;
		this.properties = properties;
	}

	@Override
	public IDepotObject getDepotObject() {
		return depotObject;
	}

	@Override
	public List<IProperty> getProperties() {
		return properties;
	}

	@Override
	public void setProperties(List<IProperty> properties) {
		this.properties = properties;
	}

	@Override
	public void setDepotObject(IDepotObject depotObject) {
		this.depotObject = depotObject;
	}
}
