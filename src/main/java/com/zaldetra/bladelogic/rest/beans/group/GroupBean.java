/*
 * Base class for the group beans returned over REST, holding id, name, path and an optional type.
 * Each constructor fills them from a different source: values passed in, a group service lookup by
 * id, or a JDBC row. Every constructor except the no-arg one calls the abstract getGroupPath, so
 * subclasses turn the id into a qualified path during construction. Lookup failures in groupName
 * surface as Spring ResponseStatusException runtime errors carrying an HTTP status.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.group.Group;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeGroupBean;
import com.fasterxml.jackson.annotation.JsonClassDescription;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * NON_NULL drops null properties from the JSON. For example, a bean built with the id-only
 * constructor has a null type, so no type key is written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "path" })
@JsonClassDescription("Test Desc")
@ApiModel(description = "Group of following ")
public abstract class GroupBean implements IGroupTypeBean,IGroupPath {

	protected Integer id;
	protected String groupPath;
	private IObjectTypeGroupBean type;
	private String name;

	
	public GroupBean(){
		
	}
	
	public GroupBean(Integer group_id, String group_name) throws SQLException, BlException {
		this.id = group_id;
		this.name = group_name;
		// getGroupPath runs before any subclass constructor body, so an override sees its own
		// fields still unset and must rely on the id alone.
		this.groupPath = getGroupPath(this.id);
	}
	
	public GroupBean(Integer group_id) throws SQLException, BlException {
		this.id = group_id;
		// A group id that the service cannot find makes this constructor throw a 404
		// ResponseStatusException instead of returning a bean.
		this.name = groupName(group_id);
		this.groupPath = getGroupPath(this.id);
	}

	public GroupBean(ResultSet aRIDbRow) throws SQLException, BlException {
		// Expects columns group_id and name. JDBC getInt returns 0 when group_id is SQL NULL, and
		// that 0 is what the path lookup then receives.
		this.id = aRIDbRow.getInt("group_id");
		this.name = aRIDbRow.getString("name");
		this.groupPath = getGroupPath(this.id);
	}
	
	public GroupBean(Integer group_id, IObjectTypeGroupBean type) throws SQLException, BlException {
		this.id = group_id;
		this.name = groupName(group_id);
		this.groupPath = getGroupPath(this.id);
		// Only this constructor sets type. The others leave it null until setType is called.
		this.type = type;
	}


	// Receives the id from every non-default constructor and returns the stored path;
	// implementations pass their own object type number to the group factory.
	protected abstract String getGroupPath(int group_id) throws BlException;
		
	// NotFoundException is caught first, so a missing group maps to 404 and any other BlException
	// maps to 500, each keeping the original exception as the cause.
	private String groupName(Integer grpid){
		String groupName = null;
		try {
			Group grp =ServiceService.getInstance()
					.getGroupService()
					.findById(grpid);
			groupName = grp.getName();
			
		}catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,
					e.getMessage(), e);
		}
		catch (BlException e) {
			throw new ResponseStatusException(
					HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
		return groupName;
	}
	
	@Override
	public Integer getGroupId() {
		return id;
	}

	@Override
	public void setGroupId(Integer id) {
		this.id = id;
	}
	
	@Override
	public String getName(){
		return this.name;
	}
	
	public void setName(String name){
		this.name = name;
	}


	@Override
	public String getPath() { 
		return this.groupPath;
	}
	
	// Replaces the computed path as is, with no check that it matches the current id.
	@Override
	public void setPath(String path){
		this.groupPath = path;
	}


	@Override
	public IObjectTypeGroupBean getType(){
		return type;
	}
	
	public void setType( IObjectTypeGroupBean type){
		this.type = type;
	}
	
}
