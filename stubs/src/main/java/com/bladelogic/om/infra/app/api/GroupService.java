/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.condition.Operator;
import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.condition.expression.NAryCondition;
import com.bladelogic.om.infra.model.condition.expression.PropertyCondition;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.group.GroupImpl;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's groups, kept in the blgroup table; a smart group's condition is in smart_group_condition
 * (its rows joined by AND when is_match_all is 1, else by OR). Paths name the groups below the root
 * of their type: "/A/B"; the root's path is "/".
 */
public class GroupService {
    private static final String COLUMNS = "SELECT group_id, name, description, parent_group_id, group_type_id, is_match_all FROM blgroup ";

    public Group findById(Integer groupId) throws BlException {
        List<Group> found = query(COLUMNS + "WHERE group_id = ?", groupId);
        if (found.isEmpty()) {
            throw new NotFoundException("Group with id " + groupId + " not found.");
        }
        return found.get(0);
    }

    public Group findByTypeAndId(int modelType, Integer groupId) throws BlException {
        Group group = findById(groupId);
        if (group.getType() != modelType) {
            throw new NotFoundException("Group with id " + groupId + " and type " + modelType + " not found.");
        }
        return group;
    }

    public Group findRootGroup(int modelType) throws BlException {
        List<Group> found = query(COLUMNS + "WHERE parent_group_id = 0 AND group_type_id = ?", GroupImpl.modelType2DBType(modelType));
        if (found.isEmpty()) {
            throw new NotFoundException("No root group of type " + modelType + ".");
        }
        return found.get(0);
    }

    /** The groups directly inside the group, by name. */
    public List<Group> findChildren(int groupId) throws BlException {
        return query(COLUMNS + "WHERE parent_group_id = ? ORDER BY name, group_id", groupId);
    }

    public Group getGroupByQualifiedName(int modelType, String path) throws BlException {
        Group group = findRootGroup(staticModelType(modelType));
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                group = getGroupByParentAndName(modelType, group, name);
            }
        }
        if (group.getType() != modelType) {
            throw new NotFoundException("Group " + path + " not found.");
        }
        return group;
    }

    public Group getGroupByParentAndName(int modelType, String parentPath, String name) throws BlException {
        return getGroupByParentAndName(modelType, getGroupByQualifiedName(staticModelType(modelType), parentPath), name);
    }

    private Group getGroupByParentAndName(int modelType, Group parent, String name) throws BlException {
        int staticType = staticModelType(modelType);
        for (Group child : findChildren(parent.getGroupId())) {
            if (child.getName().equals(name) && (child.getType() == modelType || child.getType() == staticType)) {
                return child;
            }
        }
        throw new NotFoundException("Group " + name + " not found in group " + parent.getGroupId() + ".");
    }

    public String getStringPathToGroup(int groupId) throws BlException {
        Group group = findById(groupId);
        String path = "";
        while (group.getParentGroupId() != 0) {
            path = "/" + group.getName() + path;
            group = findById(group.getParentGroupId());
        }
        return path.isEmpty() ? "/" : path;
    }

    public Group create(Group group) throws BlException {
        int id;
        try (Connection c = DBServiceImpl.getConnection(); ResultSet rs = c.createStatement().executeQuery("SELECT NEXT VALUE FOR blgroup_seq")) {
            rs.next();
            id = rs.getInt(1);
        } catch (SQLException e) {
            throw new BlException(e);
        }
        update("INSERT INTO blgroup (group_id, name, description, parent_group_id, group_type_id, is_match_all) "
                + "VALUES (?, ?, ?, ?, ?, ?)", id, group.getName(), group.getDescription(),
                group.getParentGroupId(), group.getGroupTypeId(), 1);
        if (group instanceof SmartGroup) {
            saveCondition(id, ((SmartGroup) group).getCondition());
        }
        return findById(id);
    }

    public Group update(Group group) throws BlException {
        update("UPDATE blgroup SET name = ?, description = ?, parent_group_id = ? WHERE group_id = ?", group.getName(),
                group.getDescription(), group.getParentGroupId(), group.getGroupId());
        return group;
    }

    /** The static group type whose tree holds groups of the model type (smart groups live in it too). */
    private static int staticModelType(int modelType) {
        switch (modelType) {
            case 5007: return 5003;
            case 5006: return 5005;
            case 5012: return 5001;
            case 5015: return 5014;
            case 5016: return 5008;
            default: return modelType;
        }
    }

    private void saveCondition(int groupId, Condition condition) throws BlException {
        List<Condition> parts = List.of(condition);
        if (condition instanceof NAryCondition) {
            parts = ((NAryCondition) condition).getConditions();
            update("UPDATE blgroup SET is_match_all = ? WHERE group_id = ?",
                    ((NAryCondition) condition).getOperator() == Operator.BOOLEAN_AND ? 1 : 0, groupId);
        }
        for (int i = 0; i < parts.size(); i++) {
            PropertyCondition part = (PropertyCondition) parts.get(i);
            update("INSERT INTO smart_group_condition (group_id, ordinal, property_name, operator, value) VALUES (?, ?, ?, ?, ?)",
                    groupId, i, part.getPropertyName(), part.getOperator().name(), part.getValue());
        }
    }

    private List<Group> query(String sql, Object... values) throws BlException {
        List<Group> groups = new ArrayList<>();
        try (Connection c = DBServiceImpl.getConnection(); PreparedStatement ps = prepare(c, sql, values); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                GroupImpl group = (GroupImpl) GroupFactory.getInstance().createInstance(GroupImpl.dbType2ModelType(rs.getInt("group_type_id")));
                group.setGroupId(rs.getInt("group_id"));
                group.setName(rs.getString("name"));
                group.setDescription(rs.getString("description"));
                group.setParentGroupId(rs.getInt("parent_group_id"));
                if (group instanceof SmartGroup) {
                    ((SmartGroup) group).setCondition(loadCondition(c, group.getGroupId(), rs.getInt("is_match_all") == 1));
                }
                groups.add(group);
            }
        } catch (SQLException e) {
            throw new BlException(e);
        }
        return groups;
    }

    private Condition loadCondition(Connection c, int groupId, boolean matchAll) throws SQLException {
        List<Condition> parts = new ArrayList<>();
        try (PreparedStatement ps = prepare(c, "SELECT property_name, operator, value FROM smart_group_condition WHERE group_id = ? ORDER BY ordinal", groupId);
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                parts.add(new PropertyCondition(rs.getString(1), Operator.valueOf(rs.getString(2)), rs.getString(3)));
            }
        }
        return new NAryCondition(matchAll ? Operator.BOOLEAN_AND : Operator.BOOLEAN_OR, parts);
    }

    private void update(String sql, Object... values) throws BlException {
        try (Connection c = DBServiceImpl.getConnection(); PreparedStatement ps = prepare(c, sql, values)) {
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new BlException(e);
        }
    }

    private static PreparedStatement prepare(Connection c, String sql, Object... values) throws SQLException {
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
        return ps;
    }
}
