/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance.job;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.compliance.ComplianceRule;
import com.bladelogic.om.infra.compliance.ComplianceRuleGroup;
import com.bladelogic.om.infra.compliance.shared.ComplianceRemediationInfoException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SJobTemplate;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SComplianceDefinitionKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SComponentKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.base.keys.STemplateKey;
import com.bladelogic.om.infra.model.base.keys.STemplateKeyImpl;
import com.bladelogic.om.infra.model.base.views.MComponentHeaderView;
import com.bladelogic.om.infra.model.base.views.MTemplateHeaderView;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.batch.BatchJob;
import com.bladelogic.om.infra.model.job.batch.BatchJobImpl;
import com.bladelogic.om.infra.model.job.deploy.DeployJobFactory;
import com.bladelogic.om.infra.model.job.deploy.DeployJobImpl;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.template.RepairOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * The results of compliance job runs. A run checks, on each server it reaches, every template of
 * its job: the template's component on that server (made at its first check) gets one result per
 * active rule of the template, by one plain rule: a rule is non-compliant on a server whose name
 * matches the rule's noncompliant_server_pattern (SQL LIKE), compliant on the others.
 */
public class ComplianceJobResultService {

    /** Checks the templates of the run's job on the server, when the run is one of a compliance job. */
    public static void record(int jobRunId, int deviceId) {
        try {
            check(jobRunId, deviceId);
        } catch (BlException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static void check(int jobRunId, int deviceId) throws BlException {
        List<Integer> jobIds = DBServiceImpl.query("SELECT job_id FROM job_run WHERE job_run_id = ? AND object_type_id = ?",
                rs -> rs.getInt(1), jobRunId, 5106);
        if (jobIds.isEmpty()) {
            return;
        }
        ComplianceJob job = (ComplianceJob) ServiceService.getInstance().getJobService().findLatestById(jobIds.get(0));
        for (SJobTemplate template : job.getSJobTemplateList()) {
            STemplateKey key = template.getTemplateKey();
            DBServiceImpl.update("MERGE INTO compliance_component (component_id, template_id, template_version_id, device_id, name)"
                    + " KEY (template_id, device_id) SELECT COALESCE((SELECT component_id FROM compliance_component WHERE template_id = ?"
                    + " AND device_id = ?), NEXT VALUE FOR compliance_component_seq), template_id, template_version_id, ?, name"
                    + " FROM template WHERE template_id = ? AND template_version_id = ?", key.getTemplateId(), deviceId, deviceId,
                    key.getTemplateId(), key.getTemplateVersionId());
            DBServiceImpl.update("INSERT INTO compliance_rule_result (job_run_id, component_id, compliance_rule_id, is_compliant)"
                    + " SELECT ?, c.component_id, r.compliance_rule_id, CASE WHEN d.name LIKE r.noncompliant_server_pattern THEN 0 ELSE 1 END"
                    + " FROM compliance_rule r JOIN compliance_rule_group g ON g.cr_group_id = r.cr_group_id"
                    + " JOIN compliance_component c ON c.template_id = g.template_id JOIN device d ON d.device_id = c.device_id"
                    + " WHERE g.template_id = ? AND c.device_id = ? AND r.is_active = 1", jobRunId, key.getTemplateId(), deviceId);
        }
    }

    /** The components the run checked, each with the rule tree of its template. */
    public ComplianceJobResultRootGroups findRootComponentGroups(SJobKey jobKey, Integer jobRunId) throws BlException {
        ComplianceJobResultRootGroups groups = new ComplianceJobResultRootGroups();
        List<MComponentHeaderView> components = DBServiceImpl.query("SELECT DISTINCT c.component_id, c.template_id, c.template_version_id,"
                + " c.name, c.device_id, d.name device_name FROM compliance_rule_result rr JOIN job_run jr ON jr.job_run_id = rr.job_run_id"
                + " JOIN compliance_component c ON c.component_id = rr.component_id JOIN device d ON d.device_id = c.device_id"
                + " WHERE rr.job_run_id = ? AND jr.job_id = ? ORDER BY c.component_id", rs -> new MComponentHeaderView(rs.getInt(1),
                        new MTemplateHeaderView(new STemplateKeyImpl(rs.getInt(2), rs.getInt(3)), rs.getString(4)),
                        new SDeviceHeader(rs.getInt(5), rs.getString(6))), jobRunId, jobKey.getJobId());
        for (MComponentHeaderView component : components) {
            groups.add(component, ComplianceRuleGroup.findRootGroup(component.getTemplateKey().getTemplateId()));
        }
        return groups;
    }

    /**
     * Makes the job that repairs the selection: the depot objects of the selected DEPLOY_OBJECT
     * rules found non-compliant in the run, each deployed to the servers where its rule failed.
     * One object gives a deploy job; more give a batch job of one deploy job per object.
     */
    public Job createRemediationJob(SJobKey existingJobKey, RemediationContext context, Group jobGroup, Group depotGroup, String name,
            PropertySetInstance deployOptions, Boolean useServerAsTarget, Boolean keepPropertyNameUnique, Integer maxParallel)
            throws BlException {
        Map<Integer, Set<Integer>> devicesByObject = new TreeMap<>();
        for (Map.Entry<SComponentKey, DBKey> entry : context.getSelection().entrySet()) {
            SComplianceDefinitionKeyImpl definition = (SComplianceDefinitionKeyImpl) entry.getValue();
            List<ComplianceRule> rules = new ArrayList<>();
            ComplianceRuleGroup group = definition.isRule() ? null : ComplianceRuleGroup.findById(definition.getId());
            if (group != null) {
                rules.addAll(group.getAllActiveComplianceRules());
            }
            String ids = definition.isRule() ? String.valueOf(definition.getId()) : rules.stream()
                    .filter(rule -> rule.getRepairAction().getRepairOption() == RepairOption.DEPLOY_OBJECT)
                    .map(rule -> String.valueOf(rule.getId())).collect(Collectors.joining(","));
            if (ids.isEmpty()) {
                continue;
            }
            for (int[] repair : DBServiceImpl.query("SELECT r.remediation_depot_object_id, c.device_id FROM compliance_rule_result rr"
                    + " JOIN compliance_rule r ON r.compliance_rule_id = rr.compliance_rule_id JOIN compliance_component c"
                    + " ON c.component_id = rr.component_id WHERE rr.job_run_id = ? AND rr.component_id = ? AND rr.is_compliant = 0"
                    + " AND r.repair_option = ? AND r.compliance_rule_id IN (" + ids + ")", rs -> new int[] {rs.getInt(1), rs.getInt(2)},
                    context.getJobRunId(), entry.getKey().getComponentId(), RepairOption.DEPLOY_OBJECT.ordinal())) {
                devicesByObject.computeIfAbsent(repair[0], k -> new TreeSet<>()).add(repair[1]);
            }
        }
        if (devicesByObject.isEmpty()) {
            throw new ComplianceRemediationInfoException("No repairable components exist. Remediation is not possible.");
        }
        ServiceService services = ServiceService.getInstance();
        List<Job> deployJobs = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> repair : devicesByObject.entrySet()) {
            DepotObject object = services.getDepotObjectService().findLatestById(repair.getKey());
            DeployJobImpl deployJob = (DeployJobImpl) DeployJobFactory.createInstance();
            deployJob.setName(devicesByObject.size() == 1 ? name : name + " - " + object.getName());
            deployJob.setGroupId(jobGroup.getGroupId());
            deployJob.setParallelProcs(maxParallel);
            deployJob.setDepotObject(List.of(object));
            repair.getValue().forEach(deployJob::addSJobDevice);
            deployJobs.add(services.getJobService().create(deployJob));
        }
        if (deployJobs.size() == 1) {
            return deployJobs.get(0);
        }
        BatchJob batchJob = new BatchJobImpl();
        batchJob.setName(name);
        batchJob.setGroupId(jobGroup.getGroupId());
        batchJob.setParallelProcs(maxParallel);
        deployJobs.forEach(job -> batchJob.addJob(job.getJobId()));
        return services.getJobService().create(batchJob);
    }
}
