/*
 * Builds an asset bean for a directory. It adds the name, creation and modification dates, owning
 * user and group to the metadata map that the base constructor creates.
 */
package com.zaldetra.bladelogic.rest.beans.servers.assets;

import com.bladelogic.om.infra.model.asset.base.BlAsset;
import com.bladelogic.om.infra.model.asset.file.DirectorySvr;
import com.zaldetra.bladelogic.rest.service.exceptions.IncorrectBeanInitialization;

public class BLDirectoryAssetBean extends BLAssetBean {

	public BLDirectoryAssetBean(BlAsset blAsset) throws IncorrectBeanInitialization {
		super(blAsset);

		// The cast throws ClassCastException unless the asset is a DirectorySvr, and both dates
		// must be non-null for toString.
		DirectorySvr directorySvrAsset = (DirectorySvr) blAsset;

		this.metadata.put("Name", directorySvrAsset.getName());
		this.metadata.put("Date Created", directorySvrAsset.getDateCreated().toString());
		this.metadata.put("Date Modified", directorySvrAsset.getDateModified().toString());
		this.metadata.put("User Name", directorySvrAsset.getUName());
		this.metadata.put("Group Name", directorySvrAsset.getGName());

	}
}
