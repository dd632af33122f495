/*
 * Names the two ways a run can be ordered, by server or by phase; neither carries any extra data.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum FlowControl
{
	by_server, by_phase;
}
