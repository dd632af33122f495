/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.server;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ListContainer;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKeyImpl;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroup;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClassConstants;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The servers of the host, kept in the device table. A server's property values are the rows of
 * prop_set_instance_prop_val under its bl_value_id. The stand-in reaches no agent.
 */
public class ServerService {

    public Server findById(Integer deviceId) throws BlException {
        return find("device_id = ?", deviceId);
    }

    /** The server of that name that is not decommissioned. */
    public Server findByName(String name) throws BlException {
        return find("upper(name) = upper(?) AND device_state_id <> " + Server.DECOMMISSIONED, name);
    }

    public SDeviceHeader findHeaderById(int deviceId) throws BlException {
        Server server = findById(deviceId);
        return new SDeviceHeader(server.getDeviceId(), server.getName());
    }

    /** The headers of the servers of the ids that exist, by id. */
    public Map<Integer, SDeviceHeader> findHeadersByIds(List<Integer> deviceIds) throws BlException {
        Map<Integer, SDeviceHeader> headers = new HashMap<>();
        for (int deviceId : deviceIds) {
            DBServiceImpl.query("SELECT device_id, name FROM device WHERE device_id = ?", rs -> headers.put(rs.getInt(1),
                    new SDeviceHeader(rs.getInt(1), rs.getString(2))), deviceId);
        }
        return headers;
    }

    public SDeviceHeader findHeaderByName(String name) throws BlException {
        Server server = findByName(name);
        return new SDeviceHeader(server.getDeviceId(), server.getName());
    }

    public boolean serverExists_api(String name) throws BlException {
        return !DBServiceImpl.query("SELECT device_id FROM device WHERE upper(name) = upper(?) AND device_state_id <> "
                + Server.DECOMMISSIONED, rs -> rs.getInt(1), name).isEmpty();
    }

    /** Enrols a server of that name and address unless one with the address exists. */
    public boolean addServerWithUniqueIP(String name, String ipAddress, boolean enroll) throws BlException {
        if (!DBServiceImpl.query("SELECT device_id FROM device WHERE ip_address = ? AND device_state_id <> " + Server.DECOMMISSIONED,
                rs -> rs.getInt(1), ipAddress).isEmpty()) {
            return false;
        }
        Server server = ServerFactory.createInstance();
        server.setName(name);
        server.ipAddress = ipAddress;
        if (enroll) {
            server.enroll();
        }
        create(server);
        return true;
    }

    /** The stand-in reaches no agent: asking one for the server's values always fails. */
    public void updatePropertyValuesFromAgent(Server server, boolean isNew, long timeout) throws HostInfoException {
        throw new HostInfoException("Could not connect to the agent on " + server.getName());
    }

    /** Writes the new server's row, its ACL (the creating role gets every server authorization) and its values. */
    public Server create(Server server) throws BlException {
        SecurityContext context = ServiceManager.getInstance().getSessionService().getCurrentSession().getSecurityContext();
        server.deviceId = DBServiceImpl.nextId("device_seq");
        server.blValueId = DBServiceImpl.nextId("bl_value_seq");
        int aclId = DBServiceImpl.nextId("bl_acl_seq");
        DBServiceImpl.update("INSERT INTO device (device_id, guid, name, description, ip_address, device_type_id, device_state_id,"
                + " agent_state_id, created_by_role_id, created_by_user_id, modified_by_role_id, modified_by_user_id, bl_acl_id,"
                + " bl_value_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", server.deviceId,
                "0x" + UUID.randomUUID().toString().replace("-", "").toUpperCase(), server.name, server.description,
                server.ipAddress, server instanceof AgentlessManagedObject ? 2 : 1, server.deviceState, server.agentState.getId(),
                context.getRoleId(), context.getUserId(), context.getRoleId(), context.getUserId(), aclId, server.blValueId);
        DBServiceImpl.update("INSERT INTO bl_ace (bl_acl_id, role_id, bl_auth_id) SELECT ?, ?, bl_auth_id FROM bl_auth"
                + " WHERE object_type_id = ?", aclId, context.getRoleId(), ModelTypeEnum.SERVER.getIntValue());
        writeValues(server);
        return server;
    }

    public Server update(Server server) throws BlException {
        SecurityContext context = ServiceManager.getInstance().getSessionService().getCurrentSession().getSecurityContext();
        DBServiceImpl.update("UPDATE device SET name = ?, description = ?, agent_state_id = ?, date_modified = CURRENT_TIMESTAMP(0),"
                + " modified_by_role_id = ?, modified_by_user_id = ? WHERE device_id = ?", server.name, server.description,
                server.agentState.getId(), context.getRoleId(), context.getUserId(), server.deviceId);
        writeValues(server);
        return server;
    }

