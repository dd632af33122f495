package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.generic.rest.RESTResponseFormat;

/**
 * Formats a job completion notification can be sent in.
 */
public enum NotificationResponseFormatEnum {
	json(RESTResponseFormat.JSON),
	xml(RESTResponseFormat.XML);

	private RESTResponseFormat type;

	private NotificationResponseFormatEnum(final RESTResponseFormat type) {
		this.type = type;
	}

	public RESTResponseFormat getType() {
		return type;
	}
}
