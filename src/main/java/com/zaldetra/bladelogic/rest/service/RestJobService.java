/*
 * Lists every job of one numeric type code as response beans. Each bean carries the job's
 * overridden property values and the names of its target servers. The two public methods differ
 * only in the fixed code they pass.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SJobDevice;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.property.Property;
import com.zaldetra.bladelogic.rest.beans.job.JobResponseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class RestJobService {

	public Collection<JobResponseBean> getAllDeployJobs() throws BlRemoteException, BlException {
		return getAllJobsByType(30);
	}

	public Collection<JobResponseBean> getAllBatchJobs() throws BlRemoteException, BlException {
		return getAllJobsByType(200);
	}
	
	private Collection<JobResponseBean> getAllJobsByType(int jobType) throws BlRemoteException, BlException {
		List<JobResponseBean> jobBeans = new ArrayList<>();
		// Makes one server header lookup per job device, so the cost grows with the number of jobs
		// times their devices.
		List<Job> jobHeaders = ServiceService.getInstance().getJobService().findAllByType(jobType);
		for(Job jobHeader : jobHeaders) {
			JobResponseBean jobResponseBean = new JobResponseBean(jobHeader);
			Map<String, String> properties = new HashMap<>();
			for(Property property : jobHeader.getOverriddenProperties()) {
				// Each value is read by property name, so duplicate names keep the last value
				// written.
				properties.put(property.getName(), jobHeader.getPropertyValueAsString(property.getName()));
			}
			
			List<String> devices = new ArrayList<>();
			jobResponseBean.setProperties(properties);
			for(SJobDevice jobDevice : jobHeader.getSJobDeviceList()) {
				int deviceId = jobDevice.getDeviceId();
				// Server names follow the order of the job's device list, and a device repeated in
				// that list gives a repeated name.
				devices.add(ServiceService.getInstance().getServerService().findHeaderById(deviceId).getName());
			}
			
			jobResponseBean.setServers(devices);
			jobBeans.add(jobResponseBean);
		}
		return jobBeans;
	}
	
}
