/*
 * Contract for enums that give the string stored for them.
 */
package com.zaldetra.bladelogic.rest.types;

public interface DBValue {
	
	public String toDBString ();
}
