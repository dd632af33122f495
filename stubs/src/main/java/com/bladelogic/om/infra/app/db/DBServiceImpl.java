/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.db;

import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.h2.jdbcx.JdbcConnectionPool;
import org.h2.tools.RunScript;

/**
 * The host's database: an in-memory H2 database, made at first use from host-schema.sql and
 * host-data.sql on the classpath, then the SQL file that the setting host.extra.sql names.
 */
public class DBServiceImpl {
    private static final Pattern NAMES = Pattern.compile("\\s*(null|[A-Za-z_][\\w ]*(,\\s*[A-Za-z_][\\w ]*)*)\\s*");
    private static JdbcConnectionPool pool;

    public static synchronized Connection getConnection() throws SQLException {
        if (pool == null) {
            JdbcConnectionPool created = JdbcConnectionPool.create("jdbc:h2:mem:host;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE", "sa", "");
            created.setMaxConnections(64);
            try (Connection c = created.getConnection()) {
                runResource(c, "/host-schema.sql");
                runResource(c, "/host-data.sql");
                String extra = BlManager.getInstance().getSetting("host.extra.sql", "");
                if (!extra.isEmpty()) {
                    try (Reader r = Files.newBufferedReader(Paths.get(extra), StandardCharsets.UTF_8)) {
                        RunScript.execute(c, r);
                    }
                }
            } catch (IOException e) {
                throw new SQLException(e);
            }
            pool = created;
        }
        return pool.getConnection();
    }

    /** The pool of connections to the host's database, made at first use. */
    public static synchronized JdbcConnectionPool getPool() throws SQLException {
        getConnection().close();
        return pool;
    }

    public static String getDatabaseVersion() {
        return getSystemProperty("DatabaseVersion");
    }

    /** A row of the system_property table; null when there is none. */
    public static String getSystemProperty(String name) {
        return single("SELECT value FROM system_property WHERE name = ?", name);
    }

    private static void runResource(Connection c, String name) throws SQLException, IOException {
        try (InputStream in = DBServiceImpl.class.getResourceAsStream(name)) {
            RunScript.execute(c, new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /** Runs "SQL;NAME,NAME": each named value of params is bound, in order, to the next "?". */
    public static ResultSet executeSQLString(String sql, SPrimitiveHashMap params) throws DBException {
        PreparedStatement ps = prepare(sql, params);
        try {
            return ps.execute() ? ps.getResultSet() : holdCount(ps);
        } catch (SQLException e) {
            close(ps);
            throw new DBException(e.getMessage() + " [" + sql + "]", e);
        }
    }

    public static ResultSet executeSQLString(String sql) throws DBException {
        return executeSQLString(sql, new SPrimitiveHashMap());
    }

    public static ResultSet executeSqlStringNoUpdate(String sql, SPrimitiveHashMap params) throws DBException {
        return executeSQLString(sql, params);
    }

    /** Runs an update and answers the number of rows it changed. */
    public static int executeUpdate(String sql, SPrimitiveHashMap params) throws DBException {
        PreparedStatement ps = prepare(sql, params);
        try {
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new DBException(e.getMessage() + " [" + sql + "]", e);
        } finally {
            close(ps);
        }
    }

    /** The stand-in's own reads: runs sql with the values bound in order and maps each row. */
    public static <T> List<T> query(String sql, RowMapper<T> mapper, Object... values) throws DBException {
        ResultSet rs = executeSQLString(sql + names(values), params(values));
        try {
            List<T> rows = new ArrayList<>();
            while (rs.next()) {
                rows.add(mapper.map(rs));
            }
            return rows;
        } catch (SQLException e) {
            throw new DBException(e.getMessage() + " [" + sql + "]", e);
        } finally {
            cleanupResources(rs);
        }
    }

    /** The stand-in's own writes, with the values bound in order. */
    public static int update(String sql, Object... values) throws DBException {
        return executeUpdate(sql + names(values), params(values));
    }

    public static int nextId(String sequence) throws DBException {
        return query("SELECT NEXT VALUE FOR " + sequence, rs -> rs.getInt(1)).get(0);
    }

    private static String names(Object[] values) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            names.append(i == 0 ? ";" : ",").append('P').append(i);
        }
        return names.toString();
    }

    private static SPrimitiveHashMap params(Object[] values) {
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        for (int i = 0; i < values.length; i++) {
            params.put("P" + i, values[i]);
        }
        return params;
    }

    public interface RowMapper<T> {
        T map(ResultSet rs) throws SQLException;
    }

    /** Host queries by name; the stand-in keeps them in its sql_map table. */
    public static String getQuery(String name) {
        return single("SELECT query_text FROM sql_map WHERE name = ?", name);
    }

    private static String single(String sql, String name) {
        try {
            List<String> found = query(sql, rs -> rs.getString(1), name);
            return found.isEmpty() ? null : found.get(0);
        } catch (DBException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void cleanupResources(ResultSet rs) {
        if (rs == null) {
            return;
        }
        try {
            close(rs.getStatement());
        } catch (SQLException e) {
            // already closed
        }
    }

    private static ResultSet holdCount(PreparedStatement ps) throws SQLException {
        ResultSet keys = ps.getGeneratedKeys();
        return keys;
    }

    private static PreparedStatement prepare(String sql, SPrimitiveHashMap params) throws DBException {
        String text = sql;
        String[] names = new String[0];
        int cut = sql.lastIndexOf(';');
        if (cut >= 0 && NAMES.matcher(sql.substring(cut + 1)).matches()) {
            text = sql.substring(0, cut);
            String list = sql.substring(cut + 1).trim();
            names = "null".equals(list) ? names : list.split(",");
        }
        Connection c = null;
        try {
            c = getConnection();
            PreparedStatement ps = c.prepareStatement(text, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < names.length; i++) {
                Object value = params == null ? null : params.get(names[i].trim());
                if (value instanceof ImmutableDate) {
                    value = new Timestamp(((ImmutableDate) value).getTime());
                } else if (value instanceof java.util.Date && !(value instanceof Timestamp)) {
                    value = new Timestamp(((java.util.Date) value).getTime());
                }
                ps.setObject(i + 1, value);
            }
            return ps;
        } catch (SQLException e) {
            if (c != null) {
                try {
                    c.close();
                } catch (SQLException ignored) {
                    // nothing more to release
                }
            }
            throw new DBException(e.getMessage() + " [" + sql + "]", e);
        }
    }

    private static void close(Statement st) {
        if (st == null) {
            return;
        }
        try {
            Connection c = st.getConnection();
            st.close();
            c.close();
        } catch (SQLException e) {
            // already closed
        }
    }
}
