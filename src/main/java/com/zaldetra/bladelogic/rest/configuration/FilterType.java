/*
 * The value kinds a filter can have; the decorators switch on them to decide how a value is
 * rendered or rejected.
 */
package com.zaldetra.bladelogic.rest.configuration;

public enum FilterType {
	
	integer("integer"),
	date("date"),
	string("string");
	
	private String type;
	
	private FilterType(String type){
		this.type = type;
	}
}
