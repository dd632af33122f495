/*
 * Holds one patching job as a request and response bean. The no-argument constructor leaves every
 * field null for a caller or deserializer to fill through the setters. The PatchingJob constructor
 * copies identity, group, catalog, targets, analysis options, optional remediation, notification
 * and ACL data out of a stored job. The OS type string is derived right after the catalog, and for
 * two job types it queries that catalog's latest update job. Several getters carry constraint
 * annotations that apply to the values they return.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IJobProperties;
import com.zaldetra.bladelogic.rest.beans.group.GroupBeanFactory;
import com.zaldetra.bladelogic.rest.beans.group.IDepotGroup;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.JobRunNotificationBean;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.jobs.JobTargetsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.DeployCommitSettingsConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.DeployJobFlowControlConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.DeployScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.DeployStagingConstraints;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.MaintenanceWindowConstraints;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.ReconfigureRebootConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.PatchAnalysisOptionsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.PatchRemediationArtifactsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patchremediation.validators.RemediationTemplateDeployJobConstraint;
import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.GeneralScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.GenericJobRunNotificationConstraint;
import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.PatchAnalysisOSConstraints;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.zaldetra.bladelogic.rest.service.JobServiceUtils;
import com.zaldetra.bladelogic.rest.service.RestAclService;

import java.sql.SQLException;
import java.util.List;

/**
 * One set of fields backs the request, create-request and response interfaces, so the same
 * instance can serve each of those roles.
 */
public class PatchingJobBean implements IPatchingJobRequest, IPatchingJobCreateRequest, IPatchingJobResponse {

	private IJobId id;
	
	private String name;
	
	private String description;
	
	private IJobGroup group;
	
	private IDepotGroup catalog;

	private Integer maxParallelTargets;
	
	/**
	 * The stored-job constructor sets this to true when the job has an execution user and false
	 * otherwise; the user itself is not kept.
	 */
	private Boolean executionOverride;
	
	private IPatchAnalysisOptions analysis;
	
	private IPatchRemediationArtifacts remediation;
	
	private IJobTargets targets;
	
	private IJobRunNotification notification;
	
	private Boolean executeNow;
	
	/**
	 * Neither constructor fills this; it gets a value only through setSechduleId.
	 */
	private Integer scheduleId;
	
	private List<IScheduleBean> schedules;
	
	private IBlAcl blAcl;
	
	private IApprovalRequest approval;
	
	private List<IJobProperties> properties;
	
	/**
	 * Holds one of the fixed strings from getOSTypeByPatchingJobType, or the empty string when the
	 * type or catalog option matches no branch.
	 */
	private String osType;
	
	public PatchingJobBean(){
		
	}
	
	/**
	 * BlException or SQLException from any service or factory call propagates out, so no partly
	 * filled bean is returned to the caller.
	 */
	public PatchingJobBean(PatchingJob patchingJob) throws BlException, SQLException {
		 
		// Both the job id and the version id are copied, so the identifier points at one specific
		// version of the job.
		this.id = new JobId();
		this.id.setJobId(patchingJob.getJobId());
		this.id.setJobVersionId(patchingJob.getJobVersionId());
		this.name = patchingJob.getName();
		this.description = patchingJob.getDescription();
		this.group = new JobGroupBean(patchingJob.getGroupId());
		// The catalog group id comes from the analysis job's catalog key, not from the patching
		// job itself, and the factory result is cast to IDepotGroup.
		this.catalog = (IDepotGroup) GroupBeanFactory.buildGroupBean(patchingJob.getType(),patchingJob.getAnalysisJob().getCatalogKey().getGroupId());
		// This must stay after the catalog assignment, because for two job types
		// getOSTypeByPatchingJobType reads this.catalog.getGroupId().
		this.osType = getOSTypeByPatchingJobType(patchingJob.getType());
		this.maxParallelTargets = patchingJob.getParallelProcs();
		this.executionOverride = patchingJob.getExecutionUser()!=null;
		this.analysis = new PatchAnalysisOptionsBean(patchingJob);
		// Remediation artifacts are built only when the auto-remediation option equals 2 and a
		// remediation job exists; any other option value leaves remediation null.
		if(patchingJob.getAutoRemediationOption() == 2 && patchingJob.getPatchRemediationJob() != null){
			this.remediation = new PatchRemediationArtifactsBean(patchingJob.getPatchRemediationJob());
		}
		// The job properties come from JobServiceUtils rather than being read field by field here.
		this.properties = new JobServiceUtils().getProperties(patchingJob);
		this.targets = new JobTargetsBean(patchingJob.getSJobDeviceList(),patchingJob.getSJobDeviceGroupList());
		// Notification is set only for a non-empty notification list on the analysis job; a null
		// or empty list leaves it null.
		if(patchingJob.getAnalysisJob().getNotificationList() != null && patchingJob.getAnalysisJob().getNotificationList().size() > 0){
			this.notification = new JobRunNotificationBean(patchingJob);
		}
		// The ACL is resolved by ACL id and object type id through RestAclService only when the
		// job has one; otherwise blAcl stays null.
		if(patchingJob.getBlAcl() != null){
			this.blAcl = new RestAclService().getAclFromId(patchingJob.getBlAcl().getBlAclId(),patchingJob.getObjectTypeId());
		}
	}
	
	/**
	 * The constraint annotations attach to the returned remediation artifacts, so validation of
	 * remediation settings runs against this getter's value.
	 */
	@Override
	@MaintenanceWindowConstraints
	@DeployCommitSettingsConstraint
	@RemediationTemplateDeployJobConstraint
	@DeployJobFlowControlConstraint
	@ReconfigureRebootConstraint
	@DeployStagingConstraints
	@DeployScheduleConstraint
	public IPatchRemediationArtifacts getRemediationJobOptions(){
		return this.remediation;
	}
	
