/*
 * Checked exception that holds only a message; serialVersionUID fixes its serialized form.
 */
package com.zaldetra.bladelogic.rest.service.exceptions;

public class IncorrectBeanInitialization extends Exception {

	private static final long serialVersionUID = 3911679610168103269L;

	public IncorrectBeanInitialization(String message) {
		super(message);
	}

}
