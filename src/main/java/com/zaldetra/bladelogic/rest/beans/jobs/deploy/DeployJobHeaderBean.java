/*
 * Builds a deploy job header from a result set row and attaches the objects the job deploys. A row
 * whose object_type_id is 30 gets its objects from a named SQL query keyed by job id. Any other
 * row loads the job through the job service, requires it to be a FileDeployJob, and reads id and
 * name from its depot object keys. Job lookup failures become ResponseStatusException with status
 * 403, 404 or 500, and query failures are wrapped in BlException.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.JobDepotObjectKey;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.script.FileDeployJob;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.JobHeaderBean;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * Deploy job header with the list of its deployable objects.
 *
 */
public class DeployJobHeaderBean extends JobHeaderBean implements IDeployJobHeader {

	private List<IDeployableObject> softwareList;

	public DeployJobHeaderBean() {}
	public DeployJobHeaderBean(ResultSet rs, String groupName) throws SQLException, BlException {
		// The result set must already be on a row; the parent reads the header columns and this
		// constructor reads object_type_id and job_id from that same row.
		super(rs, groupName);
		softwareList = new ArrayList<>();
		if(rs.getInt("object_type_id") == 30) {
			getDeployableSoftwareById(rs.getInt("job_id"));
		} else {
			// getDeployJob throws a 404 status unless the job is a FileDeployJob, so this cast
			// does not fail.
			FileDeployJob job = (FileDeployJob)getDeployJob(rs.getInt("job_id"));
			setDepotSoftwareList(job);
		}
	}
	
	@Override
	public List<IDeployableObject> getDeployableObjectList() {
		return softwareList;
	}
	
	@Override
	public void setDeployableObjectList(List<IDeployableObject> deployableSoftwareList) {
		this.softwareList = deployableSoftwareList;
	}
	
	private void setDepotSoftwareList(FileDeployJob job) throws BlRemoteException, BlException {
		for (JobDepotObjectKey depotObjectKey : job.getDepotObjectKeys()) {
			DeployableObject deployableSoftware = new DeployableObject();
			Integer depotId = depotObjectKey.getDepotObjectKey().getDepotObjectId();
			// The name comes from the key's file-name-compatible string, not from a database
			// column as in the query path.
			String depotName = depotObjectKey.getDepotObjectKey().getFileNameCompatibleString();
			deployableSoftware.setId(depotId);
			deployableSoftware.setName(depotName);
			softwareList.add(deployableSoftware);
		}
	}
	
	private void getDeployableSoftwareById(int id) throws BlException {
		
		ResultSet rs = null;
		// The same parameter map both fills in the named query and is passed to its execution.
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put("JOB_ID", id);
		try {
			String sqlQuery = QueryUtils.getInstance().getQuery("get_all_deployable_object_by_job_id", params);
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);
			while (rs.next()) {
				IDeployableObject depotBean = new DeployableObject();
				depotBean.setId(rs.getInt("depot_object_id"));
				depotBean.setName(rs.getString("name"));
				softwareList.add(depotBean);
			}
		} catch (SQLException|IOException e) {
			// Both SQL and query-loading IO failures are wrapped, so callers only deal with
			// BlException.
			throw new BlException(e);
		} finally {
            // Runs in finally, so the result set is released whether the loop finishes or throws.
            DBServiceImpl.cleanupResources(rs);
        }
		
	}
	
	private Job getDeployJob(Integer jobId) {
		Job job = null;
		try {
			job = ServiceService.getInstance().getJobService().findLatestById(jobId);
		} catch(AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		
		// A lookup that returns no job maps to 500; a job of the wrong kind maps to 404 below.
		if(job == null) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve job");
		}
		if(!(job instanceof FileDeployJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No File Deploy Job found with ID: " + jobId);
		}
		
	
		return job;
	}
	
	
}
