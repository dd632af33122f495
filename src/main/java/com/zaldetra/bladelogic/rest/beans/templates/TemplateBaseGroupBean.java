/*
 * Builds a group's JSON view from a group id alone. It asks the group service for the group name
 * and the group factory for the qualified path. Both lookups run inside the constructor, so each
 * instance costs two service calls.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class TemplateBaseGroupBean implements ITemplateBaseGroup {
	private String name;
	private Integer id;
	private String path;

	public TemplateBaseGroupBean() {
	}

	public TemplateBaseGroupBean(ResultSet rs, Integer groupId)
			throws SQLException, BlRemoteException, BlException {
		this.id = groupId;
		// Passes the fixed constant 5008 together with the id, and the qualified name returned
		// becomes the path.
		this.path = GroupFactory.getInstance().getQualifiedGroupName(5008, groupId);
		name = groupName(groupId);
	}

	/**
	 * Makes the same lookups as the result-set constructor, but fetches the name before the path.
	 * A missing group therefore fails in groupName before the factory is called.
	 */
	public TemplateBaseGroupBean(Integer groupId)
			throws SQLException, BlRemoteException, BlException {
		this.id = groupId;
		name = groupName(groupId);
		this.path = GroupFactory.getInstance().getQualifiedGroupName(5008, groupId);
	}

	/**
	 * Finds the group by id and returns its name. A NotFoundException becomes a 404 and any other
	 * BlException a 500, each thrown as a ResponseStatusException carrying the cause.
	 */
	private String groupName(Integer groupId){
		String groupName = null;
		try {
			Group group = ServiceService.getInstance().getGroupService().findById(groupId);
			groupName = group.getName();
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
		return groupName;
	}
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String path) {
		this.path = path;
	}

}
