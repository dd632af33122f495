/*
 * Maps one row of the m_stage_weekly_cleanup table to a JPA entity with a task type id, a module
 * name, start and end text, a current action and a deleted-row count. The fields use snake_case
 * names without @Column, so the provider derives the column names from them. The accessors keep
 * the same underscore spelling.
 */
package com.zaldetra.bladelogic.rest.sqlite.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "m_stage_weekly_cleanup")
public class MetricsStageWeeklyCleanupEntity {

    /**
     * The database assigns this key under IDENTITY generation when the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    private Integer task_type_id;
    private String module_name;
    /**
     * Start and end are stored as given; nothing checks their format or that the end follows the
     * start.
     */
    private String started_at;
    private String ended_at;
    private String current_action;
    /**
     * This is a boxed Integer, so a count that was never set is stored as NULL rather than zero.
     */
    private Integer deleted_rows;

    /**
     * JPA needs this no-argument constructor to build the entity from a loaded row.
     */
    public MetricsStageWeeklyCleanupEntity() {
    }

    public MetricsStageWeeklyCleanupEntity(Integer id,
                                           Integer task_type_id,
                                           String module_name,
                                           String started_at,
                                           String ended_at,
                                           String current_action,
                                           Integer deleted_rows) {
        this.id = id;
        this.task_type_id = task_type_id;
        this.module_name = module_name;
        this.started_at = started_at;
        this.ended_at = ended_at;
        this.current_action = current_action;
        this.deleted_rows = deleted_rows;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTask_type_id() {
        return task_type_id;
    }

    public void setTask_type_id(Integer task_type_id) {
        this.task_type_id = task_type_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getStarted_at() {
        return started_at;
    }

    public void setStarted_at(String started_at) {
        this.started_at = started_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public void setEnded_at(String ended_at) {
        this.ended_at = ended_at;
    }

    public String getCurrent_action() {
        return current_action;
    }

    public void setCurrent_action(String current_action) {
        this.current_action = current_action;
    }

    public Integer getDeleted_rows() {
        return deleted_rows;
    }

    public void setDeleted_rows(Integer deleted_rows) {
        this.deleted_rows = deleted_rows;
    }
}
