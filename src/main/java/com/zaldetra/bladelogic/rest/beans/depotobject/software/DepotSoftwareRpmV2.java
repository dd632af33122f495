/*
 * Turns one JDBC result row for an RPM package into a bean behind the IDepotRPMsV2 getters.
 * DepotSoftwareBeanV2 reads the common columns first. The constructor then stores eleven rpm_
 * columns as strings, which the getters return without change.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareRPM;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotSoftwareRpmV2 extends DepotSoftwareBeanV2 implements IDepotRPMsV2 {

    private String rpmRelease;
    private String rpmArch;
    private String rpmPackage;
    /**
     * rpm_payload_size is kept as a string through getString, so no numeric parsing takes place
     * and SQL NULL stays null.
     */
    private String size;
    private String license;
    private String vendorName;
    private String buildDate;
    private String rpmGroup;
    private String summary;
    private String osArch;
    private String rpmVersion;

    /**
     * The cursor of rs must already point at a row, and that row needs each rpm_ label read here;
     * a missing label throws SQLException.
     */
    public DepotSoftwareRpmV2(ResultSet rs) throws SQLException, BlRemoteException, BlException {
        // Fills the shared V2 fields, objectType among them, before any RPM column is read.
        super(rs);
        this.osArch = rs.getString("rpm_supported_os_arch");
        this.summary = rs.getString("rpm_summary");
        this.rpmGroup = rs.getString("rpm_group");
        this.buildDate = rs.getString("rpm_build_date");
        this.vendorName = rs.getString("rpm_vendor");
        this.license = rs.getString("rpm_license");
        this.size = rs.getString("rpm_payload_size");
        this.rpmPackage = rs.getString("rpm_package");
        this.rpmArch = rs.getString("rpm_arch");
        this.rpmRelease = rs.getString("rpm_release");
        this.rpmVersion = rs.getString("rpm_version");
    }

    @Override
    public String getOSArch() {
        return osArch;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public String getRpmGroup() {
        return rpmGroup;
    }

    @Override
    public String getBuildDate() {
        return buildDate;
    }

    @Override
    public String getVendorName() {
        return vendorName;
    }

    @Override
    public String getLicense() {
        return license;
    }

    @Override
    public String getSize() {
        return size;
    }

    @Override
    public String getPackage() {
        return rpmPackage;
    }

    @Override
    public String getRpmArch() {
        return rpmArch;
    }

    @Override
    public String getRpmRelease() {
        return rpmRelease;
    }

    @Override
    public String getRpmVersion() {
        return rpmVersion;
    }

    /**
     * Casts the inherited objectType; only an IObjectTypeDepotSoftwareRPM stored by the superclass
     * passes, and anything else throws ClassCastException.
     */
    @Override
    public IObjectTypeDepotSoftwareRPM getObjectType() {
        return (IObjectTypeDepotSoftwareRPM)objectType;
    }
}
