/*
 * Describes each kind of smart group with a REST-side id, a name, two integer type ids and a
 * display name taken from ModelTypeEnum. fromId resolves the REST id back to a constant, and
 * toString gives the name, which for every constant equals the constant's own name. Two constants,
 * susepatch and olpublicpatch, share the same type ids and display name, so only the REST id tells
 * them apart.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.ModelTypeEnum;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum SmartGroupTypeEnum {
   	// IMPORTANT if a new type is added make sure the id is successfully new
    server(1, "server",6,5007,ModelTypeEnum.SMART_SERVER_GROUP.getDisplayName() ),
    job(2, "job",9,5006,ModelTypeEnum.SMART_JOB_GROUP.getDisplayName()),
    depot(3, "depot", 10,5012,ModelTypeEnum.SMART_DEPOT_GROUP.getDisplayName()),
    component(4, "component", 12,5015,ModelTypeEnum.SMART_COMPONENT_GROUP.getDisplayName()),
    template(5, "template", 13,5016,ModelTypeEnum.SMART_TEMPLATE_GROUP.getDisplayName()),
    device(6, "device", 41,5044,ModelTypeEnum.SMART_PM_DEVICE_GROUP.getDisplayName()),
    windowspatch(7, "windowspatch", 30,5017,ModelTypeEnum.SMART_WINDOWS_PATCH_CATALOG_GROUP.getDisplayName()),
    redhatpatch(8, "redhatpatch", 31,5018,ModelTypeEnum.SMART_REDHAT_PATCH_CATALOG_GROUP.getDisplayName()),
    solarispatch(9, "solarispatch", 32,5019,ModelTypeEnum.SMART_SOLARIS_PATCH_CATALOG_GROUP.getDisplayName()),
    susepatch(10, "susepatch", 33,5024,ModelTypeEnum.SMART_OTHER_LINUX_PATCH_CATALOG_GROUP.getDisplayName()),
    aixpatch(11, "aixpatch", 34,5046,ModelTypeEnum.SMART_AIX_PATCH_CATALOG_GROUP.getDisplayName()),
    debianpatch(12, "debianpatch", 35,5049,ModelTypeEnum.SMART_UBUNTU_PATCH_CATALOG_GROUP.getDisplayName()),
    rpmlinuxpatch(13, "rpmlinuxpatch", 36,5065,ModelTypeEnum.SMART_RPM_LINUX_PATCH_CATALOG_GROUP.getDisplayName()),
    /**
     * Reuses the type id 33, model type id 5024 and display name of susepatch; only its id of 14
     * differs.
     */
    olpublicpatch(14, "olpublicpatch", 33,5024,ModelTypeEnum.SMART_OTHER_LINUX_PATCH_CATALOG_GROUP.getDisplayName());

    /**
     * Key read by fromId, which returns the first match, so a repeated id would hide the later
     * constant.
     */
    private int id;
    private String smartGroupType;
    private Integer smartGroupTypeId;
    private Integer smartGroupModelTypeId;
    private String displayName;

    private SmartGroupTypeEnum(int id, String smartGroupType, int smartGroupTypeId,int smartGroupModelTypeId,
            String displayName) {
        this.id = id;
        this.smartGroupType = smartGroupType;
        this.smartGroupTypeId = smartGroupTypeId;
        this.smartGroupModelTypeId = smartGroupModelTypeId;
        this.displayName = displayName;
    }
    public int getSmartGroupModelTypeId() {
		return smartGroupModelTypeId;
	}
	/**
	 * Setters here change the singleton constant, so a new value is seen by every user of the
	 * enum.
	 */
	public void setSmartGroupModelTypeId(int smartGroupModelTypeId) {
		this.smartGroupModelTypeId = smartGroupModelTypeId;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public Integer getSmartGroupTypeId() {
		return smartGroupTypeId;
	}
	public void setSmartGroupTypeId(Integer smartGroupTypeId) {
		this.smartGroupTypeId = smartGroupTypeId;
	}
	public String getSmartGroupType() {
		return smartGroupType;
	}
	public void setSmartGroupType(String smartGroupType) {
		this.smartGroupType = smartGroupType;
	}
	public int getId() {
		return id;
	}

    @Override
    public String toString() {
    	return smartGroupType;
    }

    /**
     * A null id throws NullPointerException when it is unboxed for the comparison; an unknown id
     * returns null.
     */
    public static SmartGroupTypeEnum fromId(Integer  id) {
        for (SmartGroupTypeEnum smart : SmartGroupTypeEnum.values()) {
            if (smart.getId() == id)
                return smart;
        }
        return null;
    }




}
