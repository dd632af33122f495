/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model;

import com.bladelogic.om.infra.app.api.DeleteService;
import com.bladelogic.om.infra.app.api.DepotObjectService;
import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.api.JobResultService;
import com.bladelogic.om.infra.app.api.JobService;
import com.bladelogic.om.infra.app.api.NSHScriptService;
import com.bladelogic.om.infra.app.api.ScheduleService;
import com.bladelogic.om.infra.app.api.ServerGroupService;
import com.bladelogic.om.infra.app.service.agentservice.AgentConnectionService;
import com.bladelogic.om.infra.compliance.job.ComplianceJobResultService;
import com.bladelogic.om.infra.compliance.job.ComplianceJobService;
import com.bladelogic.om.infra.compliance.job.RemediationContextService;
import com.bladelogic.om.infra.model.approval.ApprovalConfigService;
import com.bladelogic.om.infra.model.approval.ApprovalRequestService;
import com.bladelogic.om.infra.model.asset.BlAssetClassService;
import com.bladelogic.om.infra.model.asset.BlAssetService;
import com.bladelogic.om.infra.model.assetselector.AssetSelectorService;
import com.bladelogic.om.infra.app.service.ProfilerService;
import com.bladelogic.om.infra.model.condition.expression.ConditionService;
import com.bladelogic.om.infra.model.executiontask.ExecutionTaskService;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroupService;
import com.bladelogic.om.infra.model.job.jobrun.JobRunService;
import com.bladelogic.om.infra.model.namespace.NamespaceService;
import com.bladelogic.om.infra.model.property.PropertyService;
import com.bladelogic.om.infra.model.property.PropertySetClassService;
import com.bladelogic.om.infra.model.rbac.AuthorizationService;
import com.bladelogic.om.infra.model.rbac.BlAclPolicyService;
import com.bladelogic.om.infra.model.rbac.RBACRoleService;
import com.bladelogic.om.infra.model.server.ServerService;
import com.bladelogic.om.infra.model.template.TemplateService;
import com.bladelogic.om.infra.model.typesystem.type.DataTypeService;
import com.bladelogic.om.infra.model.typesystem.value.BlValueService;
import com.bladelogic.om.patch.service.PatchAnalysisResultService;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.bladelogic.om.patch.service.PatchConsolidatedServerViewService;
import com.bladelogic.om.patch.service.PatchDownloadResultService;
import com.bladelogic.om.patch.service.PatchRemediationResultService;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;
import com.bladelogic.om.infra.model.util.UtilService;

/** The registry of the host's services. */
public class ServiceService {
    private static final ServiceService INSTANCE = new ServiceService();
    private final GroupService groupService = new GroupService();
    private final NamespaceService namespaceService = new NamespaceService();
    private final SmartGroupService smartGroupService = new SmartGroupService();
    private final ConditionService conditionService = new ConditionService();
    private final ServerService serverService = new ServerService();
    private final ServerGroupService serverGroupService = new ServerGroupService();
    private final PropertySetClassService propertySetClassService = new PropertySetClassService();
    private final PropertyService propertyService = new PropertyService();
    private final DataTypeService dataTypeService = new DataTypeService();
    private final BlValueService blValueService = new BlValueService();
    private final AgentConnectionService agentConnectionService = new AgentConnectionService();
    private final DepotObjectService depotObjectService = new DepotObjectService();
    private final NSHScriptService nshScriptService = new NSHScriptService();
    private final TemplateService templateService = new TemplateService();
    private final RBACRoleService rbacRoleService = new RBACRoleService();
    private final AuthorizationService authorizationService = new AuthorizationService();
    private final BlAclPolicyService blAclPolicyService = new BlAclPolicyService();
    private final BlAssetService blAssetService = new BlAssetService();
    private final BlAssetClassService blAssetClassService = new BlAssetClassService();
    private final AssetSelectorService assetSelectorService = new AssetSelectorService();
    private final JobService jobService = new JobService();
    private final JobRunService jobRunService = new JobRunService();
    private final ExecutionTaskService executionTaskService = new ExecutionTaskService();
    private final DeleteService deleteService = new DeleteService();
    private final ScheduleService scheduleService = new ScheduleService();
    private final ComplianceJobService complianceJobService = new ComplianceJobService();
    private final ComplianceJobResultService complianceJobResultService = new ComplianceJobResultService();
    private final RemediationContextService remediationContextService = new RemediationContextService();
    private final ApprovalConfigService approvalConfigService = new ApprovalConfigService();
    private final ApprovalRequestService approvalRequestService = new ApprovalRequestService();
    private final PatchCatalogService patchCatalogService = new PatchCatalogService();
    private final JobResultService jobResultService = new JobResultService();
    private final PatchAnalysisResultService patchAnalysisResultService = new PatchAnalysisResultService();
    private final PatchRemediationResultService patchRemediationResultService = new PatchRemediationResultService();
    private final PatchDownloadResultService patchDownloadResultService = new PatchDownloadResultService();
    private final PatchConsolidatedServerViewService patchConsolidatedServerViewService = new PatchConsolidatedServerViewService();
    private final PatchCatalogUpdateJobService patchCatalogUpdateJobService = new PatchCatalogUpdateJobService();
    private final ProfilerService profilerService = new ProfilerService();
    private final UtilService utilService = new UtilService();

