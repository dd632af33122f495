/*
 * JPA entity mapped to the m_stage_daily_cleanup table. Each row records one cleanup per run and
 * module, with start time, end time and status stored as strings and a count of deleted rows. The
 * class has no setters; because @Id is placed on a field, JPA reads and writes the fields
 * directly.
 */
package com.zaldetra.bladelogic.rest.sqlite.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "m_stage_daily_cleanup")
public class MetricsStageDailyCleanupEntity {

    /**
     * IDENTITY leaves key generation to the database column, so a newly built entity has a null id
     * until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    private Integer run_id;
    private Integer module_id;
    private String module_name;
    private String start_time;
    private String end_time;
    private String status;
    private Integer rows_deleted;

    public MetricsStageDailyCleanupEntity() {
    }

    public Integer getId() {
        return id;
    }

    public Integer getRun_id() {
        return run_id;
    }

    public Integer getModule_id() {
        return module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus() {
        return status;
    }

    public Integer getRows_deleted() {
        return rows_deleted;
    }
}
