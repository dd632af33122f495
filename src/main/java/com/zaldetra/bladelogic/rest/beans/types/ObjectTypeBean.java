/*
 * One mutable id-and-name pair that serves all the object-type interfaces this class implements,
 * so a single bean class can describe the type of any of those objects.
 */
package com.zaldetra.bladelogic.rest.beans.types;

/**
 * Type of a TrueSight Server Automation object: its model type id and name.
 */
public class ObjectTypeBean implements IObjectType, IObjectTypeBLPackage, IObjectTypeCatalogBean,
		IObjectTypeDepotSoftwareBean, IObjectTypeDepotSoftwareBulletins, IObjectTypeDepotSoftwareDEB,
		IObjectTypeDepotSoftwareErrata, IObjectTypeDepotSoftwareRPM, IObjectTypeDepotSoftwareSusePatch,
		IObjectTypeGroupBean, IObjectTypeJobBean, IObjectTypeServerBean, INSHScriptObjectType,
		IDeployJobObjectType, IChildDeployJobObjectType {

	private int id;
	private String name;

	/**
	 * Leaves id at 0 and name null until the setters fill them.
	 */
	public ObjectTypeBean() {
	}

	public ObjectTypeBean(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
}