    public static ServiceService getInstance() { return INSTANCE; }

    public GroupService getGroupService() { return groupService; }

    public NamespaceService getNamespaceService() { return namespaceService; }

    public SmartGroupService getSmartGroupService() { return smartGroupService; }

    public ConditionService getConditionService() { return conditionService; }

    public ServerService getServerService() { return serverService; }

    public ServerGroupService getServerGroupService() { return serverGroupService; }

    public PropertySetClassService getPropertySetClassService() { return propertySetClassService; }

    public PropertyService getPropertyService() { return propertyService; }

    public DataTypeService getDataTypeService() { return dataTypeService; }

    public BlValueService getBlValueService() { return blValueService; }

    public AgentConnectionService getAgentConnectionService() { return agentConnectionService; }

    public DepotObjectService getDepotObjectService() { return depotObjectService; }

    public NSHScriptService getNSHScriptService() { return nshScriptService; }

    public TemplateService getTemplateService() { return templateService; }

    public RBACRoleService getRBACRoleService() { return rbacRoleService; }

    public AuthorizationService getAuthorizationService() { return authorizationService; }

    public BlAclPolicyService getBlAclPolicyService() { return blAclPolicyService; }

    public BlAssetService getBlAssetService() { return blAssetService; }

    public BlAssetClassService getBlAssetClassService() { return blAssetClassService; }

    public AssetSelectorService getAssetSelectorService() { return assetSelectorService; }

    public JobService getJobService() { return jobService; }

    public JobRunService getJobRunService() { return jobRunService; }

    public ExecutionTaskService getExecutionTaskService() { return executionTaskService; }

    public DeleteService getDeleteService() { return deleteService; }

    public ScheduleService getScheduleService() { return scheduleService; }

    public ComplianceJobService getComplianceJobService() { return complianceJobService; }

    public ComplianceJobResultService getComplianceJobResultService() { return complianceJobResultService; }

    public RemediationContextService getRemediationContextService() { return remediationContextService; }

    public ApprovalConfigService getApprovalConfigService() { return approvalConfigService; }

    public ApprovalRequestService getApprovalRequestService() { return approvalRequestService; }

    public PatchCatalogService getPatchCatalogService() { return patchCatalogService; }

    public JobResultService getJobResultService() { return jobResultService; }

    public PatchAnalysisResultService getPatchAnalysisResultService() { return patchAnalysisResultService; }

    public PatchRemediationResultService getPatchRemediationResultService() { return patchRemediationResultService; }

    public PatchDownloadResultService getPatchDownloadResultService() { return patchDownloadResultService; }

    public PatchConsolidatedServerViewService getPatchConsolidatedServerViewService() { return patchConsolidatedServerViewService; }

    public PatchCatalogUpdateJobService getPatchCatalogUpdateJobService() { return patchCatalogUpdateJobService; }

    public ProfilerService getProfilerService() { return profilerService; }

    public UtilService getUtilService() { return utilService; }
}
