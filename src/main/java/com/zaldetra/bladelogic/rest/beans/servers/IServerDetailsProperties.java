/*
 * Pairs one server with the list of properties held for it.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import java.util.List;

public interface IServerDetailsProperties {

	public ServerBean getServer();

	public List<IProperty> getProperties();
	
	public void setProperties(List<IProperty> property);
}