    /** The servers of a server group (those a smart group's condition selects), decommissioned ones only when asked. */
    public ListContainer findAllHeadersByServerGroup(int groupId, boolean includeDecommissioned) throws BlException {
        if (ServiceService.getInstance().getGroupService().findById(groupId) instanceof SmartGroup) {
            List<SDeviceHeader> headers = new ArrayList<>();
            for (Object server : ServerFactory.findAllByServerGroup(new SBLGroupKeyImpl(groupId), includeDecommissioned).getList()) {
                if (includeDecommissioned || !((Server) server).isDecommisioned()) {
                    headers.add(new SDeviceHeader(((Server) server).getDeviceId(), ((Server) server).getName()));
                }
            }
            return new ListContainer(headers);
        }
        return new ListContainer(DBServiceImpl.query("SELECT d.device_id, d.name FROM blgroup_device g JOIN device d ON d.device_id = g.device_id"
                + " WHERE g.group_id = ?" + (includeDecommissioned ? "" : " AND d.device_state_id <> " + Server.DECOMMISSIONED)
                + " ORDER BY d.device_id", rs -> new SDeviceHeader(rs.getInt(1), rs.getString(2)), groupId));
    }

    /** The server of that name, the latest one when it was decommissioned. */
    public Server findByNameIncludingDecommissioned(String name) throws BlException {
        return find("device_id = (SELECT max(device_id) FROM device WHERE upper(name) = upper(?))", name);
    }

    /** Marks the server decommissioned; its row stays. */
    public void decommission(int deviceId) throws BlException {
        DBServiceImpl.update("UPDATE device SET device_state_id = ?, date_modified = CURRENT_TIMESTAMP(0) WHERE device_id = ?",
                Server.DECOMMISSIONED, deviceId);
    }

    private void writeValues(Server server) throws BlException {
        DBServiceImpl.update("DELETE FROM prop_set_instance_prop_val WHERE bl_value_id = ?", server.blValueId);
        for (Map.Entry<Property, BlValue> e : server.overridden.entrySet()) {
            int valueId = DBServiceImpl.nextId("bl_value_seq");
            int primitiveId = valueId;
            int typeId = e.getKey().getPropertyType().getDBKey().getDataTypeId();
            if (e.getKey().getPropertyType() instanceof EnumeratedDataType) {
                primitiveId = DBServiceImpl.nextId("bl_value_seq");
                DBServiceImpl.update("INSERT INTO enumerated_bl_value (bl_value_id, data_type_id, element_bl_value_id) VALUES (?, ?, ?)",
                        valueId, typeId, primitiveId);
                typeId = ((EnumeratedDataType) e.getKey().getPropertyType()).getElementType().getDBKey().getDataTypeId();
            }
            DBServiceImpl.update("INSERT INTO primitive_bl_value (bl_value_id, data_type_id, value) VALUES (?, ?, ?)", primitiveId,
                    typeId, e.getValue().getValueAsString());
            DBServiceImpl.update("INSERT INTO prop_set_instance_prop_val (bl_value_id, property_id, instance_value_id) VALUES (?, ?, ?)",
                    server.blValueId, e.getKey().getId(), valueId);
        }
    }

    private Server find(String where, Object key) throws BlException {
        List<Server> found = DBServiceImpl.query("SELECT device_id, bl_value_id, device_state_id, agent_state_id, device_type_id, name,"
                + " description, ip_address FROM device WHERE " + where + " ORDER BY device_id DESC", rs -> {
                    Server server = rs.getInt(5) == 2 ? new AgentlessManagedObject() : new Server();
                    server.deviceId = rs.getInt(1);
                    server.blValueId = rs.getInt(2);
                    server.deviceState = rs.getInt(3);
                    for (AgentStateEnum state : AgentStateEnum.values()) {
                        if (state.getId() == rs.getInt(4)) {
                            server.agentState = state;
                        }
                    }
                    server.name = rs.getString(6);
                    server.description = rs.getString(7);
                    server.ipAddress = rs.getString(8);
                    return server;
                }, key);
        if (found.isEmpty()) {
            throw new NotFoundException("Server " + key + " not found");
        }
        Server server = found.get(0);
        Map<String, Property> properties = ServiceService.getInstance().getPropertySetClassService()
                .findPropertySetClassByConstant(PropertySetClassConstants.SERVER).getPropertiesMap();
        List<Object[]> values = DBServiceImpl.query("SELECT psipv.property_id, COALESCE(ev.value, pv.value)"
                + " FROM prop_set_instance_prop_val psipv LEFT JOIN primitive_bl_value pv ON pv.bl_value_id = psipv.instance_value_id"
                + " LEFT JOIN enumerated_bl_value e ON e.bl_value_id = psipv.instance_value_id"
                + " LEFT JOIN primitive_bl_value ev ON ev.bl_value_id = e.element_bl_value_id"
                + " WHERE psipv.bl_value_id = ? ORDER BY psipv.property_id", rs -> new Object[] {rs.getInt(1), rs.getString(2)},
                server.blValueId);
        for (Object[] value : values) {
            for (Property property : properties.values()) {
                if (property.getId() == (Integer) value[0]) {
                    server.overridden.put(property, new BlValue(property.getPropertyType(), (String) value[1]));
                }
            }
        }
        return server;
    }
}
