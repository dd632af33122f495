/*
 * Lists non-compliant rules as JSON, with an optional rule-name filter and optional paging. The
 * raw name, page and size are passed straight to RestRuleService. Separately, a FilterParams built
 * from the name is carried only by the RulesRecievedEvent published after a successful fetch. A
 * BlException becomes a 500 response. The class is marked @ApiIgnore, so springfox leaves it out
 * of the generated API documentation even though it still serves requests.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.Rules.IRuleList;
import com.zaldetra.bladelogic.rest.beans.Rules.RuleListBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.rules.events.RulesRecievedEvent;
import com.zaldetra.bladelogic.rest.service.RestRuleService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

import springfox.documentation.annotations.ApiIgnore;

/**
 * This class provides REST based API's that enable the user to retrieve details
 * of available non-compliant rules.
 *
 */

@ApiIgnore
//api/v1/non-compliant-rules
@CrossOrigin
@RestController
@RequestMapping("//api/v1/non-compliant-rules")
@Api(value = "Rule", description = "API for retrieving rules")
public class Rules {

	private Logger log = RestLoggerUtil.getLogger(Rules.class);

	/**
	 * Publishes one RulesRecievedEvent for each successful list request.
	 */
	private ApplicationEventPublisher eventPublisher;

	private RestRuleService ruleService;

	/**
	 * Constructor Rules
	 * 
	 * @param eventPublisher
	 * @param ruleService
	 */
	@Autowired
	public Rules(ApplicationEventPublisher eventPublisher, RestRuleService ruleService) {
		this.eventPublisher = eventPublisher;
		this.ruleService = ruleService;
	}

	/**
	 * Retrieves the list of the available non-compliant rules
	 * 
	 * @param name
	 * @param page
	 * @param size
	 * @param response
	 * @param uriBuilder
	 * @return
	 * @throws ResponseStatusException
	 */
	@ApiOperation(value = "Retrieves the list of all non-compliant rules.")
	@ApiResponse(message = "All available rules fetched successfully.", code = 200)
	@RequestMapping(method = RequestMethod.GET, produces = "application/json")
	public @ResponseBody IRuleList getAllNonCompliantRules(
			@ApiParam(value = "Specifies the rule name whose details you want to retrieve.", required = false) @RequestParam(value = "name", required = false) String name,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		// The filter is stored under "rule_name" rather than "name", and it reaches only the
		// published event, not the service call.
		FilterParams filterParams = new FilterParams();
		if (name != null) {
			// With no name parameter, the event still receives an empty FilterParams, not null.
			filterParams.addFilter("rule_name", name);
		}
		IRuleList ruleList;
		try {
			// The service takes size, page, then name. It pages as the roles endpoint does and
			// rejects negative values with 400.
			ruleList = this.ruleService.getAllNonCompliantRules(size, page, name);
		} catch (BlException e) {
			// The message and stack trace are logged before being turned into a 500 response that
			// keeps the exception as its cause.
			this.log.error(e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

		// The cast requires a RuleListBean from the service. The event takes page before size,
		// which is the reverse of the service call's argument order.
		eventPublisher.publishEvent(
				new RulesRecievedEvent(this, response, uriBuilder, (RuleListBean) ruleList, page, size, filterParams));
		return ruleList;
	}

}
