/*
 * Basic or Advanced deploy job, mapped to option value 0 or 1 through getTypeOptionValue.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum DeployJobSubType {

	Basic(0),
	Advanced(1);

	
	private DeployJobSubType(Integer typeOptionValue) {
		this.typeOptionValue = typeOptionValue;
	}

	private Integer typeOptionValue;

	/**
	 * @return the typeOptionValue
	 */
	public Integer getTypeOptionValue() {
		return typeOptionValue;
	}

	

	
}
