/*
 * Carries one patching job result: identifiers for the result, device and job run, a device map,
 * and a list of per-pair counts built from a map keyed by integer pairs.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.bladelogic.om.infra.shared.util.ObjectPair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PatchingJobResultBean implements IPatchingJobResult {


	Integer resultId;
	Integer deviceId;

	Integer jobRunId;

	Map<Integer,Integer> deviceMap;

	/**
	 * Starts empty and is only ever appended to; getObjectPairCount returns this same live list.
	 */
	List<IObjectPairCount> objects = new ArrayList<IObjectPairCount>();

	@Override
	public Integer getResultId() {
		return resultId;
	}

	@Override
	public void setResultId(Integer id){
		this.resultId  = id;
	}
	@Override
	public Integer getDeviceId() {
		return deviceId;
	}

	@Override
	public void setDeviceId(Integer id){
		this.deviceId = id;
	}
	
	@Override
	public Integer getJobRunId() {
		return this.jobRunId;
	}

	@Override
	public void setJobRunId(Integer job_run_id) {
		
		this.jobRunId = job_run_id;
	}

	@Override
	public Map<Integer, Integer> getDeviceMap() {
		return deviceMap;
	}

	@Override
	public void setDeviceMap(Map<Integer, Integer> deviceMap) {

		this.deviceMap = deviceMap;
	}
	
	@Override
	public List<IObjectPairCount> getObjectPairCount() {
		
		return this.objects;
	}

	/**
	 * Converts each map entry into an ObjectPairCountBean and appends it in the map's key
	 * iteration order. Entries from earlier calls remain, so two calls that each pass a one-entry
	 * map leave two items in the list.
	 */
	@Override
	public void setObjectPairCount(
			Map<ObjectPair<Integer, Integer>, Integer> deviceObjectType2CountMap) {
		
		for(ObjectPair<Integer, Integer> pair: deviceObjectType2CountMap.keySet()){
			
			IObjectPairCount patchCount = new ObjectPairCountBean(pair, deviceObjectType2CountMap.get(pair));
			this.objects.add(patchCount);
		}
		
	}
	
	

}
