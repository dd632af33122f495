package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.DeleteService;
import com.bladelogic.om.infra.app.api.DepotObjectService;
import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.api.JobService;
import com.bladelogic.om.infra.app.api.NSHScriptService;
import com.bladelogic.om.infra.app.api.ScheduleService;
import com.bladelogic.om.infra.app.api.ServerGroupService;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.agentservice.AgentConnectionService;
import com.bladelogic.om.infra.app.service.session.SessionService;
import com.bladelogic.om.infra.compliance.job.ComplianceJobResultService;
import com.bladelogic.om.infra.compliance.job.ComplianceJobService;
import com.bladelogic.om.infra.compliance.job.RemediationContextService;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.approval.ApprovalConfigService;
import com.bladelogic.om.infra.model.approval.ApprovalRequestService;
import com.bladelogic.om.infra.model.executiontask.ExecutionTaskService;
import com.bladelogic.om.infra.model.job.jobrun.JobRunService;
import com.bladelogic.om.infra.model.property.PropertyService;
import com.bladelogic.om.infra.model.property.PropertySetClassConstants;
import com.bladelogic.om.infra.model.property.PropertySetClassService;
import com.bladelogic.om.infra.model.server.ServerService;
import com.bladelogic.om.infra.model.template.TemplateService;
import com.bladelogic.om.infra.model.typesystem.value.BlValueService;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;

import org.springframework.stereotype.Service;

/**
 * Wrapper for ServiceService, Task for this class is to provide all objects whenever Rest Controller asks for this.
 * 
 */
@Service
public class RestServiceServiceWrapper {
	/**
	 * @return instance of Job Service
	 */
	public JobService getJobService() {
		// Every getter asks the ServiceService singleton on each call and keeps no reference, so
		// callers always get what it currently holds. Being a Spring bean, this wrapper can be
		// injected into controllers instead of them calling the singleton directly.
		return ServiceService.getInstance().getJobService();
	}

	/**
	 * @return instance of Blade logic database group service
	 */
	public GroupService getGroupService() {
		return ServiceService.getInstance().getGroupService();
	}

	/**
	 * 
	 * @return instance of BlValueService
	 */
	public BlValueService getBlValueService() {
		return ServiceService.getInstance().getBlValueService();
	}

	/**
	 * @return instance of NSH Script Service
	 */
	public NSHScriptService getNSHScriptService(){
		return ServiceService.getInstance().getNSHScriptService();
	}

	/**
	 * @return instance of ComplianceJob Service
	 */
	public ComplianceJobService getComplianceJobService() {
		return ServiceService.getInstance().getComplianceJobService();
	}

	/**
	 * @return instance of ComplianceJobResult Service
	 */
	public ComplianceJobResultService getComplianceJobResultService() {
		return ServiceService.getInstance().getComplianceJobResultService();
	}

	/**
	 * @return instance of RemediationContext Service
	 */
	public RemediationContextService getRemediationContextService() {
		return ServiceService.getInstance().getRemediationContextService();
	}

	/**
	 * @return instance of Template Service
	 */
	public TemplateService getTemplateService(){
		return ServiceService.getInstance().getTemplateService();
	}

	/**
	 * @return name of the Compliance Deploy Options property set class
	 */
	public String getComplianceDeployOptions() {
		// Returns only the name of the property set class, not a service instance.
		return PropertySetClassConstants.COMPLIANCE_DEPLOY_OPTIONS.getName();

	}

	/**
	 * @return instance of JOb Run Service
	 */
	public JobRunService getJobRunService() {
		return ServiceService.getInstance().getJobRunService();
	}

	/**
	 * @return instance of DeleteService
	 */
	public DeleteService getDeleteService() {
		return ServiceService.getInstance().getDeleteService();
	}

	/**
	 * Returns the schedule service from the same singleton as the other getters.
	 */
	public ScheduleService getScheduleService(){
		return ServiceService.getInstance().getScheduleService();
	}

	/**
	 * @return instance of Approval config Service
	 */
	public ApprovalConfigService getApprovalConfigService() {
		return ServiceService.getInstance().getApprovalConfigService();
	}

	/**
	 * @return instance of ApprovalRequestService
	 */
	public ApprovalRequestService getApprovalRequestService(){
		return ServiceService.getInstance().getApprovalRequestService();
	}

	/**
	 * @return instance of PatchCatalogService
	 */
	public PatchCatalogService getPatchCatalogService() {
		// The cast throws ClassCastException if the object returned is not a PatchCatalogService.
		return (PatchCatalogService)ServiceService.getInstance().getPatchCatalogService();
	}

	/**
	 * @return instance of PatchCatalogUpdateJobService
	 */
	public PatchCatalogUpdateJobService getPatchCatalogUpdateJobService() {
		// The cast throws ClassCastException if the object returned is not a
		// PatchCatalogUpdateJobService.
		return (PatchCatalogUpdateJobService)ServiceService.getInstance().getPatchCatalogUpdateJobService();
	}

	/**
	 * @return instance of ExecutionTask Service
	 */
	public ExecutionTaskService getExecutionTaskService() {
		return ServiceService.getInstance().getExecutionTaskService();
	}

	/**
	 * Returns the server service from the same singleton as the other getters.
	 */
	public ServerService getServerService() {
		return ServiceService.getInstance().getServerService();
	}

	public ServerGroupService getServerGroupService(){
		return ServiceService.getInstance().getServerGroupService();
	}

	/**
	 * @return instance of PropertySetClassService
	 */
	public PropertySetClassService getPropertySetClassService(){
		return ServiceService.getInstance().getPropertySetClassService();
	}
	
	/**
	 * @return Session Service
	 */
	public SessionService getSessionService()
	{
	    // The session service comes from ServiceManager rather than ServiceService, which is the
	    // same source RestRoleService uses for the security context.
	    return ServiceManager.getInstance().getSessionService();
	}

	/**
	 * @return property service
	 */
    public PropertyService getPropertyService() {
    	return ServiceService.getInstance().getPropertyService();
    }
    
    /**
     * @return AgentConnectionService
     */
    public AgentConnectionService getAgentConnectionService(){
    	return ServiceService.getInstance().getAgentConnectionService();
    }
    
    /**
     * @return DepotObjectService
     */
    public DepotObjectService getDepotObjectService(){
    	return ServiceService.getInstance().getDepotObjectService();
    }
}