	@Override
	public void setRemediationJobOptions(IPatchRemediationArtifacts options){
		this.remediation = options;
	}
	
	
	@Override
	public IJobTargets getTargets() {
		return targets;
	}

	@Override
	public void setTargets(IJobTargets jobTargets) {
		this.targets = jobTargets;
	}
	/**
	 * The OS constraint annotation validates the analysis options returned here.
	 */
	@Override
	@PatchAnalysisOSConstraints
	public IPatchAnalysisOptions getAnalysisOptions(){
		return this.analysis;
	}
	
	@Override
	public IBlAcl getBlAcl() {
		return blAcl;
	}

	@Override
	public void setBlAcl(IBlAcl blAcl) {
		this.blAcl = blAcl;
	}
	@Override
	public void setAnalysisOptions(IPatchAnalysisOptions analysis){
		this.analysis = analysis;
		
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public IJobGroup getGroup() {
		return this.group;
	}

	@Override
	public void setGroup(IJobGroup group) {
		this.group = group;
	}

	@Override
	public IDepotGroup getCatalog() {
		return this.catalog;
	}

	@Override
	public void setCatalog(IDepotGroup catalog) {
		this.catalog = catalog;
	}

	@Override
	public Integer getMaxParallelTargets() {
		return this.maxParallelTargets;
	}

	@Override
	public void setMaxParallelTargets(Integer maxParallelTargets) {
		this.maxParallelTargets = maxParallelTargets;
	}

	@Override
	public Boolean getExecutionOverride() {
		return this.executionOverride;
	}

	@Override
	public void setExecutionOverride(Boolean executionOverride) {
		this.executionOverride = executionOverride;
	}

	/**
	 * The notification constraint applies to whatever notification object is set, including one
	 * supplied by a caller.
	 */
	@Override
	@GenericJobRunNotificationConstraint
	public IJobRunNotification getNotification() {
		return this.notification;
	}

	@Override
	public void setNotification(IJobRunNotification notification) {
		this.notification = notification;
	}

	@Override
	public Boolean getExecuteNow() {
		return this.executeNow;
	}

	@Override
	public void setExecuteNow(Boolean executeNow) {
		this.executeNow = executeNow;
	}

	
	/**
	 * The schedule constraint validates the whole returned list of schedules.
	 */
	@Override
	@GeneralScheduleConstraint
	public List<IScheduleBean> getSchedules() {
		return this.schedules;
	}

	@Override
	public void setSchedules(List<IScheduleBean> schedules) {
		this.schedules = schedules;
	}

	@Override
	public IJobId getJobIdentifier() {
		return this.id;
	}

	@Override
	public void setJobIdentifier(IJobId jobId) {
		this.id = jobId;
	}

	@Override
	public Integer getScheduleId(){	
		return this.scheduleId;
	}

	@Override
	public void setSechduleId(Integer scheduleID) {
		this.scheduleId = scheduleID;
	}

	@Override
	public IApprovalRequest getApproval() {
		return approval;
	}

	@Override
	public void setApproval(IApprovalRequest approval) {
		this.approval = approval;
	}

	@Override
	public List<IJobProperties> getProperties() {
		return this.properties;
	}

	@Override
	public void setProperties(List<IJobProperties> properties) {
		this.properties = properties;
		
	}

	@Override
	public String getOsType() {
		return this.osType;
	}

	@Override
	public void setOsType(String os) {
		this.osType = os;
		
	}

	/**
	 * Maps a numeric job type to a fixed OS name string. Types 7009, 60105 and 7004 map directly.
	 * Types 7015 and 7011 fetch the latest catalog update job for this.catalog and choose by an
	 * integer option on it. Any other type, or an option value that is null or unmatched, falls
	 * through to the empty string. For example, type 7011 with option 1016 equal to 2 returns
	 * olpublic, while an option value of 3 returns the empty string.
	 */
	private String getOSTypeByPatchingJobType(int type) throws BlRemoteException, BlException {
		if (type == 7009) {
			return "windows";
		}
		else if (type == 60105){
			return "debian";
		}
		else if (type == 7004){
			return "Red Hat";
		}
		else if (type == 7015){
			// distro is decided by the repository option of the catalog's latest update job
			CatalogUpdateJob catalogJob = ((PatchCatalogService)ServiceService.getInstance().getPatchCatalogService()).
					findLatestCatalogUpdateJobByCatalogId(this.catalog.getGroupId());
			// Option 2019 equal to 0 gives CentOS and equal to 1 gives ol uln. The null checks
			// come first so the Integer is never unboxed when it is null.
			Integer jobOptionTypeId = catalogJob.getOptionIntValue(2019);
			if (jobOptionTypeId!=null && jobOptionTypeId==0){
				return "CentOS";
			} else if (jobOptionTypeId!=null && jobOptionTypeId==1){
				return "ol uln";
			}
		}
		else if (type == 7011){
			// Same catalog lookup as the branch above, but this branch reads option 1016, where 1
			// gives suse and 2 gives olpublic.
			CatalogUpdateJob catalogJob = ((PatchCatalogService)ServiceService.getInstance().getPatchCatalogService()).
					findLatestCatalogUpdateJobByCatalogId(this.catalog.getGroupId());
			Integer jobOptionTypeId = catalogJob.getOptionIntValue(1016);
			if (jobOptionTypeId!=null && jobOptionTypeId==1){
				return "suse";
			} else if (jobOptionTypeId!=null && jobOptionTypeId==2){
				return "olpublic";
			} 
		}
		// Returns the empty string rather than null, so the stored-job constructor always leaves
		// osType non-null.
		return "";
	}


}
