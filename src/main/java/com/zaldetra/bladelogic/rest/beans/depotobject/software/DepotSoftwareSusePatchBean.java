/*
 * Reads one JDBC result row describing a SUSE patch into a bean behind the IDepotSoftwareSusePatch
 * getters. DepotSoftwareBean fills the shared depot fields first, then nine patch columns are
 * stored. Every getter returns its stored field unchanged.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareSusePatch;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotSoftwareSusePatchBean extends DepotSoftwareBean implements IDepotSoftwareSusePatch {

    private String cveIds;
    private String osArch;
    private String issueDate;
    private String release;
    private String severity;
    private String title;
    private String patchType;
    /**
     * Read with getInt, so a SQL NULL patch_version is stored as 0, never null.
     */
    private Integer version;
    private String patchID;

    /**
     * Reads labelled columns from the row rs currently points at; the caller must position the
     * cursor, and each label must exist in the query.
     */
    public DepotSoftwareSusePatchBean(ResultSet rs, Boolean isParentCatalog) throws SQLException, BlRemoteException, BlException {
        super(rs);
        this.patchID = rs.getString("patch_id");
        this.version = rs.getInt("patch_version");
        this.patchType = rs.getString("patch_type");
        this.title = rs.getString("patch_title");
        this.severity = rs.getString("severity");
        this.release = rs.getString("patch_release");
        this.issueDate = rs.getString("issue_date");
        this.osArch = rs.getString("supported_os_arch");
        this.cveIds = rs.getString("cve_ids");
    }

    /**
     * Narrows the inherited objectType; the cast fails with ClassCastException unless the
     * superclass stored the SUSE patch type.
     */
    @Override
    public IObjectTypeDepotSoftwareSusePatch getObjectType() {
        return (IObjectTypeDepotSoftwareSusePatch) objectType;
    }

    @Override
    public String getPatchId() {
        return this.patchID;
    }

    @Override
    public Integer getPatchVersion() {
        return this.version;
    }

    @Override
    public String getPatchType() {
        return this.patchType;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getSeverity() {
        return this.severity;
    }

    @Override
    public String getPatchRelease() {
        return this.release;
    }

    @Override
    public String getIssueDate() {
        return this.issueDate;
    }

    @Override
    public String getOsArch() {
        return this.osArch;
    }

    @Override
    public String getCveIds() {
        return this.cveIds;
    }
}
