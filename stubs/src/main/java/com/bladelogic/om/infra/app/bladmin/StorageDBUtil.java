/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.bladmin;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;

import java.util.List;

/** Text blobs the host keeps in its database, by section, name and deployment. */
public class StorageDBUtil {
    public static String getStorageBlobDataFromDatabase(String section, String name, String deployment) throws BlAdminException {
        try {
            List<String> data = DBServiceImpl.query("SELECT data FROM storage_blob WHERE section = ? AND name = ? AND deployment = ?",
                    rs -> rs.getString(1), section, name, deployment == null ? "" : deployment);
            return data.isEmpty() ? null : data.get(0);
        } catch (BlException e) {
            throw new BlAdminException(e.getMessage());
        }
    }
}
