/*
 * Builds an asset bean for a file. It adds the size, name, creation and modification dates, owning
 * user and group, all as strings, to the metadata map that the base constructor creates.
 */
package com.zaldetra.bladelogic.rest.beans.servers.assets;

import com.bladelogic.om.infra.model.asset.base.BlAsset;
import com.bladelogic.om.infra.model.asset.file.BlFileSvr;
import com.zaldetra.bladelogic.rest.service.exceptions.IncorrectBeanInitialization;

public class BLFileAssetBean extends BLAssetBean {

  public BLFileAssetBean(BlAsset  blAsset) throws IncorrectBeanInitialization {
    super(blAsset);

    // Needs a BlFileSvr or the cast throws ClassCastException. The size is written as a decimal
    // string, so 2048 becomes "2048".
    BlFileSvr fileSvrAsset = (BlFileSvr) blAsset;
    this.metadata.put("Size", Long.toString(fileSvrAsset.getSize()));
    this.metadata.put("Name", fileSvrAsset.getName());
    this.metadata.put("Date Created", fileSvrAsset.getDateCreated().toString());
    this.metadata.put("Date Modified", fileSvrAsset.getDateModified().toString());
    this.metadata.put("User Name", fileSvrAsset.getUName());
    this.metadata.put("Group Name", fileSvrAsset.getGName());
  }
}
