/*
 * Holds a count tied to an Integer type code and a RestPatchStatusEnum status, through plain
 * getters and setters with no JSON annotations.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.types.RestPatchStatusEnum;

public interface IObjectPairCount{

	Integer getType();

	RestPatchStatusEnum getPatchStatus();

	Integer getCount();

	void setType(Integer type);

	void setPatchResultStatus(RestPatchStatusEnum patchStatus);

	void setCount(Integer count);

}
