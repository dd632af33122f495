/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.server;

import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.base.keys.SDeviceKey;
import com.bladelogic.om.infra.model.base.keys.SDeviceModelKeyImpl;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A server of the host: a row of the device table with the values it overrides. */
public class Server extends BlModelObjectImpl {
    static final int ENROLLED = 50;
    static final int DECOMMISSIONED = 100;

    int deviceId;
    int blValueId;
    int deviceState;
    String name;
    String description;
    String ipAddress;
    AgentStateEnum agentState = AgentStateEnum.NOT_INSTALLED;
    final Map<Property, BlValue> overridden = new LinkedHashMap<>();

    public int getDeviceId() { return deviceId; }

    public SDeviceKey getDBKey() { return new SDeviceModelKeyImpl(deviceId); }

    public int getType() { return ModelTypeEnum.SERVER.getIntValue(); }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setDescription(String description) { this.description = description; }

    public String getIPAddress() { return ipAddress; }

    public void enroll() { deviceState = ENROLLED; }

    public boolean isDecommisioned() { return deviceState == DECOMMISSIONED; }

    /** The name of the server's operating system ("Unknown" when the host knows none). */
    public BlValue getOSEnumeratedBlValue() {
        List<String> os = JobStore.query("SELECT o.name FROM device d JOIN os o ON o.os_id = d.os_id WHERE d.device_id = ?",
                rs -> rs.getString(1), deviceId);
        return new BlValue(PrimitiveDataType.STRING, os.isEmpty() ? "Unknown" : os.get(0));
    }

    public ServerStateEnum getServerState() { return isDecommisioned() ? ServerStateEnum.DECOMMISIONED : ServerStateEnum.ENROLLED; }

    public void setAgentState(AgentStateEnum agentState) { this.agentState = agentState; }

    public void setOverriddenValue(Property property, BlValue value) { overridden.put(property, value); }

    public List<Property> getOverriddenProperties() { return new ArrayList<>(overridden.keySet()); }

    public String getPropertyValueAsString(String propertyName) {
        for (Map.Entry<Property, BlValue> e : overridden.entrySet()) {
            if (e.getKey().getName().equals(propertyName)) {
                return e.getValue().getValueAsString();
            }
        }
        return null;
    }
}
