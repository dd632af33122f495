/*
 * Links each OS name used in REST to a patching job type code. fromName and toString both use the
 * OS name, so it is the form that JSON reads and writes. Some codes are shared by two constants,
 * suse and olpublic at 7011 and centos and oluln at 7015, so a code alone cannot tell which
 * constant was chosen.
 */
package com.zaldetra.bladelogic.rest.types;

import com.fasterxml.jackson.annotation.JsonCreator;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum PatchingJobType
{
	windows(7009, "windows"),
	redhat(7004, "redhat"),
	suse(7011, "suse"),
	olpublic(7011, "OL-Public"),
	centos(7015, "centos"),
	oluln(7015, "oluln"),
	ubuntu(60105, "ubuntu");

	private String osName;
	private Integer patchJobType;

	private PatchingJobType(final Integer patchJobType, final String osName)
	{
		this.patchJobType = patchJobType;
		this.osName = osName;
	}
	
	public String getName(){
		return osName;
	}

	public Integer getPatchJobType()
	{
		return patchJobType;
	}

	/**
	 * The match ignores case on the OS name, so "ol-public" gives olpublic but "olpublic" gives
	 * null; unknown names give null.
	 */
	@JsonCreator
	public static PatchingJobType fromName(final String name)
	{
		for (final PatchingJobType enumInstance : PatchingJobType.values())
		{
			if (enumInstance.osName.equalsIgnoreCase(name))
			{
				return enumInstance;
			}
		}
		return null;
	}
	
	@Override
	public String toString(){
		return this.osName;
	}
}
