/*
 * Access control entry that pairs a role with an authorization, each held as an ID and a name. It
 * is filled in one of three ways: empty and then through setters, which is the class IBlAce names
 * for Jackson deserialization; from the current row of a JDBC result set; or from a BlAce model
 * object, with both names looked up through services.
 */
package com.zaldetra.bladelogic.rest.beans.rbac;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.rbac.BlAce;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.sql.ResultSet;
import java.sql.SQLException;

public class BlAceBean implements IBlAce {
    private Integer roleId;
    private Integer authorizationId;
    private String roleName;
    private String authorizationName;

    public BlAceBean() {
    }

    /**
     * Reads only the row the cursor is on, so the caller must position it first; getInt returns 0
     * for SQL NULL, so a missing ID becomes 0 rather than null.
     */
    public BlAceBean(ResultSet resultSet) throws SQLException {        
        this.roleId = resultSet.getInt("role_id");
        this.roleName = resultSet.getString("role_name");
        this.authorizationId = resultSet.getInt("bl_auth_id");
        this.authorizationName = resultSet.getString("authorization_name");
    }
    
    /**
     * Makes two service calls through the ServiceService singleton: one for the role name by ID,
     * and one for the authorization record, whose name is kept; a lookup failure surfaces as one
     * of the declared exceptions.
     */
    public BlAceBean(final BlAce blAce) throws BlRemoteException, NotFoundException, BlException {
        this.roleId = blAce.getRoleId();
        roleName = ServiceService.getInstance().getRBACRoleService().findRoleNameById(roleId);
        this.authorizationId = blAce.getBlAuthId();
        authorizationName = ServiceService.getInstance().getAuthorizationService().findById(authorizationId).getName();
    }

    @Override
    public Integer getRoleId() {
        return roleId;
    }

    @Override
    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    
    @Override
    public Integer getAuthorizationId() {
        return this.authorizationId;
    }
  
    @Override
    @JsonProperty("authorization_id")
    public void setAuthorizationId(Integer id) {
        this.authorizationId = id;        
    }

    
    
    @Override
    public String getRoleName() {
        return roleName;
    }

    @Override
    public String getAuthorizatioName() {
        return authorizationName;
    }
    
    @Override
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    @JsonIgnore
    public void setAuthorizationId(String authorizationName) {
        this.authorizationName = authorizationName;
    }

}
