/*
 * Splits a version string into up to four numeric parts: major, minor, service pack and build. The
 * constructor keeps the raw string and fills the parts in order from the list returned by
 * VersionCheck.parseVersion. Parts beyond the parsed length stay null. The setters change one
 * field each and do not keep the string and the numeric parts in step.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.zaldetra.bladelogic.rest.util.VersionCheck;

import java.util.List;

public class VersionBean implements IVersion {
    private String version;
    private Integer majorVersion;
    private Integer minorVersion;
    private Integer servicePack;
    private Integer buildNumber;

    /**
     * Each size check guards one index. For example, a parsed list of [8, 9] sets majorVersion 8
     * and minorVersion 9 and leaves servicePack and buildNumber null, while any elements past the
     * fourth are ignored.
     */
    public VersionBean(String strVersion) {
        this.version = strVersion;
        List<Integer> versionDetails = VersionCheck.parseVersion(strVersion);
        if (versionDetails.size() > 0) {
            this.majorVersion = versionDetails.get(0);
        }
        if (versionDetails.size() > 1) {
            this.minorVersion = versionDetails.get(1);
        }
        if (versionDetails.size() > 2) {
            this.servicePack = versionDetails.get(2);
        }
        if (versionDetails.size() > 3) {
            this.buildNumber = versionDetails.get(3);
        }
    }

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * Setting the string does not parse it again, so the numeric fields keep their earlier values.
     */
    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public Integer getMajorVersion() {
        return majorVersion;
    }

    @Override
    public void setMajorVersion(Integer majorVersion) {
        this.majorVersion = majorVersion;
    }

    @Override
    public Integer getMinorVersion() {
        return minorVersion;
    }

    @Override
    public void setMinorVersion(Integer minorVersion) {
        this.minorVersion = minorVersion;
    }

    @Override
    public Integer getServicePack() {
        return servicePack;
    }

    @Override
    public void setServicePack(Integer servicePack) {
        this.servicePack = servicePack;
    }

    @Override
    public Integer getBuildNumber() {
        return buildNumber;
    }

    @Override
    public void setBuildNumber(Integer buildNumber) {
        this.buildNumber = buildNumber;
    }

}
