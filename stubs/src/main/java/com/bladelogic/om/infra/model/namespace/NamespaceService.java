/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.namespace;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SDeviceModelKeyImpl;
import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.generic.PagingSpec;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroup;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The children of a group: for a static group, the groups inside it and then its members; for a
 * smart group, the objects its condition selects.
 */
public class NamespaceService {
    /** Static server groups hold the servers put in them (blgroup_device). */
    private static final String SERVER_MEMBERS = "SELECT d.device_id, d.name FROM blgroup_device m JOIN device d ON d.device_id = m.device_id WHERE m.group_id = ? ORDER BY d.name, d.device_id";
    /** The servers a server smart group's condition is tested on, with their property values. */
    private static final String SERVERS = "SELECT d.device_id, d.name FROM device d ORDER BY d.name, d.device_id";

    /** The condition that selects the children of a group. */
    public static class ChildrenCondition implements Condition {
        private final ClassInstance<Property> parent;

        ChildrenCondition(ClassInstance<Property> parent) { this.parent = parent; }

        public ClassInstance<Property> getParent() { return parent; }

        @Override
        public boolean matches(Map<String, String> values) { throw new UnsupportedOperationException(); }
    }

    private static class Member extends BlModelObjectImpl {
        private final DBKey key;
        private final int type;
        private final String name;

        Member(DBKey key, int type, String name) {
            this.key = key;
            this.type = type;
            this.name = name;
        }

        public DBKey getDBKey() { return key; }

        public int getType() { return type; }

        public String getName() { return name; }
    }

    public Condition getChildrenCondition(ClassInstance<Property> parent, Object classFilter) {
        return new ChildrenCondition(parent);
    }

    public List<? extends ClassInstance<Property>> getChildren(ClassInstance<Property> parent, Object classFilter, Object sortSpec,
            PagingSpec paging, Object options) throws BlException {
        Group group = (Group) parent;
        List<BlModelObjectImpl> children = new ArrayList<>();
        if (group instanceof SmartGroup) {
            for (Map<String, String> candidate : candidates(group.getType())) {
                if (((SmartGroup) group).getCondition().matches(candidate)) {
                    children.add(member(group.getType(), candidate));
                }
            }
        } else {
            for (Group child : ServiceService.getInstance().getGroupService().findChildren(group.getGroupId())) {
                children.add((BlModelObjectImpl) child);
            }
            if (group.getGroupTypeId() == 1) {
                for (Map<String, String> row : rows(SERVER_MEMBERS, group.getGroupId())) {
                    children.add(member(5007, row));
                }
            }
        }
        if (paging == null) {
            return children;
        }
        int from = Math.min(paging.getFirstResult(), children.size());
        return children.subList(from, Math.min(children.size(), from + paging.getMaxResults()));
    }

    /** The objects a smart group of the type selects from, each as its property values. */
    private List<Map<String, String>> candidates(int smartModelType) throws BlException {
        switch (smartModelType) {
            case 5007:
                return rows(SERVERS);
            default:
                return new ArrayList<>();
        }
    }

    private static BlModelObjectImpl member(int smartModelType, Map<String, String> row) {
        switch (smartModelType) {
            case 5007:
                return new Member(new SDeviceModelKeyImpl(Integer.parseInt(row.get("device_id"))), 5004, row.get("name"));
            default:
                throw new IllegalArgumentException("No members of type " + smartModelType);
        }
    }

    /** The rows of the query, each as its values by upper-case and lower-case column label. */
    private static List<Map<String, String>> rows(String sql, Object... values) throws BlException {
        List<Map<String, String>> rows = new ArrayList<>();
        try (Connection c = DBServiceImpl.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Map<String, String> row = new HashMap<>();
                    for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                        row.put(rs.getMetaData().getColumnLabel(i).toLowerCase(), rs.getString(i));
                        row.put(rs.getMetaData().getColumnLabel(i).toUpperCase(), rs.getString(i));
                    }
                    rows.add(row);
                }
            }
        } catch (SQLException e) {
            throw new BlException(e);
        }
        return rows;
    }
}
