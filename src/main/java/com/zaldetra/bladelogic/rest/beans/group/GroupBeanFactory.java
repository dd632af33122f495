package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.smartgroups.ServerSmartGroupBean;

import java.sql.SQLException;

/**
 * Every bean here is built with the id-only constructor, so description, parent and type are null
 * in the result.
 */
public class GroupBeanFactory {
	public static GroupBean buildGroupBean(int type, int groupID)
			throws BlException, SQLException {
		GroupBean objBean = null;

		switch (type) {
		case 5003: // server group
			objBean = new ServerGroupBean(groupID);
			break;
		case 7004: // Red Hat patch catalog group
			objBean = new RedhatPatchCatalogGroupBean(groupID);
			break;
		case 7009: // Windows patch catalog group
			objBean = new WindowsPatchCatalogGroupBean(groupID);
			break;
		case 7011: // other patch catalog group
			objBean = new OtherPatchCatalogGroupBean(groupID);
			break;
		case 60105: // Ubuntu patch catalog group
			objBean = new UbuntuPatchCatalogGroupBean(groupID);
			break;
		case 7015: // RPM Linux patch catalog group
			objBean = new RPMLinuxPatchCatalogGroupBean(groupID);
			break;
		case 5007: // server smart group
			objBean = new ServerSmartGroupBean(groupID);
			break;
		// Any type id not listed above is refused, even one that has a group bean class of its
		// own.
		default:
			throw new BlException("Group bean not found");

		}

		return objBean;
	}
}
