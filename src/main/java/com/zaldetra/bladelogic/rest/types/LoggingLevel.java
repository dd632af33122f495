/*
 * Links each logging level to an integer code and turns a code back into a level.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum LoggingLevel{
	error_warnings(1),
	error_only(0),
	all(2);
	
	private Integer loggingLevel;
	
	LoggingLevel(final Integer loggingLevel){
		this.loggingLevel = loggingLevel;
	}
	/**
	 * The constants are not declared in code order, so id 0 returns error_only, the second
	 * constant, and not error_warnings.
	 */
	public static LoggingLevel getLoggingLevelById(final Integer id) {
		for (final LoggingLevel ll : values()) {
			if (ll.getLoggingLevel() == id)
				return ll;
		}
		return null;
	}
	/**
	 * @return the loggingLevel
	 */
	public Integer getLoggingLevel() {
		return loggingLevel;
	}
}
