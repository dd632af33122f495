/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.bundleinstaller.model.job.agentinstallerjob.AgentInstallerJob;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.compliance.job.ComplianceJob;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.base.SJobDevice;
import com.bladelogic.om.infra.model.base.SJobDeviceGroup;
import com.bladelogic.om.infra.model.base.SJobTemplate;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.JobDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.JobImpl;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.aclpush.AclPushJob;
import com.bladelogic.om.infra.model.job.batch.BatchJob;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.bladelogic.om.infra.model.job.deploy.DeployJobImpl;
import com.bladelogic.om.infra.model.job.script.FileDeployJob;
import com.bladelogic.om.infra.model.job.snapshot.SnapshotJobImpl;
import com.bladelogic.om.infra.model.job.updateserver.UpdateServerPropertyJob;
import com.bladelogic.om.infra.model.job.script.NSHScriptJob;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJobImpl;
import com.bladelogic.om.patch.model.job.patching.PatchingJobImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Keeps jobs in the job table: each row holds its job whole (the data column) and the columns and
 * link rows the queries read (job_option, job_device, job_device_group, job_depot_object). A row
 * without data (one the extra-data SQL file gave) is read as a job of its type with its header,
 * options and targets.
 */
public class JobService {
    private static final Map<Integer, Supplier<? extends JobImpl>> TYPES = new HashMap<>();

    static {
        register(ModelTypeEnum.DEPLOY_JOB.getIntValue(), DeployJobImpl::new);
        register(FileDeployJob.TYPE, FileDeployJob::new);
        register(CatalogUpdateJobImpl.TYPE, CatalogUpdateJobImpl::new);
        register(AclPushJob.TYPE, AclPushJob::new);
        register(AgentInstallerJob.TYPE, AgentInstallerJob::new);
        register(SnapshotJobImpl.TYPE, SnapshotJobImpl::new);
        register(UpdateServerPropertyJob.TYPE, UpdateServerPropertyJob::new);
    }

    /** Names the class whose jobs have the model type. */
    public static void register(int type, Supplier<? extends JobImpl> maker) {
        TYPES.put(type, maker);
    }

    /** Stores a new job; its new id and version are set on the job given, which is returned. */
    public Job create(Job job) throws BlException {
        JobImpl impl = (JobImpl) job;
        impl.setJobKey(JobStore.nextId("job_seq"), 1);
        if (impl instanceof PatchingJobImpl) {
            ((PatchingJobImpl) impl).saveParts(this);
        }
        if (impl instanceof DeployJobImpl) {
            int[] ids = new int[3];
            for (int i = 0; i < 3; i++) {
                ids[i] = JobStore.nextId("job_seq");
                JobStore.update("INSERT INTO job_phase (phase_job_id, job_id, object_type_id) VALUES (?, ?, ?)", ids[i], impl.getJobId(),
                        DeployJob.SIMULATE_TYPE + i);
            }
            ((DeployJobImpl) impl).setPhaseJobIds(ids[0], ids[1], ids[2]);
        }
        SecurityContext ctx = JobStore.context();
        Integer role = ctx == null ? null : ctx.getRoleId();
        Integer user = ctx == null ? null : ctx.getUserId();
        JobStore.update("INSERT INTO job (job_id, name, object_type_id, group_id, created_by_role_id, created_by_user_id,"
                + " modified_by_role_id, modified_by_user_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", impl.getJobId(), impl.getName(),
                impl.getType(), impl.getGroupId(), role, user, role, user);
        write(impl);
        return job;
    }

    /** Stores the job's changes as its next version. */
    public Job update(Job job) throws BlException {
        JobImpl impl = (JobImpl) job;
        findLatestById(impl.getJobId());
        impl.setJobKey(impl.getJobId(), impl.getJobVersionId() + 1);
        if (impl instanceof PatchingJobImpl) {
            ((PatchingJobImpl) impl).saveParts(this);
        }
        SecurityContext ctx = JobStore.context();
        JobStore.update("UPDATE job SET modified_by_role_id = ?, modified_by_user_id = ?, date_modified = CURRENT_TIMESTAMP(0)"
                + " WHERE job_id = ?", ctx == null ? null : ctx.getRoleId(), ctx == null ? null : ctx.getUserId(), impl.getJobId());
        write(impl);
        return job;
    }

