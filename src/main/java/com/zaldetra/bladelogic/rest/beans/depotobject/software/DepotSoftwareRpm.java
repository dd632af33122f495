/*
 * Builds a bean for an RPM package in the depot from one JDBC result row and exposes it through
 * the IDepotRPMs getters, whose annotations give the JSON and API names. DepotSoftwareBean reads
 * the shared columns first. The constructor then copies thirteen rpm_ text columns into fields
 * that the getters return unchanged.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareRPM;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DepotSoftwareRpm extends DepotSoftwareBean implements IDepotRPMs {

    private String rpmRelease;
    private String rpmArch;
    private String rpmPackage;
    /**
     * Kept as text: rpm_payload_size is read with getString, so no number conversion happens and a
     * SQL NULL stays null.
     */
    private String size;
    private String license;
    private String vendorName;
    private String buildDate;
    private String rpmGroup;
    private String summary;
    private String errata;
    private String channel;
    private String osArch;
    private String rpmVersion;

    /**
     * rs must already sit on a row that carries every rpm_ label read below. After super(rs), the
     * reads may come in any order, since each one reads only its own column.
     */
    public DepotSoftwareRpm(ResultSet rs) throws SQLException, BlRemoteException, BlException {
        // Runs before the RPM reads and fills the inherited fields, including objectType used by
        // getObjectType.
        super(rs);
        this.osArch = rs.getString("rpm_supported_os_arch");
        this.channel = rs.getString("rpm_channel");
        this.errata = rs.getString("rpm_errata");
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
    public String getChannel() {
        return channel;
    }

    @Override
    public String getErrata() {
        return errata;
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
     * Narrows the inherited objectType to the RPM object type; a ClassCastException follows if the
     * superclass stored another kind.
     */
    @Override
    public IObjectTypeDepotSoftwareRPM getObjectType() {
        return (IObjectTypeDepotSoftwareRPM)objectType;
    }
}
