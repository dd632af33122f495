/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.namespace;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SDeviceModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SJobModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.STemplateModelKeyImpl;
import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.generic.PagingSpec;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroup;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The children of a group: for a static group, the groups inside it and then its members (the servers
 * put in a server group, the jobs, latest depot objects or templates of a job, depot or template group); for a
 * smart group, the objects its condition selects, each tested on its property values (its columns by
 * upper-case name and, for servers, its overridden properties by name).
 */
public class NamespaceService {
    private static final String SERVERS = "SELECT d.* FROM device d WHERE d.device_state_id <> 100";
    private static final String DEPOT_OBJECTS = "SELECT o.* FROM depot_object o WHERE o.is_latest_version = 1 AND o.is_deleted = 0";
    private static final String JOBS = "SELECT j.* FROM job j";
    private static final String TEMPLATES = "SELECT t.* FROM template t WHERE t.is_latest_version = 1";
    private static final String SERVER_VALUES = "SELECT p.name, COALESCE(ev.value, pv.value) FROM prop_set_instance_prop_val v"
            + " JOIN property p ON p.property_id = v.property_id LEFT JOIN primitive_bl_value pv ON pv.bl_value_id = v.instance_value_id"
            + " LEFT JOIN enumerated_bl_value e ON e.bl_value_id = v.instance_value_id"
            + " LEFT JOIN primitive_bl_value ev ON ev.bl_value_id = e.element_bl_value_id WHERE v.bl_value_id = ?";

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
            for (Map<String, String> candidate : candidates(group)) {
                if (((SmartGroup) group).getCondition().matches(candidate)) {
                    children.add(member(group.getType(), candidate));
                }
            }
        } else {
            for (Group child : ServiceService.getInstance().getGroupService().findChildren(group.getGroupId())) {
                children.add((BlModelObjectImpl) child);
            }
            switch (group.getGroupTypeId()) {
                case 1:
                    rows(SERVERS + " AND d.device_id IN (SELECT device_id FROM blgroup_device WHERE group_id = ?) ORDER BY d.name",
                            group.getGroupId()).forEach(row -> children.add(member(5007, row)));
                    break;
                case 2:
                    rows(DEPOT_OBJECTS + " AND o.group_id = ? ORDER BY o.name", group.getGroupId()).forEach(row -> children.add(member(5012, row)));
                    break;
                case 4:
                    rows(JOBS + " WHERE j.group_id = ? ORDER BY j.name", group.getGroupId()).forEach(row -> children.add(member(5006, row)));
                    break;
                case 7:
                    rows(TEMPLATES + " AND t.group_id = ? ORDER BY t.name", group.getGroupId()).forEach(row -> children.add(member(5016, row)));
                    break;
                default:
                    break;
            }
        }
        if (paging == null) {
            return children;
        }
        int from = Math.min(paging.getFirstResult(), children.size());
        return children.subList(from, Math.min(children.size(), from + paging.getMaxResults()));
    }

    /** The objects a smart group selects from: servers, jobs, depot objects, templates, or the patches of its catalog. */
    private List<Map<String, String>> candidates(Group group) throws BlException {
        switch (group.getType()) {
            case 5007:
                List<Map<String, String>> servers = rows(SERVERS + " ORDER BY d.name");
                for (Map<String, String> server : servers) {
                    DBServiceImpl.query(SERVER_VALUES, rs -> server.put(rs.getString(1), rs.getString(2)), Integer.valueOf(server.get("BL_VALUE_ID")));
                }
                return servers;
            case 5006:
                return rows(JOBS + " ORDER BY j.name");
            case 5012:
                return rows(DEPOT_OBJECTS + " ORDER BY o.name");
            case 5016:
                return rows(TEMPLATES + " ORDER BY t.name");
            case 5017: case 5018: case 5019: case 5024: case 5046: case 5049: case 5065:
                return rows(DEPOT_OBJECTS + " AND o.group_id = ? ORDER BY o.name", group.getParentGroupId());
            default:
                return new ArrayList<>();
        }
    }

    /** The member of a smart group of the type (or of the static group holding such objects) that the row is. */
    private static BlModelObjectImpl member(int smartModelType, Map<String, String> row) {
        switch (smartModelType) {
            case 5007:
                return new Member(new SDeviceModelKeyImpl(Integer.parseInt(row.get("DEVICE_ID"))), 5004, row.get("NAME"));
            case 5006:
                return new Member(new SJobModelKeyImpl(Integer.parseInt(row.get("JOB_ID")), Integer.parseInt(row.get("JOB_VERSION_ID"))),
                        Integer.parseInt(row.get("OBJECT_TYPE_ID")), row.get("NAME"));
            case 5016:
                return new Member(new STemplateModelKeyImpl(Integer.parseInt(row.get("TEMPLATE_ID")), Integer.parseInt(row.get("TEMPLATE_VERSION_ID"))),
                        5009, row.get("NAME"));
            default:
                return new Member(new SDepotObjectModelKeyImpl(Integer.parseInt(row.get("DEPOT_OBJECT_ID")), Integer.parseInt(row.get("DEPOT_OBJECT_VERSION_ID"))),
                        Integer.parseInt(row.get("OBJECT_TYPE_ID")), row.get("NAME"));
        }
    }

    /** The rows of the query, each as its values by upper-case column name. */
    private static List<Map<String, String>> rows(String sql, Object... values) throws BlException {
        return DBServiceImpl.query(sql, rs -> {
            Map<String, String> row = new HashMap<>();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                row.put(rs.getMetaData().getColumnLabel(i).toUpperCase(), rs.getString(i));
            }
            return row;
        }, values);
    }
}