    private void write(JobImpl job) {
        int id = job.getJobId();
        JobStore.update("UPDATE job SET job_version_id = ?, name = ?, description = ?, group_id = ?, data = ? WHERE job_id = ?",
                job.getJobVersionId(), job.getName(), job.getDescription() == null ? "" : job.getDescription(), job.getGroupId(),
                JobStore.toBytes(job), id);
        for (String table : new String[] {"job_option", "job_device", "job_device_group", "job_depot_object", "job_template"}) {
            JobStore.update("DELETE FROM " + table + " WHERE job_id = ?", id);
        }
        for (Map.Entry<Integer, String> option : job.getOptions().entrySet()) {
            JobStore.update("INSERT INTO job_option (job_id, option_id, option_value) VALUES (?, ?, ?)", id, option.getKey(), option.getValue());
        }
        for (SJobDevice device : job.getSJobDeviceList()) {
            JobStore.update("MERGE INTO job_device (job_id, device_id) VALUES (?, ?)", id, device.getDBKey().getDeviceId());
        }
        for (SJobDeviceGroup group : job.getSJobDeviceGroupList()) {
            JobStore.update("MERGE INTO job_device_group (job_id, group_id) VALUES (?, ?)", id, group.getGroupId());
        }
        if (job instanceof ComplianceJob) {
            for (SJobTemplate template : ((ComplianceJob) job).getSJobTemplateList()) {
                JobStore.update("MERGE INTO job_template (job_id, template_id, template_version_id) VALUES (?, ?, ?)", id,
                        template.getTemplateKey().getTemplateId(), template.getTemplateKey().getTemplateVersionId());
            }
        }
        if (job instanceof DeployJob) {
            for (JobDepotObjectKey key : ((DeployJob) job).getDepotObjectKeys()) {
                JobStore.update("MERGE INTO job_depot_object (job_id, depot_object_id, depot_object_version_id) VALUES (?, ?, ?)", id,
                        key.getDepotObjectKey().getDepotObjectId(), key.getDepotObjectKey().getDepotObjectVersionId());
            }
        }
        if (job instanceof BatchJob) {
            BatchJob batch = (BatchJob) job;
            for (int i = 0; i < batch.getNumJobs(); i++) {
                JobStore.update("MERGE INTO batch_job_member (job_id, job_version_id, sequence_id, member_job_id) VALUES (?, ?, ?, ?)", id,
                        job.getJobVersionId(), i, batch.getJobId(i));
            }
        }
        if (job instanceof NSHScriptJob) {
            SDepotObjectKey script = ((NSHScriptJob) job).getScriptKey();
            JobStore.update("INSERT INTO job_depot_object (job_id, depot_object_id, depot_object_version_id) VALUES (?, ?, ?)", id,
                    script.getDepotObjectId(), script.getDepotObjectVersionId());
        }
    }

    public Job findLatestById(Integer jobId) throws BlException {
        List<Job> jobs = JobStore.query("SELECT job_id, job_version_id, name, description, object_type_id, group_id, bl_acl_id, data"
                + " FROM job WHERE job_id = ?", JobService::read, jobId);
        if (jobs.isEmpty()) {
            throw new NotFoundException("No job with id " + jobId);
        }
        return jobs.get(0);
    }

    public List<Job> findAllByType(int type) throws BlException {
        return JobStore.query("SELECT job_id, job_version_id, name, description, object_type_id, group_id, bl_acl_id, data FROM job"
                + " WHERE object_type_id = ? ORDER BY job_id", JobService::read, type);
    }

    public Job findByDBKey(DBKey key) throws BlException {
        return findLatestById(((SJobKey) key).getJobId());
    }

    /** The job of the name in the group; type 9005 stands for a job of any type. */
    public Job findByTypeGroupAndName(int type, DBKey groupKey, String name) throws BlException {
        List<Integer> ids = JobStore.query("SELECT job_id FROM job WHERE group_id = ? AND name = ? AND (? = 9005 OR object_type_id = ?)",
                rs -> rs.getInt(1), ((SBLGroupKey) groupKey).getGroupId(), name, type, type);
        if (ids.isEmpty()) {
            throw new NotFoundException("No job " + name + " in group " + ((SBLGroupKey) groupKey).getGroupId());
        }
        return findLatestById(ids.get(0));
    }

    private static Job read(ResultSet rs) throws SQLException {
        byte[] data = rs.getBytes("data");
        if (data != null) {
            return (Job) JobStore.fromBytes(data);
        }
        Supplier<? extends JobImpl> maker = TYPES.get(rs.getInt("object_type_id"));
        if (maker == null) {
            throw new NotFoundException("No job class for type " + rs.getInt("object_type_id"));
        }
        JobImpl job = maker.get();
        job.setJobKey(rs.getInt("job_id"), rs.getInt("job_version_id"));
        job.setName(rs.getString("name"));
        job.setDescription(rs.getString("description"));
        job.setGroupId(rs.getInt("group_id"));
        job.setBlAclId(rs.getInt("bl_acl_id"));
        JobStore.query("SELECT option_id, option_value FROM job_option WHERE job_id = ?", r -> job.getOptions().put(r.getInt(1), r.getString(2)),
                job.getJobId());
        for (Integer device : JobStore.query("SELECT device_id FROM job_device WHERE job_id = ?", r -> r.getInt(1), job.getJobId())) {
            job.addSJobDevice(device);
        }
        for (Integer group : JobStore.query("SELECT group_id FROM job_device_group WHERE job_id = ?", r -> r.getInt(1), job.getJobId())) {
            job.addSJobDeviceGroup(new SBLGroupKeyImpl(group));
        }
        return job;
    }

    /** Removes the job with its phases (and their job rows), options, targets, execution tasks, schedules, runs, events and results. */
    public void delete(int jobId) throws BlException {
        findLatestById(jobId);
        String jobs = "(SELECT ? UNION SELECT phase_job_id FROM job_phase WHERE job_id = ?)";
        String runs = "(SELECT job_run_id FROM job_run WHERE job_id IN " + jobs + ")";
        JobStore.update("DELETE FROM job_run_event WHERE job_run_id IN " + runs, jobId, jobId);
        JobStore.update("DELETE FROM job_result_device WHERE job_run_id IN " + runs, jobId, jobId);
        JobStore.update("DELETE FROM compliance_rule_result WHERE job_run_id IN " + runs, jobId, jobId);
        JobStore.update("DELETE FROM job_run WHERE job_id IN " + jobs, jobId, jobId);
        JobStore.update("DELETE FROM job_schedule WHERE job_id IN " + jobs, jobId, jobId);
        JobStore.update("DELETE FROM job WHERE job_id IN (SELECT phase_job_id FROM job_phase WHERE job_id = ?)", jobId);
        for (String table : new String[] {"job_option", "job_device", "job_device_group", "job_depot_object", "job_template", "job_phase", "batch_job_member", "execution_task", "job"}) {
            JobStore.update("DELETE FROM " + table + " WHERE job_id = ?", jobId);
        }
    }
}
