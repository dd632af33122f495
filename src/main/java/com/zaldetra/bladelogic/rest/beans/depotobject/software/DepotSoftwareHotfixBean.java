/*
 * Turns one JDBC result row describing a Windows hotfix into a bean that serves that data through
 * the IDepotSoftwareHotfix getters. The constructor first lets DepotSoftwareBean read the columns
 * shared by all depot software. It then reads the hotfix columns, groups product, language,
 * service pack and type into small nested beans, and maps the impact and patch type ids to enums.
 * Every field of this class is set once in the constructor and afterwards only returned as is by a
 * getter, so no getter touches the database or the result set.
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
 * Adds hotfix details to the general depot software bean; getObjectType narrows the inherited
 * objectType field.
 */
public class DepotSoftwareHotfixBean extends DepotSoftwareBean implements IDepotSoftwareHotfix {

    private IPatchProductBean patchProduct;
    private IPatchLanguage patchLanguage;
    private IServicePack servicePack;
    private IHotfixType hotfixType;
    private String bulletin;
    private String patchGuid;
    private String patchName;
    private String shavlikFileName;
    /**
     * Filled by ResultSet.getBoolean, so after construction it holds false, never null, when the
     * column is SQL NULL; rebootRequired and uninstallable behave the same way.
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
     * Read with getObject, so unlike the other wrapper fields it stays null when the column is SQL
     * NULL.
     */
    private Integer supersededByScore;
    /**
     * Read with getInt, so a SQL NULL hotfix_size is stored as 0, not null.
     */
    private Integer size;
    private Boolean rebootRequired;
    private Boolean uninstallable;
   
    /**
     * Reads by column label from the row under the cursor. The caller must already have moved rs
     * onto a row, for example with next(), and the query must return every label used here, or
     * JDBC throws SQLException.
     */
    public DepotSoftwareHotfixBean(ResultSet rs) throws SQLException, BlRemoteException, BlException {
        // Java requires this call to run first; it fills the inherited common fields, including
        // the objectType that getObjectType casts.
        super(rs);
        // Each nested bean pairs an id with its name columns; a SQL NULL id reaches the bean as 0
        // because getInt maps NULL to 0.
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
        // The enum is looked up from the numeric id; a NULL bl_patch_impact_id is passed to the
        // lookup as 0.
        this.patchImpact = PatchImpact.getStatusById(rs.getInt("bl_patch_impact_id"));
        this.vendorName = rs.getString("vendor_name");
        this.patchType = WindowsPatchType.getStatusById(rs.getInt("patch_type_id"));
        this.shavlikDownloadUrl = rs.getString("shavlik_download_url");
        this.datePosted = rs.getString("date_posted");
        this.size = rs.getInt("hotfix_size");
        this.supersededBy = rs.getString("superseded_by");
        // getObject with Integer.class keeps SQL NULL as null, unlike getInt: a row with NULL
        // superseded_by_score gives null here, while a NULL hotfix_size above gives 0.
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
     * Returns the date_posted column as the text the driver produced for it; nothing is parsed or
     * formatted here.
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
     * Narrows the inherited objectType. The cast works only when the superclass stored an
     * IObjectTypeDepotSoftwareBean; otherwise it throws ClassCastException when called.
     */
    @Override
    public IObjectTypeDepotSoftwareBean getObjectType() {
        return (IObjectTypeDepotSoftwareBean)objectType;
    }
}
