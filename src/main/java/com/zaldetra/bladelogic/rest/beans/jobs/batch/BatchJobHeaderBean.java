/*
 * Adds a member-job list to the shared job header that the superclass fills from a result-set row
 * and a group name. The row constructor leaves the list null; only setMemberJobs fills it.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.JobHeaderBean;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class BatchJobHeaderBean extends JobHeaderBean implements IBatchJobHeader {

	private List<IMemberJob> memberJobList;

	public BatchJobHeaderBean() {
	}

	public BatchJobHeaderBean(ResultSet rs, String groupName) throws SQLException, BlException {
		super(rs, groupName);
	}

	@Override
	public List<IMemberJob> getMemberJobs() {
		return this.memberJobList;
	}

	@Override
	public void setMemberJobs(List<IMemberJob> memberJobList) {
		this.memberJobList = memberJobList;
	}

}
