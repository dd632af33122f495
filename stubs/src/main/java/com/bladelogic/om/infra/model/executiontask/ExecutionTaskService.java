/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.executiontask;

import com.bladelogic.om.infra.app.api.ScheduleService;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SExecutionTaskOverriddenProps;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;

import java.util.List;

/**
 * Keeps execution tasks in the execution_task table: each row holds its task whole (the data column)
 * and the columns the task list reads. An override's new value becomes a primitive_bl_value row.
 */
public class ExecutionTaskService {

    public ExecutionTask findById(Integer executionTaskId) throws BlException {
        List<ExecutionTask> found = JobStore.query("SELECT data FROM execution_task WHERE execution_task_id = ?",
                rs -> (ExecutionTask) JobStore.fromBytes(rs.getBytes(1)), executionTaskId);
        if (found.isEmpty()) {
            throw new NotFoundException("Execution task with id " + executionTaskId + " not found.");
        }
        return found.get(0);
    }

    /** Stores a new task; its new id is set on the task given, which is returned. */
    public ExecutionTask create(ExecutionTask task) throws BlException {
        task.setExecutionTaskId(JobStore.nextId("execution_task_seq"));
        SecurityContext ctx = JobStore.context();
        Integer role = ctx == null ? null : ctx.getRoleId();
        Integer user = ctx == null ? null : ctx.getUserId();
        JobStore.update("INSERT INTO execution_task (execution_task_id, name, job_id, group_id, created_by_role_id, created_by_user_id,"
                + " modified_by_role_id, modified_by_user_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", task.getExecutionTaskId(), task.getName(),
                task.getSExecutionTaskJob().getJobId(), task.getGroupId(), role, user, role, user);
        return write(task);
    }

    public ExecutionTask update(ExecutionTask task) throws BlException {
        findById(task.getExecutionTaskId());
        SecurityContext ctx = JobStore.context();
        JobStore.update("UPDATE execution_task SET modified_by_role_id = ?, modified_by_user_id = ?, date_modified = CURRENT_TIMESTAMP(0)"
                + " WHERE execution_task_id = ?", ctx == null ? null : ctx.getRoleId(), ctx == null ? null : ctx.getUserId(),
                task.getExecutionTaskId());
        return write(task);
    }

    private ExecutionTask write(ExecutionTask task) {
        for (PropertySource source : PropertySource.values()) {
            for (SExecutionTaskOverriddenProps prop : task.getExecutionTaskOverriddenProps(source)) {
                BlValue value = prop instanceof ExecutionTaskOverriddenPropsWithBlValue
                        ? ((ExecutionTaskOverriddenPropsWithBlValue) prop).getOverridenPropBlValue() : null;
                if (value != null) {
                    prop.setOverridenPropBlValueId(JobStore.nextId("bl_value_seq"));
                    JobStore.update("INSERT INTO primitive_bl_value (bl_value_id, data_type_id, value) VALUES (?, ?, ?)",
                            prop.getOverridenPropBlValueId(), value.getValueType().getDBKey().getDataTypeId(), value.getValueAsString());
                    ((ExecutionTaskOverriddenPropsWithBlValue) prop).setOverridenPropBlValue(null);
                }
            }
        }
        JobStore.update("UPDATE execution_task SET name = ?, description = ?, group_id = ?, data = ? WHERE execution_task_id = ?",
                task.getName(), task.getDescription() == null ? "" : task.getDescription(), task.getGroupId(), JobStore.toBytes(task),
                task.getExecutionTaskId());
        return task;
    }

    /** Removes the task with its schedules. */
    public void delete(int executionTaskId) throws BlException {
        findById(executionTaskId);
        JobStore.update("DELETE FROM execution_task WHERE execution_task_id = ?", executionTaskId);
        ScheduleService schedules = ServiceService.getInstance().getScheduleService();
        for (JobSchedule schedule : schedules.findSchedulesByExecutionTaskID(executionTaskId)) {
            schedules.delete(schedule.getScheduleId());
        }
    }

    public ExecutionTaskNshParamOverride createExecutionTaskNshParamOverride(int nshParameterId, boolean skipFlag, boolean skipValue) {
        return new ExecutionTaskNshParamOverride(nshParameterId, skipFlag, skipValue);
    }
}
