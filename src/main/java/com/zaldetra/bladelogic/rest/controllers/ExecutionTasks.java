/*
 * Serves the REST endpoints under /api/v1/execution-tasks that create, update, read, delete, run
 * and list execution tasks, handing each call to the injected RestExecutionTaskService. Create and
 * update first pass the raw request to SchemaValidationFilter. That cast requires the container to
 * supply a MultiReadHttpServletRequest, or it fails with ClassCastException. Both then reject any
 * bean-validation errors with 400 before reaching the service. Each handler turns the checked
 * exceptions it catches into ResponseStatusException, mostly 500, with access denials mapped to
 * 403. The listing endpoint builds a FilterParams from whichever query parameters are present and
 * passes it with a PagingParams to the service.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.zaldetra.bladelogic.rest.auth.SchemaValidationFilter;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.beans.executiontasks.ExecutionTasksBean;
import com.zaldetra.bladelogic.rest.beans.executiontasks.IExecutionTaskList;
import com.zaldetra.bladelogic.rest.beans.executiontasks.IExecutionTaskRequest;
import com.zaldetra.bladelogic.rest.beans.executiontasks.IExecutionTaskResponse;
import com.zaldetra.bladelogic.rest.beans.executiontasks.IExecutionTaskUpdateRequest;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.MultiReadHttpServletRequest;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestExecutionTaskService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

@CrossOrigin
@RestController
@RequestMapping( "//api/v1/execution-tasks")
@Api(value = "Execution Tasks", description = "APIs for retrieving, creating, executing, or deleting Execution Tasks")
public class ExecutionTasks {

	private Logger log = RestLoggerUtil.getLogger(ExecutionTasks.class);
	/**
	 * The only collaborator, shared by all handlers; it is set by Spring field injection, so it is
	 * null if the class is built by hand outside the container.
	 */
	@Autowired
	private RestExecutionTaskService executionTaskService;

	/**
	 * Checks the body in three stages: schema validation with the filter's default schema, then
	 * bean-validation results, then the service call. The service's failures are mapped to status
	 * codes: a direct AccessDeniedException gives 403, and a BlException is sorted by its cause. A
	 * NotFoundException cause gives 404 and an AccessDeniedException cause gives 403. Any other
	 * cause, and any SQLException, gives 500.
	 */
	@ApiOperation(value = "Creates Execution Task for a specified request.")
	@RequestMapping(method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	@io.swagger.annotations.ApiResponse(code = 200, message = "Execution Task created successfully.")
	public @ResponseBody IExecutionTaskResponse createExecutionTask(
			@ApiParam(name = "execution_task_create_request", value = "Specifies the details for the new execution task to be created.", required = true)
			@RequestBody(required=true) @Valid IExecutionTaskRequest executionTaskRequest,
			BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {
		 
		try {
			// An IOException while reading the body for validation is logged with its full stack
			// trace and reported as 500, not 400.
			SchemaValidationFilter.validate((MultiReadHttpServletRequest)request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e1.getMessage());
		} 
		// Joins every default message with a trailing space, so errors "a" and "b" give the 400
		// reason "a b ".
		StringBuffer buffer = new StringBuffer();
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}
		try {
			IExecutionTaskResponse response = executionTaskService.createExecutionTask(executionTaskRequest);
			return response;
		} catch (AccessDeniedException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (BlException ex) {
			log.error(ex.getMessage());
			// The 404 carries the cause's message rather than the wrapper's, while the 403 and 500
			// branches below keep the wrapper's message.
			if(ex.getCause() instanceof NotFoundException) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, ex.getCause().getMessage());
			}else if(ex.getCause() instanceof AccessDeniedException) {
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, ex.getMessage());
			}else {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
			}			 
		} catch (SQLException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}
	
	/**
	 * Validates against the named update schema, rejects binding errors with 400, then wraps the
	 * update body in an ExecutionTasksBean. The service therefore receives the same request type
	 * that create uses. Unlike create, a BlException always maps to 500 whatever its cause, and a
	 * direct AccessDeniedException becomes 403 without being logged.
	 */
	@ApiOperation(value = "Updates a specific execution task.")
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_VALUE)
	@io.swagger.annotations.ApiResponse(code = 200, message = "Execution task updated successfully")
	@ResponseStatus(value = HttpStatus.OK)
	public @ResponseBody IExecutionTaskResponse updateExecutionTask(
			@ApiParam(value = "The ID of the execution task whose details you want to update.", required = true)
			@PathVariable("id") Integer id, 
			@ApiParam(name="execution_task_update_request", value="Execution Task update request body.", required = true)			
			@RequestBody(required = true) @Valid IExecutionTaskUpdateRequest executionTaskPUTRequest,
			BindingResult bindingResult,
			HttpServletRequest request) throws ResponseStatusException {
		 
		try {
			SchemaValidationFilter.validate("execution_task_update_request_schema.json", (MultiReadHttpServletRequest)request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e1.getMessage());
		} 		
		StringBuffer buffer = new StringBuffer();
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}

		// The conversion happens only after both validation stages pass, so the bean is never
		// built from a body that failed the schema.
		IExecutionTaskRequest executionTaskRequest = new ExecutionTasksBean(executionTaskPUTRequest);
		// Update execution task for a specific ID.
		try {
			IExecutionTaskResponse response = executionTaskService.updateExecutionTask(id, executionTaskRequest);
			return response;
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (BlException ex) {
			log.error(ExceptionUtils.getStackTrace(ex));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
		} catch (SQLException e) {
			log.error(e.getMessage());
			log.error(ExceptionUtils.getStackTrace(e));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

	/**
	 * The read-access check runs before the try block, so whatever it throws reaches the client
	 * unchanged instead of being turned into 500. Any BlException or SQLException from the lookup
	 * is logged twice, once as a stack trace and once as a message, then returned as 500.
	 */
	@ApiOperation(value = "Retrieves the execution task for a specific execution task ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = { MediaType.APPLICATION_JSON_VALUE })
	@io.swagger.annotations.ApiResponse(code = 200, message = "Execution Task retrival is successful")
	public @ResponseBody IExecutionTaskResponse getExecutionTaskByID(
			@ApiParam(value = "Specifies the execution task ID whose details you want to retrieve.", required = true)
			@PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {
		RestControllerUtils.executionTaskReadAccessCheck(id);
		try {
			return executionTaskService.getExecutionTaskDetails(id);
		} catch (BlException | SQLException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());

		}
	}

	/**
	 * Returns the service's IDeleteResponse as is. Only BlException is mapped here, to 500, so
	 * other failures from the service propagate as thrown.
	 */
	@ApiOperation(value = "Deletes execution task.")
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE, produces = { MediaType.APPLICATION_JSON_VALUE })
	@io.swagger.annotations.ApiResponse(code = 200, message = "Deletion is successful")
	public @ResponseBody IDeleteResponse deleteExecutionTask(
			@ApiParam(value = "Specifies the execution task ID which you want to delete.", required = true)
			@PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {

		try {
			IDeleteResponse delete_response = executionTaskService.deleteExecutionTask(id);
			return delete_response;

		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

	@ApiOperation(value = "Executes execution task for a specific ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = { MediaType.APPLICATION_JSON_VALUE })
	@io.swagger.annotations.ApiResponse(code = 200, message = "Execution request is successful")
	public @ResponseBody ExecuteNowResponseBean updateNow(
			@ApiParam(value = "Specifies the execution task ID to be executed.", required = true)
			@PathVariable("id") Integer id, 
			@ApiParam(name="execute_now_request", value="Specifies the approval information and notification URL parameters to be provided as a callback.", required = false)
			@RequestBody(required=false) IExecuteNowRequest executeNowRequest,
			HttpServletRequest request) throws ResponseStatusException {
		// PATCH runs the task now rather than changing it. The notification and approval values
		// come from the optional body, when there is one.
		try {
			// With no body, both the notifications and approval arguments are null. Otherwise each
			// comes from its getter and may itself be null. A BlException becomes 500 and is kept
			// as the cause of the ResponseStatusException.
			return executeNowRequest == null ? executionTaskService.executeExecutionTask(id, null, null)
					: executionTaskService.executeExecutionTask(id, executeNowRequest.getNotifications(), executeNowRequest.getApproval());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

	/**
	 * Every non-null query parameter is added to FilterParams under its own key, and the four date
	 * filters are passed on as raw strings without being parsed here. Given job_id and group_id,
	 * the method also looks up that job or group. A failed lookup is only logged as a warning, so
	 * an unknown id still yields a listing filtered by that id.
	 */
	@ApiOperation(value = "Retrieves the details of all execution-tasks , matching any filter criteria.")
	@RequestMapping(method = RequestMethod.GET, produces = { MediaType.APPLICATION_JSON_VALUE })
	@io.swagger.annotations.ApiResponse(code = 200, message = "")
	public @ResponseBody IExecutionTaskList getAllExecutionTasks(
			@ApiParam(value = "Filter for the execution task name based on which the search must be run.", required = false)
			@RequestParam(value = "name", required = false) String executionTaskName,
			@ApiParam(value = "Filter for the execution task group ID based on which the search must be run.", required = false)
			@RequestParam(value = "group_id", required = false) Integer groupId,
			@ApiParam(value = "Filter for the job ID based on which the search must be run. ", required = false)
			@RequestParam(value = "job_id", required = false) Integer jobId,
			@ApiParam(value = "Filter for execution tasks created after this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false)
			@RequestParam(value = "from_date_created", required = false) String from_date_created,
			@ApiParam(value = "Filter for execution tasks created before this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false)
			@RequestParam(value = "to_date_created", required = false) String to_date_created,
			@ApiParam(value = "Filter for execution tasks modified after this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false)
			@RequestParam(value = "from_date_modified", required = false) String from_date_modified,
			@ApiParam(value = "Filter for execution tasks modified before this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false)
			@RequestParam(value = "to_date_modified", required = false) String to_date_modified,
			@ApiParam(value="Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required=false)
			@RequestParam(value="page",required=false) Integer page, 
			@ApiParam(value="The number of items to be displayed on one page.", required=false)
			@RequestParam(value="size",required=false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		FilterParams filterParams = new FilterParams();
		if (executionTaskName != null) {
			filterParams.addFilter("name", executionTaskName);
		}
		if(jobId != null) {
			filterParams.addFilter("job_id", jobId);
			try {
				// The result of this lookup is discarded; whether or not the cause is a
				// NotFoundException, a failure here only produces a warning and never ends the
				// request.
				ServiceService.getInstance().getJobService().findLatestById(jobId);
			} catch(NotFoundException nfe) {
				log.warn(nfe.getMessage());
			}catch (BlException e) {
				if(e.getCause() instanceof NotFoundException) {
					log.warn(e.getMessage());
				}else {
					log.warn(e.getMessage());
				}				
			}	
		}
		if(groupId != null) {
			filterParams.addFilter("group_id", groupId);
			try {
				// Same pattern as the job lookup: any BlException from the group lookup is logged
				// at warn level and the request continues with the group_id filter in place.
				ServiceService.getInstance().getGroupService().findById(groupId);
			} catch(NotFoundException nfe) {
				log.warn(nfe.getMessage());
			}catch (BlException e) {
				if(e.getCause() instanceof NotFoundException) {
					log.warn(e.getMessage());
				}else {
					log.warn(e.getMessage());
				}				
			}
		}
		if(from_date_created != null) {
			filterParams.addFilter("from_date_created", from_date_created);
		}
		if(to_date_created != null) {
			filterParams.addFilter("to_date_created", to_date_created);
		}
		if(from_date_modified != null) {
			filterParams.addFilter("from_date_modified", from_date_modified);
		}
		if(to_date_modified != null) {
			filterParams.addFilter("to_date_modified", to_date_modified);
		}		
		try {
			// PagingParams takes size before page, so swapping the arguments would silently change
			// paging. Null page and size are passed through unchanged.
			IExecutionTaskList objJobsListResponseBean = executionTaskService.getAllExecutionTasks(filterParams, new PagingParams(size, page));
        	return objJobsListResponseBean;
		} catch (BlException e) {
			// Only BlException is mapped here, to 500.
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}
}
