/*
 * Gives the outcome of a job run as one of four values with ids 0 to 3. Each value reads from and
 * prints as a lowercase label that is the same as its constant name.
 */
package com.zaldetra.bladelogic.rest.types;

import com.fasterxml.jackson.annotation.JsonCreator;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum JobRunStatus
{
	passed(0, "passed"), failed(1, "failed"), cancelled(2, "cancelled"), warnings(3, "warnings");

	private Integer id;
	private String displayValue;

	private JobRunStatus(final int id, final String displayValue)
	{
		this.id = id;
		this.displayValue = displayValue;
	}

	/**
	 * Jackson reads JSON through this, matching the label and ignoring case, so "FAILED" gives
	 * failed; an unknown or null name gives null.
	 */
	@JsonCreator
	public static JobRunStatus fromName(final String name)
	{
		for (final JobRunStatus enumInstance : JobRunStatus.values())
		{
			if (enumInstance.displayValue.equalsIgnoreCase(name))
			{
				return enumInstance;
			}
		}
		return null;
	}

	@Override
	public String toString()
	{
		return this.displayValue;
	}
}
