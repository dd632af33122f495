/*
 * Builds the reference view of a template, either empty for Jackson or from the current row of a
 * JDBC result set. From the row it reads the id, version and name. When a group id is present, it
 * resolves the group through TemplateBaseGroupBean.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class TemplateBaseBean implements ITemplateReference{
	
	private Integer templateId;
	private Integer versionId;
	private String name;
	private ITemplateBaseGroup templateGroup = null;

	public TemplateBaseBean() { }

	/**
	 * Reads only the row the caller has already positioned the cursor on. The id and version come
	 * from getInt, so a NULL column yields 0.
	 */
	public TemplateBaseBean(ResultSet rs) throws SQLException, BlRemoteException, BlException {
		this.templateId = rs.getInt("template_id");
		this.versionId = rs.getInt("template_version_id");
		this.name = rs.getString("name");
        Integer groupId = rs.getInt("group_id");
        // wasNull must come directly after the getInt for group_id. It turns the 0 that getInt
        // returns for SQL NULL into null, so no group lookup is made.
        if (rs.wasNull()) groupId = null;
        
        if (null != groupId) 
        {
            try { 
            	templateGroup = new TemplateBaseGroupBean(rs,groupId);
            } catch(Exception e) {
                // Any failure while building the group, including a status exception raised by the
                // group lookup, is rethrown as a 500 that keeps the original message and cause.
                throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);            
            }
        }
	}

	@Override
	public Integer getId()
	{
		return templateId;
	}
	
	
	@Override
	public Integer getVersionId()
	{
		return versionId;
	}
	
	@Override
	public ITemplateBaseGroup getGroup()
	{
		return templateGroup;
	}
	
	@Override
	public String getName()
	{
		return name;
	}
	@Override
	public void setId(Integer templateId) {
		this.templateId = templateId;
		
	}
	@Override
	public void setVersionId(Integer versionId) {
		this.versionId = versionId;
		
	}
	@Override
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public void setGroup(ITemplateBaseGroup templateGroup) {
		this.templateGroup = templateGroup;
		
	}
	
}
