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

    /** The groups of the model type directly inside the group. */
    public List<Group> findAllByParentGroup(int modelType, int groupId) throws BlException {
        return query(COLUMNS + "WHERE parent_group_id = ? AND group_type_id = ? ORDER BY name, group_id", groupId, GroupImpl.modelType2DBType(modelType));
    }

    /** The group at the path, made with the groups missing on the way. */
    public Group createGroupPath(int modelType, String path) throws BlException {
        Group group = findRootGroup(modelType);
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                try {
                    group = getGroupByParentAndName(modelType, group, name);
                } catch (NotFoundException e) {
                    Group child = GroupFactory.getInstance().createInstance(modelType);
                    child.setName(name);
                    child.setParentGroupId(group.getGroupId());
                    group = create(child);
                }
            }
        }
        return group;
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
        int id = DBServiceImpl.nextId("blgroup_seq");
        DBServiceImpl.update("INSERT INTO blgroup (group_id, name, description, parent_group_id, group_type_id) VALUES (?, ?, ?, ?, ?)",
                id, group.getName(), group.getDescription(), group.getParentGroupId(), group.getGroupTypeId());
        if (group instanceof SmartGroup) {
            saveCondition(id, ((SmartGroup) group).getCondition());
        }
        return findById(id);
    }

    public Group update(Group group) throws BlException {
        DBServiceImpl.update("UPDATE blgroup SET name = ?, description = ?, parent_group_id = ? WHERE group_id = ?", group.getName(),
                group.getDescription(), group.getParentGroupId(), group.getGroupId());
        return group;
    }

    /** The static group type whose tree holds groups of the model type (smart groups and catalogs live in it too). */
    private static int staticModelType(int modelType) {
        switch (modelType) {
            case 5007: return 5003;
            case 5006: return 5005;
            case 5012: case 5020: case 5022: case 7035: case 7042: case 7045: return 5001;
            case 5015: return 5014;
            case 5016: return 5008;
            default: return modelType;
        }
    }

    private void saveCondition(int groupId, Condition condition) throws BlException {
        List<Condition> parts = List.of(condition);
        if (condition instanceof NAryCondition) {
            parts = ((NAryCondition) condition).getConditions();
            DBServiceImpl.update("UPDATE blgroup SET is_match_all = ? WHERE group_id = ?",
                    ((NAryCondition) condition).getOperator() == Operator.BOOLEAN_AND ? 1 : 0, groupId);
        }
        for (int i = 0; i < parts.size(); i++) {
            PropertyCondition part = (PropertyCondition) parts.get(i);
            DBServiceImpl.update("INSERT INTO smart_group_condition (group_id, ordinal, property_name, operator, value) VALUES (?, ?, ?, ?, ?)",
                    groupId, i, part.getPropertyName(), part.getOperator().name(), part.getValue());
        }
    }

    private List<Group> query(String sql, Object... values) throws BlException {
        List<Object[]> rows = DBServiceImpl.query(sql, rs -> new Object[] { rs.getInt("group_id"), rs.getString("name"),
                rs.getString("description"), rs.getInt("parent_group_id"), rs.getInt("group_type_id"), rs.getInt("is_match_all") }, values);
        List<Group> groups = new ArrayList<>();
        for (Object[] row : rows) {
            GroupImpl group = (GroupImpl) GroupFactory.getInstance().createInstance(GroupImpl.dbType2ModelType((Integer) row[4]));
            group.setGroupId((Integer) row[0]);
            group.setName((String) row[1]);
            group.setDescription((String) row[2]);
            group.setParentGroupId((Integer) row[3]);
            if (group instanceof SmartGroup) {
                List<Condition> parts = DBServiceImpl.query("SELECT property_name, operator, value FROM smart_group_condition"
                        + " WHERE group_id = ? ORDER BY ordinal", rs -> new PropertyCondition(rs.getString(1),
                                Operator.valueOf(rs.getString(2)), rs.getString(3)), group.getGroupId());
                ((SmartGroup) group).setCondition(new NAryCondition((Integer) row[5] == 1 ? Operator.BOOLEAN_AND : Operator.BOOLEAN_OR, parts));
            }
            groups.add(group);
        }
        return groups;
    }
}
