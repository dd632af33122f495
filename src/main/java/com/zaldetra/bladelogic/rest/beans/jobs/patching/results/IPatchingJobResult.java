/*
 * Holds a patching job result's result, device and job run IDs, an Integer-to-Integer device map
 * and pair counts, with no JSON or Swagger annotations.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.bladelogic.om.infra.shared.util.ObjectPair;

import java.util.List;
import java.util.Map;

public interface IPatchingJobResult {
	
 	public Integer getResultId();
    public void setResultId(final Integer resultId);

    public Integer getDeviceId();
    public void setDeviceId(final Integer deviceId);

    public Integer getJobRunId();
    public void setJobRunId(final Integer jobRunId);

    public Map<Integer,Integer> getDeviceMap();
    public void setDeviceMap(final Map<Integer,Integer> deviceMap) ;
    
    public List<IObjectPairCount> getObjectPairCount();
    /**
     * The setter takes a map from an ObjectPair of two Integers to an Integer count, while the
     * getter returns a list of IObjectPairCount.
     */
    public void setObjectPairCount(final Map<ObjectPair<Integer,Integer>,Integer> objectPairMap) ;
}
