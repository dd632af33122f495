/*
 * Maps one row of the metrics table to a JPA entity holding a metrics record: id, timestamp,
 * server name, deployment profile, and total, idle and used counts for wits, lw wits, three
 * database connection pools and JVM memory, plus running and waiting job counts. Rows are loaded
 * through the no-argument constructor. Callers build instances through the full constructor or the
 * setters and read them through the getters. Because @Id sits on a field, the persistence provider
 * reads and writes the fields directly, so accessor names play no part in the column mapping.
 */
package com.zaldetra.bladelogic.rest.sqlite.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "metrics")
public class MetricsEntity {
    /**
     * The primary key is left to the database under IDENTITY generation, so a new entity built
     * with a null id gets its value only when the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * The timestamp is kept as text rather than a date type, so any ordering or range filtering on
     * it compares strings, and the entity does not check its format.
     */
    private String time;

    private String serverName;

    @Column(name="deploy_profile_type")
    private String deploy_profile_type;

    @Column(name="deploy_profile_id")
    private Integer deploy_profile_id;

    /**
     * The wit counts use boxed Integer so a missing reading is stored as SQL NULL instead of zero.
     * No relation between total, idle and used is enforced; each value is stored as given.
     */
    private Integer totalWits;
    private Integer idleWits;
    private Integer usedWits;
    @Column(name="no_of_jobs_running")
    private Integer noOfJobsRunning;
    @Column(name="no_of_jobs_waiting")
    private Integer noOfJobsWaiting;
    private Integer totalLwWits;
    private Integer idleLwWits;
    private Integer usedLwWits;
    /**
     * Each of the three connection pools (client, job, general) contributes a total, an idle and a
     * used column, all named explicitly.
     */
    @Column(name="total_client_db_conns")
    private Integer totalClientDbConns;
    @Column(name="idle_client_db_conns")
    private Integer idleClientDbConns;
    @Column(name="used_client_db_conns")
    private Integer usedClientDbConns;
    @Column(name="total_job_db_conns")
    private Integer totalJobDbConns;
    @Column(name="idle_job_db_conns")
    private Integer idleJobDbConns;
    @Column(name="used_job_db_conns")
    private Integer usedJobDbConns;
    @Column(name="total_general_db_conns")
    private Integer totalGeneralDbConns;
    @Column(name="idle_general_db_conns")
    private Integer idleGeneralDbConns;
    @Column(name="used_general_db_conns")
    private Integer usedGeneralDbConns;
    /**
     * The JVM memory fields are spelled JVMem in Java but map to columns ending in jvm_mem. Being
     * Integer, each value is capped at 2147483647.
     */
    @Column(name="total_jvm_mem")
    private Integer totalJVMem;
    @Column(name="idle_jvm_mem")
    private Integer idleJVMem;
    @Column(name="used_jvm_mem")
    private Integer usedJVMem;

    /**
     * JPA needs this no-argument constructor to create the entity when loading rows; every field
     * starts as null.
     */
    public MetricsEntity() {
    }

    /**
     * Assigns every column in one call. The arguments are positional and many share the Integer
     * type, so swapping two of them still compiles. Pass a null id for a new row so the database
     * assigns one.
     */
    public MetricsEntity(Integer id, String time, String serverName, String deployProfileType, Integer deployProfileId,
                         Integer totalWits, Integer idleWits, Integer usedWits, Integer noOfJobsRunning, Integer noOfJobsWaiting,
                         Integer totalLwWits, Integer idleLwWits, Integer usedLwWits,
                         Integer totalClientDbConns, Integer idleClientDbConns, Integer usedClientDbConns,
                         Integer totalJobDbConns, Integer idleJobDbConns, Integer usedJobDbConns,
                         Integer totalGeneralDbConns, Integer idleGeneralDbConns, Integer usedGeneralDbConns,
                         Integer totalJVMem, Integer idleJVMem, Integer usedJVMem
    ) {
        this.id = id;
        this.time = time;
        this.serverName = serverName;
        this.deploy_profile_type = deployProfileType;
        this.deploy_profile_id = deployProfileId;

        this.totalWits = totalWits;
        this.idleWits = idleWits;
        this.usedWits = usedWits;
        this.noOfJobsRunning = noOfJobsRunning;
        this.noOfJobsWaiting = noOfJobsWaiting;

        this.totalLwWits = totalLwWits;
        this.idleLwWits = idleLwWits;
        this.usedLwWits = usedLwWits;

        this.totalClientDbConns = totalClientDbConns;
        this.idleClientDbConns = idleClientDbConns;
        this.usedClientDbConns = usedClientDbConns;
        this.totalJobDbConns = totalJobDbConns;
        this.idleJobDbConns = idleJobDbConns;
        this.usedJobDbConns = usedJobDbConns;
        this.totalGeneralDbConns = totalGeneralDbConns;
        this.idleGeneralDbConns = idleGeneralDbConns;
        this.usedGeneralDbConns = usedGeneralDbConns;

        this.totalJVMem = totalJVMem;
        this.idleJVMem = idleJVMem;
        this.usedJVMem = usedJVMem;
    }

