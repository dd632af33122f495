/*
 * Describes each patch catalog by an id, a catalog group type id, an OS name and a display name.
 * The OS name is the form that JSON reads and writes. fromName and toString both use it, so
 * fromName(x.toString()) returns x for every constant.
 */
package com.zaldetra.bladelogic.rest.types;

import com.fasterxml.jackson.annotation.JsonCreator;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum PatchCatalogType
{
	windows(1, 22, "windows", "Windows"),
	redhat(2, 20, "redhat", "Red Hat"),
	suse(3, 23, "suse", "SuSE"),
	olpublic(7, 23, "oel", "OL-Public"),
	centos(4, 26, "centos","CentOS"),
	oluln(5, 26, "oluln", "OlULN"),
	ubuntu(6, 25, "ubuntu", "Ubuntu");

	private int id;
	/**
	 * Not unique: suse and olpublic both hold 23, and centos and oluln both hold 26.
	 */
	private int catalogGroupTypeId;
	private String osName;
	private String displayName;

	private PatchCatalogType(final int id, final int catalogGroupTypeId, final String osName, final String displayName)
	{
		this.id = id;
		this.catalogGroupTypeId = catalogGroupTypeId;
		this.osName = osName;
		this.displayName = displayName;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(final String displayName)
	{
		this.displayName = displayName;
	}

	/**
	 * Returns the catalog group type id, not the id.
	 */
	public int getCatalogType()
	{
		return catalogGroupTypeId;
	}

	public String getName()
	{
		return osName;
	}

	public int getId()
	{
		return id;
	}

	/**
	 * Matches the OS name ignoring case, so "oel" gives olpublic while "olpublic" or "OL-Public"
	 * gives null.
	 */
	@JsonCreator
	public static PatchCatalogType fromName(final String name)
	{
		for (final PatchCatalogType enumInstance : PatchCatalogType.values())
		{
			if (enumInstance.osName.equalsIgnoreCase(name))
			{
				return enumInstance;
			}
		}
		return null;
	}

	@Override
	public String toString()
	{
		return this.osName;
	}

}
