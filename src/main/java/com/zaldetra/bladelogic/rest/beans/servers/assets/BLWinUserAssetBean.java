/*
 * Builds an asset bean for a Windows user. It adds the name, description, home path, SID and
 * control flags to the metadata map that the base constructor creates.
 */
package com.zaldetra.bladelogic.rest.beans.servers.assets;

import com.bladelogic.om.infra.model.asset.base.BlAsset;
import com.bladelogic.om.infra.model.asset.usersgroups.WinUser;
import com.bladelogic.om.infra.model.asset.usersgroups.WinUserInfo;
import com.zaldetra.bladelogic.rest.service.exceptions.IncorrectBeanInitialization;

public class BLWinUserAssetBean extends BLAssetBean {

	public BLWinUserAssetBean(BlAsset blAsset) throws IncorrectBeanInitialization {
		super(blAsset);

		WinUser blUserAsset = (WinUser) blAsset;

		this.metadata.put("Name", blUserAsset.getName());
		this.metadata.put("Description", blUserAsset.getDescription());
		this.metadata.put("Home Path", blUserAsset.getHomePath());
		// Requires getUserInfo to return a WinUserInfo, else this cast throws ClassCastException.
		this.metadata.put("SID", ((WinUserInfo)blUserAsset.getUserInfo()).getSid());
		// The flags int is stored in decimal form, so 512 becomes "512".
		this.metadata.put("Control Flags", Integer.toString(blUserAsset.getControlFlags()));
	}
}
