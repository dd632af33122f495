/*
 * Maps one JDBC result row for a Windows hotfix onto the IDepotSoftwareHotfixV2 getters, on top of
 * DepotSoftwareBeanV2. Construction runs in two steps: the superclass reads the shared depot
 * columns, then this class reads the hotfix columns. Those columns become nested product,
 * language, service pack and type beans, two enums, and plain strings, numbers and flags. After
 * the constructor returns, the getters only hand back stored values and never read rs again.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.HotfixTypeBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IHotfixType;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IPatchLanguage;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IPatchProductBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.IServicePack;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.PatchLanguage;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.PatchProductBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix.ServicePackBean;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBean;
import com.zaldetra.bladelogic.rest.types.PatchImpact;
import com.zaldetra.bladelogic.rest.types.WindowsPatchType;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Carries the hotfix details for the V2 bean family; getObjectType casts the inherited objectType
 * field.
 */
public class DepotSoftwareHotfixBeanV2 extends DepotSoftwareBeanV2 implements IDepotSoftwareHotfixV2 {

    private IPatchProductBean patchProduct;
    private IPatchLanguage patchLanguage;
    private IServicePack servicePack;
    private IHotfixType hotfixType;
    private String bulletin;
    private String patchGuid;
    private String patchName;
    private String shavlikFileName;
    /**
     * Set through getBoolean, which yields false for SQL NULL, so this flag is never null once
     * built; rebootRequired and uninstallable follow the same rule.
     */
    private Boolean customInstall;
    private String qnumber;
    private String cveid;
    private String cveurl;
    private String kburl;
    private PatchImpact patchImpact;
    private String vendorName;
    private WindowsPatchType patchType;
    private String shavlikDownloadUrl;
    private String datePosted;
    private String supersededBy;
    /**
     * A missing score stays null here because it is read with getObject rather than getInt.
     */
    private Integer supersededByScore;
    /**
     * A SQL NULL hotfix_size becomes 0 because getInt cannot return null.
     */
    private Integer size;
    private Boolean rebootRequired;
    private Boolean uninstallable;
   
    /**
     * Works on the row rs currently points at, so the caller positions the cursor first. A missing
     * column label makes the matching read throw SQLException and abort construction.
     */
    public DepotSoftwareHotfixBeanV2(ResultSet rs) throws SQLException, BlRemoteException, BlException {
        // Must come first; the V2 superclass reads the shared columns and sets objectType.
        super(rs);
        // Id and name columns are bundled into nested beans; getInt turns a NULL id into 0 before
        // the bean sees it.
        this.patchProduct = new PatchProductBean(rs.getInt("bl_patch_product_id"), rs.getString("patch_product"));
        this.patchLanguage = new PatchLanguage(rs.getInt("bl_patch_language_id"), rs.getString("language_code"), rs.getString("language_name"),
                rs.getString("language_extension"));
        this.servicePack = new ServicePackBean(rs.getInt("hotfix_service_pack_id"), rs.getString("hotfix_service_name"));
        this.hotfixType = new HotfixTypeBean(rs.getInt("hotfix_type_id"), rs.getString("hotfix_type_name"), rs.getInt("hotfix_type_blvalue_id"));
        this.bulletin = rs.getString("bulletin_id");
        this.patchGuid = rs.getString("patch_guid");
        this.patchName = rs.getString("patch_name");
        this.shavlikFileName = rs.getString("shavlik_file_name");
        this.customInstall = rs.getBoolean("is_custom_install");
        this.qnumber = rs.getString("q_number");
        this.cveid = rs.getString("cve_id");
        this.cveurl = rs.getString("cve_url");
        this.kburl = rs.getString("kburl");
        // The impact enum comes from a numeric lookup; a NULL id column arrives as 0.
        this.patchImpact = PatchImpact.getStatusById(rs.getInt("bl_patch_impact_id"));
        this.vendorName = rs.getString("vendor_name");
        this.patchType = WindowsPatchType.getStatusById(rs.getInt("patch_type_id"));
        this.shavlikDownloadUrl = rs.getString("shavlik_download_url");
        this.datePosted = rs.getString("date_posted");
        this.size = rs.getInt("hotfix_size");
        this.supersededBy = rs.getString("superseded_by");
        // Example: with superseded_by_score NULL and hotfix_size NULL, this field becomes null
        // while size becomes 0, because only this read uses getObject.
        this.supersededByScore = rs.getObject("superseded_by_score", Integer.class);
        this.rebootRequired = rs.getBoolean("is_reboot_required");
        this.uninstallable = rs.getBoolean("is_uninstallable");
    }

    @Override
    public IPatchProductBean getPatchProduct() {
        return patchProduct;
    }

    @Override
    public IPatchLanguage getPatchLanguage() {
        return patchLanguage;
    }

    @Override
    public IServicePack getServicePack() {
        return servicePack;
    }

    @Override
    public IHotfixType getHotfixType() {
        return hotfixType;
    }

    @Override
    public String getBulletin() {
        return bulletin;
    }

    @Override
    public String getPatchGuid() {
        return patchGuid;
    }

    @Override
    public String getPatchName() {
        return patchName;
    }

    @Override
    public String getShavlikFileName() {
        return shavlikFileName;
    }

    @Override
    public Boolean isCustomInstall() {
        return customInstall;
    }

    @Override
    public String getQNumber() {
        return qnumber;
    }

    @Override
    public String getCVEId() {
        return cveid;
    }

    @Override
    public String getCVEUrl() {
        return cveurl;
    }

    @Override
    public String getKBUrl() {
        return kburl;
    }

    @Override
    public PatchImpact getPatchImpact() {
        return patchImpact;
    }

    @Override
    public String getVendorName() {
        return vendorName;
    }

    @Override
    public WindowsPatchType getPatchType() {
        return patchType;
    }

    @Override
    public String getShavlikDownloadUrl() {
        return shavlikDownloadUrl;
    }

    /**
     * Hands back date_posted exactly as read by getString, with no date parsing.
     */
    @Override
    public String datePosted() {
        return datePosted;
    }

    @Override
    public String getSupersededBy() {
        return supersededBy;
    }

    @Override
    public Integer getSupersededByScore() {
        return supersededByScore;
    }

    @Override
    public Integer getSize() {
        return size;
    }

    @Override
    public Boolean isRebootRequired() {
        return rebootRequired;
    }

    @Override
    public Boolean isUnInstallable() {
        return uninstallable;
    }

    /**
     * Casts the inherited objectType to the depot software type; a stored object of any other type
     * makes this throw ClassCastException.
     */
    @Override
    public IObjectTypeDepotSoftwareBean getObjectType() {
        return (IObjectTypeDepotSoftwareBean)objectType;
    }
}
