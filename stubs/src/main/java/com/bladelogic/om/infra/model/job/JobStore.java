/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The stand-in's access to its job tables: statements with positional values, objects kept whole. */
public final class JobStore {
    public interface Row<T> {
        T map(ResultSet rs) throws SQLException;
    }

    private JobStore() {
    }

    public static int nextId(String sequence) {
        return query("SELECT NEXT VALUE FOR " + sequence, rs -> rs.getInt(1)).get(0);
    }

    public static int update(String sql, Object... args) {
        try (Connection c = DBServiceImpl.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, args);
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static <T> List<T> query(String sql, Row<T> row, Object... args) {
        try (Connection c = DBServiceImpl.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, args);
            List<T> out = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    out.add(row.map(rs));
                }
            }
            return out;
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static void bind(PreparedStatement ps, Object[] args) throws SQLException {
        for (int i = 0; i < args.length; i++) {
            ps.setObject(i + 1, args[i] instanceof java.util.Date && !(args[i] instanceof java.sql.Timestamp)
                    ? new java.sql.Timestamp(((java.util.Date) args[i]).getTime()) : args[i]);
        }
    }

    public static byte[] toBytes(Object o) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
            oos.writeObject(o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public static Object fromBytes(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The security context of the calling thread's session, or null without one. */
    public static SecurityContext context() {
        ServiceManager sm = ServiceManager.getInstance();
        return sm.getSessionService().isSessionAvailable() ? sm.getSessionService().getCurrentSession().getSecurityContext() : null;
    }
}
