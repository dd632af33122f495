/*
 * Exposes server records over HTTP: a filtered listing, lookup by ID, creation, a condition-tree
 * search and decommissioning, each handed to the injected RestServerService, with its checked
 * exceptions turned into a ResponseStatusException that carries a status code. For the listing,
 * addfilterParamertes turns each non-null query parameter into an entry of one FilterParams
 * object, which then goes to the service together with the paging values. Comma-separated values
 * become lists, and agent-version parts are wrapped in maps that carry a comparator. The search
 * endpoint turns page and size into an index window and runs the search. It then publishes an
 * event with the response, URI builder and results before returning them. The two collaborators
 * are set once in the constructor and no request state is kept between calls.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.zaldetra.bladelogic.rest.beans.servers.IServerDecommissionResponse;
import com.zaldetra.bladelogic.rest.beans.servers.ServerDetailsListBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerDetailsResponseBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerListResponseBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerRequestBean;
import com.zaldetra.bladelogic.rest.configuration.DeviceStateConverter;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.IntegerFilterComparator;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.servers.events.ServerSearchRecivedEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ConditionBean;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ICondition;
import com.zaldetra.bladelogic.rest.service.RestServerService;
import com.zaldetra.bladelogic.rest.types.AgentState;
import com.zaldetra.bladelogic.rest.types.DeviceState;
import com.zaldetra.bladelogic.rest.types.DeviceType;
import com.zaldetra.bladelogic.rest.types.OS;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.IOException;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

import springfox.documentation.annotations.ApiIgnore;

@CrossOrigin
@RestController
@RequestMapping(value = {"//api/v1/servers" })
@Api(value = "Servers", description="APIs for retrieving details of servers")
public class Servers {
	
	private static final String SPACE_ENCODE="%20";
	private Logger log = RestLoggerUtil.getLogger(Servers.class);
	
	// Receives the ServerSearchRecivedEvent published after each successful search; listeners get
	// the servlet response and URI builder along with the results.
	private ApplicationEventPublisher eventPublisher;
	private RestServerService serverService;
	
	// Spring injects both collaborators here; nothing in the class reassigns them afterwards.
	@Autowired
	public Servers(ApplicationEventPublisher eventPublisher, RestServerService serverService) 
	{
		super();
		this.eventPublisher = eventPublisher;
		this.serverService = serverService;
	}
	
	// Builds the filter set from whichever query parameters are present, then passes paging and
	// filters to the service. An omitted parameter adds no filter, so a request with none lists
	// every server the service returns. A value that Spring cannot convert to one of the enum
	// parameter types fails before this method runs. BlException, IOException and SQLException
	// from the service become a 500 response carrying the cause's message.
	@ApiOperation(value="Retrieves the details of all servers, matching any filter criteria. This list also includes the decommissioned servers.")
	@RequestMapping(method = { RequestMethod.GET }, produces = 
	{ "application/json" })
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public ServerListResponseBean
			getAllServers(			
					@ApiParam(value="Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false)
					@RequestParam(value = "page", required = false) Integer page,
					@ApiParam(value="The number of items to be displayed on one page.", required = false)
					@RequestParam(value = "size", required = false) Integer size,
					
					@ApiParam(value="Name of the server whose details you want to retrieve. The search is case-insensitive.", required = false)
					@RequestParam(value = "name", required = false) String name,
			
					@ApiParam(value="Type of the operating system based on which the search must be run. ", required = false)
					@RequestParam(value = "os_name", required = false) OS osname,
					
					@ApiParam(value="Release of the operating system based on which the search must be run. ", required = false)
					@RequestParam(value = "os_release", required = false) String osrelease,
					
					@ApiParam(value="Vendor of the operating system based on which the search must be run. For example, Microsoft, Red Hat", required = false)
					@RequestParam(value = "os_vendor", required = false) String osVendor,
				
					@ApiParam(value="Version of the operating system based on which the search must be run. ", required = false)
					@RequestParam(value = "os_version", required = false) String osVersion,
					
					@ApiParam(value="Platform name based on which the search must be run. For example, Windows 64-bit.", required = false)
					@RequestParam(value = "platform", required = false) String osPlatformName,
					
					@ApiParam(value="Filter for the state of the device based on which the search must be run. ", required = false)
					@RequestParam(value = "device_state", required = false) DeviceState deviceState,
					
					@ApiParam(value="Filter for the device type based on which the search must be run.", required = false)
					@RequestParam(value = "device_type", required = false) DeviceType deviceType,
					
					@ApiParam(value="Filter for the state of the agent based on which the search must be run. ", required = false)
					@RequestParam(value = "agent_state", required = false) AgentState agentState,
					
					@ApiParam(value="Filter for the state of the smart agent based on which the search must be run. For example, if you want to retrieve the details of the servers where state is 'smart agent is alive', specify 'Available' in this field. ", required = false)
					@RequestParam(value = "smart_agent_state", required = false) String smartAgentState,
					
					@ApiParam(value="The IP address of the server whose details you want to retrieve. ", required = false)
					@RequestParam(value = "ip_address", required = false) String ipAddress,
					
					@ApiParam(value="Filter for the major version of the agent on which the search must be run. For example, if you want to retrieve the details of the servers where the version of the agent is 8.9.4.112, specify 8 in this field.", required = false)
					@RequestParam(value = "agent_major_version", required = false) Integer agentMajorVersion,
					
					@ApiParam(value="Filter for the minor version of the agent on which the search must be run. For example, if you want to retrieve the details of the servers where the version of the agent is 8.9.4.112, specify 9 in this field. ", required = false)
					@RequestParam(value = "agent_minor_version", required = false) Integer agentMinorVersion,
					
					@ApiParam(value="Filter for the patch version of the agent on which the search must be run. For example, if you want to retrieve the details of the servers where the version of the agent is 8.9.4.112, specify 4 in this field. ", required = false)
					@RequestParam(value = "agent_patch_version", required = false) Integer agentPatchVersion,
					
					@ApiParam(value="Filter for the build version of the agent on which the search must be run. For example, if you want to retrieve the details of the servers where the version of the agent is 8.9.4.112, specify 112 in this field. ", required = false)
					@RequestParam(value = "agent_build_version", required = false) Integer agentBuildVersion,
					
					@ApiParam(value="Filter for the major/minor/patch/build version comparator of the agent on which the search must be run. For example, if you want to retrieve the details of the servers where the version of the agent is GreaterThan 21.3 version, select 'greaterThanEqualTo' in this field.", required = false)
					@RequestParam(value = "agent_version_comparator", required = false) IntegerFilterComparator agentVersionComparator,
					
					@ApiParam(value="Filter for servers created/added after this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false)
					@RequestParam(value = "from_date_created", required = false) String fromDateCreated,
					
					@ApiParam(value="Filter for servers created/added before this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false)
					@RequestParam(value = "to_date_created", required = false) String toDateCreated,
					
					@ApiParam(value="Filter for servers modified after this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false)
					@RequestParam(value = "from_date_modified", required = false) String fromDateModified,
					
					@ApiParam(value="Filter for servers modified before this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false)
					@RequestParam(value = "to_date_modified", required = false) String toDateModified,
					
					HttpServletResponse response,
					UriComponentsBuilder uriBuilder
			) throws ResponseStatusException {
		
		// Filled in place by addfilterParamertes; the same object is then handed to the service.
		FilterParams filters = new FilterParams();
		addfilterParamertes(name, osname, osrelease, osVendor, osVersion,
				osPlatformName, deviceState, deviceType, agentState, 
				smartAgentState, ipAddress, agentMajorVersion, agentMinorVersion, 
				agentPatchVersion, agentBuildVersion, agentVersionComparator, 
				fromDateCreated, toDateCreated, fromDateModified, toDateModified, 
				filters);
		try {
			// PagingParams takes size before page; either may be null, which by the page
			// parameter's description means all results on one page.
			return this.serverService.getAllServers(new PagingParams(size, page), filters);
		} catch (BlException | IOException |  SQLException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage(),e);
		}
				
	}

	// Adds one entry per non-null argument to filters, keyed by the query-parameter name. Enum
	// values are stored in their toDBString form and plain strings as given. Comma-separated
	// os_vendor and smart_agent_state values are stored as lists, and each agent-version part is
	// stored as a map. When both the major and minor agent versions are given, their separate
	// entries are replaced at the end by one composite entry, so the steps must run in this order.
	private void addfilterParamertes(String name, OS osname, String osrelease, String osVendor, String osVersion,
			String osPlatformName, DeviceState deviceState, DeviceType deviceType, AgentState agentState,
			String smartAgentState, String ipAddress, Integer agentMajorVersion, Integer agentMinorVersion,
			Integer agentPatchVersion, Integer agentBuildVersion, 
			IntegerFilterComparator agentVersionComparator, String fromDateCreated, 
			String toDateCreated, String fromDateModified, String toDateModified, FilterParams filters) {
		
		if(osname != null)
			filters.addFilter("os_name", osname.toDBString());
		if(name != null)
			filters.addFilter("name",name);
		if(osrelease != null)
			filters.addFilter("os_release", osrelease);
		// Several vendors may be given in one value; e.g. "Microsoft, Red%20Hat" becomes the list
		// [Microsoft, Red Hat].
		if(osVendor != null){
			filters.addFilter("os_vendor", createOSVendorFilter(osVendor)) ;
		}
		if(osVersion != null)
			filters.addFilter("os_version", osVersion);
		
		if(osPlatformName != null)
			filters.addFilter("platform", osPlatformName);
		if(deviceState != null)
			filters.addFilter("device_state", deviceState.toDBString());
		if(agentState != null)
			filters.addFilter("agent_state", agentState.toDBString());
		// Split on commas with no trimming or decoding, so each item is passed exactly as written
		// between the commas.
		if(smartAgentState != null)
			filters.addFilter("smart_agent_state", 
					Arrays.asList(smartAgentState.split(",")));
		if(deviceType != null)
			filters.addFilter("device_type", deviceType.toDBString());
		if(ipAddress != null)
			filters.addFilter("ip_address", ipAddress);
		
		// Each version part gets its own entry, and all of them share the single
		// agent_version_comparator, so one comparator applies to every part given.
		if(agentMajorVersion != null) {
			addAgentVersionFilter(agentMajorVersion, agentVersionComparator, filters, "agent_major_version");
		}
		if(agentMinorVersion != null) {
			addAgentVersionFilter(agentMinorVersion, agentVersionComparator, filters, "agent_minor_version");
		}
		if(agentPatchVersion != null) {
			addAgentVersionFilter(agentPatchVersion, agentVersionComparator, filters, "agent_patch_version");
		}
		if(agentBuildVersion != null) {
			addAgentVersionFilter(agentBuildVersion, agentVersionComparator, filters, "agent_build_version");
		}
		if(fromDateCreated != null)
			filters.addFilter("from_date_created",fromDateCreated);
		if(toDateCreated != null)
			filters.addFilter("to_date_created",toDateCreated);
		if(fromDateModified != null)
			filters.addFilter("from_date_modified",fromDateModified);
		if(toDateModified != null)
			filters.addFilter("to_date_modified",toDateModified);
		
		
		
		// With both parts present, e.g. major 8 and minor 9, the two entries added above are
		// removed and replaced by concat_agent_major_minor_version with value 8*10+9 = 89,
		// compared with the same comparator. Patch and build entries stay as separate filters.
		if(agentMajorVersion != null && agentMinorVersion != null){
			//Remove already added filters for the same fields.and replace with composite filter field.
			filters.remove("agent_major_version");
			filters.remove("agent_minor_version");
			
			addAgentVersionFilter(agentMajorVersion*10 + agentMinorVersion, 
					agentVersionComparator, filters, "concat_agent_major_minor_version");
		}
	}

	// Wraps a version number in a map holding the value under filterName and the comparator under
	// agent_version_comparator, with Equals used when none is given. For example, major 8 with no
	// comparator stores {agent_major_version=8, agent_version_comparator=Equals} under the key
	// agent_major_version.
	private void addAgentVersionFilter(Integer agentVersion, IntegerFilterComparator agentVersionComparator,
			FilterParams filters, String filterName) throws NumberFormatException {
		Map<String,Object> agentVersionMap = new HashMap<>();
		agentVersionMap.put(filterName, agentVersion);
		agentVersionMap.put("agent_version_comparator", agentVersionComparator != null ? 
				agentVersionComparator : IntegerFilterComparator.Equals);
		filters.addFilter(filterName, agentVersionMap);
	}
	
	// Registers DeviceStateConverter as the editor for DeviceState, so the device_state query
	// parameter of this controller's requests is converted by it.
	@InitBinder
	public void initBinder(final WebDataBinder webdataBinder) 
	{
		webdataBinder.registerCustomEditor(DeviceState.class, new DeviceStateConverter());
	}
	
	
	// Fetches one server by path ID through the service. The instanceof checks run in order, so an
	// AccessDeniedException maps to 403 with its own message even if it is also a
	// NotFoundException. Any other NotFoundException maps to 404 with a message naming the ID.
	// Everything else caught maps to 500.
	@ApiOperation("Retrieves the details of the server for a specified ID.")
	@RequestMapping(value = { "/{id}" }, method = { RequestMethod.GET }, produces = 
	{ "application/json" })
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public ServerDetailsResponseBean
			getServerById(@ApiParam(value="Specifies the server ID whose details you want to retrieve.", required = true)
					@PathVariable("id") Integer id
			) throws ResponseStatusException {
		
		Map<String, Object> filters = new HashMap<>();
		filters.put("id",id);
		
		try {
			return serverService.getServerDetails(id);
		} catch (NotFoundException | BlException | IOException e) {
			if(e instanceof AccessDeniedException )
				throw new ResponseStatusException(HttpStatus.FORBIDDEN,e.getMessage());
			else if(e instanceof NotFoundException)
				throw new ResponseStatusException(HttpStatus.NOT_FOUND,"Server with id " + id + " not found.",e);
			else
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage(),e);
		}
	}
	

	// Passes the request body to the service and returns what it creates. Because a BindingResult
	// parameter follows the @Valid body, Spring puts validation errors into it instead of
	// rejecting the request. This method does not read it, so the service receives the bean
	// whether or not validation passed. Service failures become 500.
	@ApiOperation("Adds a server with the specified details.")
	@RequestMapping(method = { RequestMethod.POST }, produces = 
	{ "application/json" })
	@ApiResponse(code = 201, message = "Server created successfully")
	@ResponseBody
	public ServerDetailsResponseBean create(
			@ApiParam(name="add_server_request", value="Specifies the details for the new server.", required = true) 
			@RequestBody(required = true) @Valid ServerRequestBean serverRequest, BindingResult bindingResult,
			HttpServletRequest request
	  ) throws ResponseStatusException 
	{
		try 
		{
			return serverService.create(serverRequest);
		} catch (IOException | BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage(),e);
		}
	}
	
	// Hidden from the generated API documentation. Runs a condition-tree search with an optional
	// index window and publishes an event with the results before returning them.
	@ApiIgnore
	@ApiOperation("Search server based on given condition.")
	@RequestMapping(value = { "/search" }, method = { RequestMethod.POST }, produces = 
	{ "application/json" })
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public ServerDetailsListBean search(
			@ApiParam(value="Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false)
			@RequestParam(value = "page", required = false) Integer page, 
			@ApiParam(value="The number of items to be displayed on one page.", required = false) 
			@RequestParam(value = "size", required = false) Integer size,
			@ApiParam(value = "condition_tree", required = false)
			@RequestBody(required = false) ICondition searchCondition,
			HttpServletResponse response,
			UriComponentsBuilder uriBuilder 
	) throws ResponseStatusException 
	{
		
		// Both indexes stay null, meaning no window, unless page and size are both given with size
		// > 0 and page >= 0. For example, page 2 and size 25 give firstIndex 50 and lastIndex 75.
		Integer firstIndex = null;
		Integer lastIndex = null;
		if(page != null && size != null && size > 0 && page >= 0) {
			firstIndex = size*page;
			lastIndex = firstIndex + size;
		}
		// A missing body becomes an empty ConditionBean, so the service, the debug log and the
		// event all get a non-null condition.
		if(searchCondition == null) {
			searchCondition = new ConditionBean();
		}
		ServerDetailsListBean servers;
		try {
			servers = serverService.search(firstIndex, lastIndex, searchCondition);
		}
		catch(ResponseStatusException e) {
			throw e;
		}
		catch(Exception e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,"Search failed");
		}
		log.debug(searchCondition.toString());
		
		// Published only after a successful search; it carries the raw page and size, not the
		// computed indexes.
		this.eventPublisher.publishEvent(new ServerSearchRecivedEvent(this,response,uriBuilder,servers,page,size,searchCondition));
		return servers;
	}

	/**
	 * @param osVendor
	 * @return OsVendors
	 */
	private List<String> createOSVendorFilter(String osVendor) {
		
		// Each comma-separated piece is trimmed and then URL-decoded with the one-argument
		// URLDecoder.decode, which uses the platform default charset and also turns "+" into a
		// space. An input with no comma yields a one-item list.
		String[] osVendorArray = osVendor.split(",");
		List<String> osVendors = new ArrayList<>();
		for (String osVendorItem : osVendorArray) {
			osVendors.add(URLDecoder.decode(osVendorItem.trim()));
		}
		return osVendors;
	}

	/**
	 * Decommissions a server.
	 * @param id
	 * @return IServerDecommissionResponse
	 * @throws ResponseStatusException
	 */
	@ApiOperation("Decommission Server.")
	@RequestMapping(value = { "/{id}" }, method = { RequestMethod.DELETE }, produces = {"application/json" })
	@ApiResponse(code = 200, message = "")
	public IServerDecommissionResponse 	decommisionServer(
			@ApiParam(value="Specifies ID which you want to decommission server.", required = true)
			@PathVariable("id") int id, HttpServletRequest request) throws ResponseStatusException {
		
		// Built before the call so that the 404 response can name the ID.
		String errMsg = String.format("Server with ID, %d not found. Check whether the server has already been decommissioned or deleted.",id);
		
		try{
			IServerDecommissionResponse decommissionResponse = serverService.decommisionServer(id);
			return decommissionResponse;
		}
		catch(Exception e){
			// Every exception is logged by message only. NotFoundException maps to 404 with
			// errMsg, and any other exception maps to 500 with its own message.
			log.error(e.getMessage());
			if(e instanceof NotFoundException){
				throw new ResponseStatusException(HttpStatus.NOT_FOUND,errMsg,e);
			}
			else{
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage(),e);
			}
		}
	}
}
