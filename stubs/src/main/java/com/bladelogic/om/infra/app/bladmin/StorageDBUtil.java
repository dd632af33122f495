/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.bladmin;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Text blobs the host keeps in its database, by section, name and deployment. */
public class StorageDBUtil {
    public static String getStorageBlobDataFromDatabase(String section, String name, String deployment) throws BlAdminException {
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        params.put("SECTION", section);
        params.put("NAME", name);
        params.put("DEPLOYMENT", deployment == null ? "" : deployment);
        ResultSet rs = null;
        try {
            rs = DBServiceImpl.executeSQLString("SELECT data FROM storage_blob WHERE section = ? AND name = ? AND deployment = ?;SECTION,NAME,DEPLOYMENT", params);
            return rs.next() ? rs.getString(1) : null;
        } catch (BlException | SQLException e) {
            throw new BlAdminException(e.getMessage());
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
    }
}
