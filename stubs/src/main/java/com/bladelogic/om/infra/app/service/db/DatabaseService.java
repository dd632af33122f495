/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.db;

import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.shared.db.BlDatabaseType;
import com.bladelogic.om.infra.shared.status.StatusElement;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.jdbcx.JdbcConnectionPool;

/**
 * The host's database service. Its type is the setting host.database.type; the stand-in serves
 * client, job and general work from its one pool, so each pool section reports that pool.
 */
public class DatabaseService implements RemoteDatabaseService {

    public BlDatabaseType getDatabaseType() {
        return BlDatabaseType.valueOf(BlManager.getInstance().getSetting("host.database.type", "ORACLE").trim());
    }

    @Override
    public StatusElement getStatusReport() {
        ResultSet rs = null;
        try {
            JdbcConnectionPool pool = DBServiceImpl.getPool();
            int used = pool.getActiveConnections();
            rs = DBServiceImpl.executeSQLString("SELECT COUNT(*) FROM information_schema.sessions");
            rs.next();
            int open = rs.getInt(1);
            StatusElement report = new StatusElement("Database Service");
            for (String name : new String[] {"Client", "Job", "General"}) {
                report.addChild(new StatusElement(name + "-Connection-Pool connection pool")
                        .add("Number of connections", open)
                        .add("Available connections", open - used)
                        .add("Used connections", used)
                        .add("Maximum connections", pool.getMaxConnections())
                        .add("Maximum idle connections (primary pool)", pool.getMaxConnections())
                        .add("Maximum idle connections (secondary pool)", 0)
                        .add("Minimum idle connections", 0));
            }
            return report;
        } catch (DBException | SQLException e) {
            throw new IllegalStateException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
    }
}
