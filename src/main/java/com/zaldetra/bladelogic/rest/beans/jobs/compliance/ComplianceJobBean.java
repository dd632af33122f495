/*
 * Implements the compliance job request, create-request and response interfaces with one mutable
 * bean, so the same object type is what Jackson builds from JSON and what gets returned. The
 * no-argument constructor leaves every field null until setters run. The second constructor copies
 * an existing ComplianceJob, building the id, group, targets and notifications and resolving each
 * referenced template through the template service. It never sets schedules, executeNow,
 * scheduleId, approval or blAcl, so those stay null until their setters are called.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance;

import com.bladelogic.om.infra.compliance.job.ComplianceJob;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SJobTemplate;
import com.bladelogic.om.infra.model.base.keys.STemplateKey;
import com.bladelogic.om.infra.model.template.TemplateService;
import com.bladelogic.om.infra.model.template.TemplateSvr;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;
import com.zaldetra.bladelogic.rest.beans.job.validator.GenericJobRunBaseNotificationConstraint;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.ComplianceResultsNotificationBean;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.JobRunBaseNotificationBean;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.jobs.JobTargetsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator.ComplianceResultsNotificationConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator.ComplianceScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IComplianceScheduleBean;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplateReference;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateBaseBean;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateUtil;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class ComplianceJobBean implements IComplianceJobRequest, IComplianceJobCreateRequest, IComplianceJobResponse {

	/**
	 * Used only to record the message when a template lookup fails.
	 */
	private Logger log = RestLoggerUtil.getLogger(ComplianceJobBean.class);

	private IJobId id;
	private String name;
	private String description;
	private IJobGroup group;
	/**
	 * In the copy constructor this is filled from the job's getParallelProcs value.
	 */
	private Integer maxParallelTargets;
	private Boolean executionOverride;
	private IJobTargets targets;
	private List<ITemplateReference> templates;
	private IJobRunBaseNotification notification;
	/**
	 * Built together with notification, and only when the source job has at least one
	 * notification.
	 */
	private IComplianceResultsNotification complianceNotification;
	private Boolean executeNow;
	/**
	 * The execute-now schedule ID. Its setter is spelled setSechduleId.
	 */
	private Integer scheduleId;
	private List<IComplianceScheduleBean> schedules;
	private Boolean autoDiscovery;
	private Boolean continueDespiteComplDataCollectionError;
	private IBlAcl blAcl;
	private IApprovalRequest approval;

	public ComplianceJobBean() {
	}

	/**
	 * The group bean combines the job's group ID with the groupName the caller passes in.
	 * BlException and SQLException from the job and template-service calls propagate to the
	 * caller, while a template that cannot be found becomes a ResponseStatusException.
	 */
	public ComplianceJobBean(ComplianceJob complianceJob, String groupName) throws BlException, SQLException {
		this.id = new JobId(complianceJob.getJobId(), complianceJob.getJobVersionId());
		this.name = complianceJob.getName();
		this.description = complianceJob.getDescription();
		this.group = new JobGroupBean(complianceJob.getGroupId(), groupName);
		this.maxParallelTargets = complianceJob.getParallelProcs();
		// Override is inferred rather than stored: it is true whenever getExecutionUser returns
		// any non-null user and false when it returns null.
		this.executionOverride = complianceJob.getExecutionUser() != null ? true : false;
		this.autoDiscovery = complianceJob.isAutoDiscoveryOption();
		this.continueDespiteComplDataCollectionError = complianceJob.isPartErrorForgiven();
		// Each template entry causes one template-service lookup, so the cost of this constructor
		// grows with the number of templates on the job.
		this.templates = setTemplatesToComplianceJob(complianceJob);
		this.targets = new JobTargetsBean(complianceJob.getSJobDeviceList(), complianceJob.getSJobDeviceGroupList());
		// With a null or empty notification list, both notification beans stay null. With one or
		// more notifications, both the generic bean and the compliance-results bean are built from
		// the same job.
		if (complianceJob != null && complianceJob.getNotificationList() != null
				&& complianceJob.getNotificationList().size() > 0) {
			this.notification = new JobRunBaseNotificationBean(complianceJob);
			this.complianceNotification = new ComplianceResultsNotificationBean(complianceJob);
		}
	}

	/**
	 * Builds a new list with one TemplateBaseBean per SJobTemplate, in the job's order; a job with
	 * no templates yields an empty list, not null. The ID and version ID come from the job's
	 * stored key, while name and group come from the latest template with that ID, so a job pinned
	 * to an older version still shows the newest name. Example: entries with IDs 7 and 9 cause two
	 * findLatestById calls and return two beans.
	 */
	private List<ITemplateReference> setTemplatesToComplianceJob(ComplianceJob complianceJob) throws BlException {
		List<ITemplateReference> templatesRef = new ArrayList<ITemplateReference>();
		TemplateService templateService = ServiceService.getInstance().getTemplateService();

		for (SJobTemplate templateDetails : complianceJob.getSJobTemplateList()) {
			TemplateBaseBean compTemplateDetails = new TemplateBaseBean();

			STemplateKey templateKey = templateDetails.getTemplateKey();
			int templateID = templateKey.getTemplateId();

			compTemplateDetails.setVersionId(templateKey.getTemplateVersionId());
			compTemplateDetails.setId(templateID);

			TemplateSvr templateSvr;
			try {
				// A missing template is logged and turned into an HTTP 500 ResponseStatusException
				// naming the template and job IDs. This aborts the whole conversion, so no partial
				// list is returned.
				templateSvr = templateService.findLatestById(templateID);
			} catch (NotFoundException e) {
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
						"Template with " + templateID + "for compliance job with compliancejobId "
								+ complianceJob.getJobId() + "  not found");
			}

			int templateGroupID = templateSvr.getGroupId();
			// The template's numeric group ID is converted to a group object by TemplateUtil
			// before being stored on the reference.
			compTemplateDetails.setGroup(TemplateUtil.setTemplateGroup(templateGroupID));
			compTemplateDetails.setName(templateSvr.getName());

			templatesRef.add(compTemplateDetails);
		}

		return templatesRef;
	}

	/**
	 * When built from a ComplianceJob, this JobId carries both the job ID and the job version ID.
	 */
	@Override
	public IJobId getJobIdentifier() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public IJobGroup getGroup() {
		return this.group;
	}

	@Override
	public Integer getMaxParallelTargets() {
		return this.maxParallelTargets;
	}

	@Override
	public Boolean getExecutionOverride() {
		return this.executionOverride;
	}

	@Override
	@GenericJobRunBaseNotificationConstraint
	public IJobRunBaseNotification getNotification() {
		return this.notification;
	}

	@Override
	@ComplianceResultsNotificationConstraint
	public IComplianceResultsNotification getComplianceResultNotification() {
		return this.complianceNotification;
	}

	@Override
	public Boolean getExecuteNow() {
		return this.executeNow;
	}

	@Override
	@ComplianceScheduleConstraint
	public List<IComplianceScheduleBean> getSchedules() {
		return this.schedules;
	}

	@Override
	public Integer getScheduleId() {
		return this.scheduleId;
	}

	@Override
	public IBlAcl getBlAcl() {
		return this.blAcl;
	}

	@Override
	public List<ITemplateReference> getTemplates() {
		return this.templates;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void setGroup(IJobGroup group) {
		this.group = group;
	}

	@Override
	public void setMaxParallelTargets(Integer maxParallelTargets) {
		this.maxParallelTargets = maxParallelTargets;
	}

	@Override
	public void setExecutionOverride(Boolean executionOverride) {
		this.executionOverride = executionOverride;
	}

	@Override
	public void setNotification(IJobRunBaseNotification notification) {
		this.notification = notification;
	}

	@Override
	public void setComplianceResultNotification(IComplianceResultsNotification complianceNotification) {
		this.complianceNotification = complianceNotification;
	}

	@Override
	public void setSchedules(List<IComplianceScheduleBean> schedules) {
		this.schedules = schedules;
	}

	@Override
	public void setJobIdentifier(IJobId jobId) {
		this.id = jobId;
	}

	/**
	 * Writes the same scheduleId field that getScheduleId returns; the method name matches the
	 * interface as spelled.
	 */
	@Override
	public void setSechduleId(Integer executeNowScheduleId) {
		this.scheduleId = executeNowScheduleId;
	}

	@Override
	public void setBlAcl(IBlAcl blAcl) {
		this.blAcl = blAcl;
	}

	@Override
	public void setExecuteNow(Boolean executeNow) {
		this.executeNow = executeNow;
	}

	@Override
	public void setTemplates(List<ITemplateReference> templates) {
		this.templates = templates;
	}

	@Override
	public IJobTargets getTargets() {
		return this.targets;
	}

	@Override
	public void setTargets(IJobTargets targets) {
		this.targets = targets;
	}

	@Override
	public IApprovalRequest getApproval() {
		return approval;
	}

	@Override
	public void setApproval(IApprovalRequest approval) {
		this.approval = approval;
	}

	/**
	 * Returns a Boolean that is null when JSON omitted the field. From a ComplianceJob it mirrors
	 * isAutoDiscoveryOption.
	 */
	@Override
	public Boolean isAutoDiscovery() {
		return autoDiscovery;
	}

	@Override
	public Boolean isContinueDespiteComplDataCollectionError() {
		return continueDespiteComplDataCollectionError;
	}

	@Override
	public void setAutoDiscovery(Boolean autoDiscovery) {
		this.autoDiscovery = autoDiscovery;
	}

	/**
	 * In the copy constructor this field is filled from the job's isPartErrorForgiven value.
	 */
	@Override
	public void setContinueDespiteComplDataCollectionError(Boolean continueDespiteErrors) {
		this.continueDespiteComplDataCollectionError = continueDespiteErrors;
	}

}
