/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job;

import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/** The stand-in's access to its job tables: statements with positional values, objects kept whole. */
public final class JobStore {
    private JobStore() {
    }

    public static int nextId(String sequence) {
        return unchecked(() -> DBServiceImpl.nextId(sequence));
    }

    public static int update(String sql, Object... args) {
        return unchecked(() -> DBServiceImpl.update(sql, args));
    }

    public static <T> List<T> query(String sql, DBServiceImpl.RowMapper<T> row, Object... args) {
        return unchecked(() -> DBServiceImpl.query(sql, row, args));
    }

    private interface Call<T> {
        T call() throws DBException;
    }

    private static <T> T unchecked(Call<T> call) {
        try {
            return call.call();
        } catch (DBException e) {
            throw new IllegalStateException(e.getMessage(), e);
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