    /**
     * The getters return the stored value unchanged, which is null wherever the column was NULL,
     * so callers unboxing into int must check first.
     */
    public Integer getId() {
        return id;
    }

    public String getTime() { return time; }

    public String getServerName() { return serverName; }

    public String getDeployProfileType() { return deploy_profile_type; }

    public Integer getDeployProfileId() { return deploy_profile_id; }

    public Integer getTotalWits() { return totalWits; }

    public Integer getIdleWits() { return idleWits; }

    public Integer getUsedWits() { return usedWits; }

    public Integer getNoOfJobsRunning() { return noOfJobsRunning; }

    public Integer getNoOfJobsWaiting() { return noOfJobsWaiting; }

    public Integer getTotalLwWits() { return totalLwWits; }

    public Integer getIdleLwWits() { return idleLwWits; }

    public Integer getUsedLwWits() { return usedLwWits; }

    public Integer getTotalClientDbConns() { return totalClientDbConns; }

    public Integer getIdleClientDbConns() { return idleClientDbConns; }

    public Integer getUsedClientDbConns() { return usedClientDbConns; }

    public Integer getTotalJobDbConns() { return totalJobDbConns; }

    public Integer getIdleJobDbConns() { return idleJobDbConns; }

    public Integer getUsedJobDbConns() { return usedJobDbConns; }

    public Integer getTotalGeneralDbConns() { return totalGeneralDbConns; }

    public Integer getIdleGeneralDbConns() { return idleGeneralDbConns; }

    public Integer getUsedGeneralDbConns() { return usedGeneralDbConns; }

    public Integer getTotalJVMem() { return totalJVMem; }

    public Integer getIdleJVMem() { return idleJVMem; }

    public Integer getUsedJVMem() { return usedJVMem; }

    /**
     * The setters assign fields directly with no validation; for a managed entity, the changes
     * reach the table only when the provider flushes.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setTime(String time) { this.time = time; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    /**
     * Writes the underscore-named field behind the deploy_profile_type column.
     */
    public void setDeployProfileType(String deployProfileType) { this.deploy_profile_type = deployProfileType; }

    public void setDeployProfileId(Integer deployProfileId) { this.deploy_profile_id = deployProfileId; }

    public void setTotalWits(Integer totalWits) { this.totalWits = totalWits; }

    public void setIdleWits(Integer idleWits) { this.idleWits = idleWits; }

    public void setUsedWits(Integer usedWits) { this.usedWits = usedWits; }

    public void setNoOfJobsRunning(Integer noOfJobsRunning) { this.noOfJobsRunning = noOfJobsRunning; }

    public void setNoOfJobsWaiting(Integer noOfJobsWaiting) { this.noOfJobsWaiting = noOfJobsWaiting; }

    public void setTotalLwWits(Integer totalLwWits) { this.totalLwWits = totalLwWits; }

    public void setIdleLwWits(Integer idleLwWits) { this.idleLwWits = idleLwWits; }

    public void setUsedLwWits(Integer usedLwWits) { this.usedLwWits = usedLwWits; }

    public void setTotalClientDbConns(Integer totalClientDbConns) { this.totalClientDbConns = totalClientDbConns; }

    public void setIdleClientDbConns(Integer idleClientDbConns) { this.idleClientDbConns = idleClientDbConns; }

    public void setUsedClientDbConns(Integer usedClientDbConns) { this.usedClientDbConns = usedClientDbConns; }

    public void setTotalJobDbConns(Integer totalJobDbConns) { this.totalJobDbConns = totalJobDbConns; }

    public void setIdleJobDbConns(Integer idleJobDbConns) { this.idleJobDbConns = idleJobDbConns; }

    public void setUsedJobDbConns(Integer usedJobDbConns) { this.usedJobDbConns = usedJobDbConns; }

    public void setTotalGeneralDbConns(Integer totalGeneralDbConns) { this.totalGeneralDbConns = totalGeneralDbConns; }

    public void setIdleGeneralDbConns(Integer idleGeneralDbConns) { this.idleGeneralDbConns = idleGeneralDbConns; }

    public void setUsedGeneralDbConns(Integer usedGeneralDbConns) { this.usedGeneralDbConns = usedGeneralDbConns; }

    public void setTotalJVMem(Integer totalJVMem) { this.totalJVMem = totalJVMem; }

    public void setIdleJVMem(Integer idleJVMem) { this.idleJVMem = idleJVMem; }

    public void setUsedJVMem(Integer usedJVMem) { this.usedJVMem = usedJVMem; }
}
