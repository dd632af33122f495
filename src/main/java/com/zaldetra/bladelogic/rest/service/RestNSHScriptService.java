/*
 * Lists the latest NSH scripts as a paged, filtered result, and loads one script's details
 * together with its parameters. Both public methods run the same named query,
 * "get_all_latest_nsh_scripts", through Query with filters built from the caller's map, and close
 * the ResultSet in finally. The detail path then takes the id from the first row, loads the full
 * script through ServiceService and copies each of its parameters into a name/value bean. SQL and
 * IO errors become BlException, while a missing or deleted script becomes a
 * ResponseStatusException carrying an HTTP status.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.depot.script.NSHScript;
import com.bladelogic.om.infra.model.depot.script.NSHScriptParam;
import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.INSHScript;
import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.INSHScriptDetails;
import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.INSHScriptList;
import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.NSHScriptBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.NSHScriptListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptParamNameValue;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.NSHScriptParamValueBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class RestNSHScriptService {

	/**
	 * Keys read from the caller's filter map and passed on unchanged as FilterParams keys, so they
	 * must match the names the named query filters on.
	 */
	public static final String FILTER_NAME = "name";
	public static final String FILTER_DEPOT_ID = "depot_object_id";

	/**
	 * Only the two known keys are copied from the map and any other entry is ignored; the name is
	 * turned into a String while the depot id keeps its original type. Each row carries
	 * total_records and the last row's value is returned, so three rows each holding 42 give 42,
	 * and an empty page gives 0.
	 */
	public INSHScriptList getAllNSHScript(PagingParams param, Map<String, Object> filters) throws BlException {
		int totalRecords = 0;
		ResultSet rs = null;
		String queryStringKey = null;
		FilterParams filterParams = new FilterParams();
		List<INSHScript> nshScript = new ArrayList<>();
		if (filters.get(FILTER_NAME) != null)
			filterParams.addFilter(FILTER_NAME, filters.get(FILTER_NAME).toString());
		if(filters.get(FILTER_DEPOT_ID)!= null)
			filterParams.addFilter(FILTER_DEPOT_ID, filters.get(FILTER_DEPOT_ID));
		try {
			queryStringKey = "get_all_latest_nsh_scripts";
			Query query = new Query(queryStringKey);
			query.setPagingParams(param);
			query.setFilterParams(filterParams);
			rs = query.execute();
			while (rs.next()) {
				totalRecords = rs.getInt("total_records");
				INSHScript bean = null;
				bean = new NSHScriptBean(rs);
				if (bean != null) {
					nshScript.add(bean);
				}
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return new NSHScriptListBean(nshScript, totalRecords);
	}
	
	/**
	 * Runs the list query without paging, filtered only by depot_object_id when that key is
	 * present, and reads only the first row; with no matching row the result is null.
	 * ResponseStatusException from loadNSHScript is unchecked, so it passes the catch and the
	 * finally block still closes the ResultSet.
	 */
	public INSHScriptDetails getNSHScriptDetails(Map<String, Object> filters)
			throws BlException {
		ResultSet rs = null;
		String queryStringKey = null;
		FilterParams filterParams = new FilterParams();
		INSHScriptDetails bean = null;
		if(filters.get(FILTER_DEPOT_ID)!= null)
			filterParams.addFilter(FILTER_DEPOT_ID, filters.get(FILTER_DEPOT_ID));

		try {
			queryStringKey = "get_all_latest_nsh_scripts";
			Query query = new Query(queryStringKey);
			query.setFilterParams(filterParams);
			rs = query.execute();
			if (rs.next()) {
				bean = new NSHScriptBean(rs);
				// The row holds only summary columns, so the full script is loaded by the id just
				// read to reach its parameter list.
				NSHScript nshScript = loadNSHScript(bean.getId());
				List<INSHScriptParamNameValue> requestNSHScriptParams = getNSHScriptParameterNameValues(nshScript);
				bean.setNSHScriptParameterNameValues(requestNSHScriptParams);
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return bean;
	}
	
	/**
	 * Wraps each parameter in its own NSHScriptParamValueBean in the order the script returns
	 * them; a script with no parameters gives an empty list.
	 */
	private List<INSHScriptParamNameValue> getNSHScriptParameterNameValues(NSHScript nshScript) {
		List<NSHScriptParam> nshScriptParams = nshScript.getNSHParams();	
		List<INSHScriptParamNameValue> requestNSHScriptParams= new ArrayList<>();
		for (NSHScriptParam param : nshScriptParams) {
			INSHScriptParamNameValue paramNameValue = new NSHScriptParamValueBean(param);
			requestNSHScriptParams.add(paramNameValue);
		}
		return requestNSHScriptParams;
	}
	
	/**
	 * A null id skips the lookup and returns null. A script that is found but deleted is rejected
	 * with 400 Bad Request, and a NotFoundException from the lookup becomes 404 Not Found with the
	 * original exception kept as the cause.
	 */
	private NSHScript loadNSHScript(Integer nshScriptID) throws BlException {
		NSHScript nshScript = null;
		if (nshScriptID != null) {
			try {
				nshScript = ServiceService.getInstance().getNSHScriptService().findLatestById(nshScriptID);

				if (nshScript.isDeleted()) {

					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"The NSHScript with ID : " + nshScriptID + " no longer exists.");
				}
			} catch (NotFoundException nfe) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, "NSHScript with id " + nshScriptID + " not found.", nfe);
			}
		}
		return nshScript;
	}
}
