/*
 * Creates a group view for a group id. A SQLException becomes a 500 ResponseStatusException, while
 * a BlException passes up to the caller.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import com.bladelogic.om.infra.mfw.util.BlException;

import java.sql.SQLException;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class TemplateUtil {
    public static ITemplateBaseGroup setTemplateGroup(int groupId) throws BlException{
    	ITemplateBaseGroup groupParentbean = null;
    	try {
			 // The constructor runs the name and path lookups immediately, so errors from either
			 // lookup surface here.
			 groupParentbean = new TemplateBaseGroupBean(Integer.valueOf(groupId));
    	} catch (SQLException ex) {
		    throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(), ex);
		}
    	return groupParentbean;
    }
}
