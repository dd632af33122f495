package com.zaldetra.bladelogic.rest.controllers;

import com.zaldetra.bladelogic.rest.beans.common.IAutomationConsoleConfigurations;
import com.zaldetra.bladelogic.rest.beans.common.IEncryptedSessionId;
import com.zaldetra.bladelogic.rest.beans.common.IVersion;
import com.zaldetra.bladelogic.rest.beans.patchfilters.TimezoneBean;
import com.zaldetra.bladelogic.rest.service.RestConfigService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

import springfox.documentation.annotations.ApiIgnore;

/**
 * Serves configuration endpoints under "//api/v1/configs" and accepts cross-origin requests.
 */
@CrossOrigin
@RestController
@RequestMapping(value = "//api/v1/configs")
@Api(value = "Configurations", description = "APIs for TrueSight Server Automation configuration")
public class Configs {
	private Logger log = RestLoggerUtil.getLogger(Configs.class);

	private RestConfigService configService;

	@Autowired
	public Configs(RestConfigService configService) {
		this.configService = configService;
	}
	
	/**
	 * Retrieves the list of all the supported time zones. 
	 * URL:/api/v1/configs/timezones method = GET
	 * 
	 * @return List<Timezone> - List of timezone beans.
	 * @throws ResponseStatusException - Specific status code will be part of the exceptions information
	 */
	@ApiOperation(value = "Retrieves the list of all the supported timezones.")
	@RequestMapping(path = "/timezones", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "All available timezones fetched successfully")
	public @ResponseBody List<TimezoneBean> getAllTimezones() throws ResponseStatusException {
		// Entry and exit logging bracket the service call. If fetchAllTimezones throws, the exit
		// log is not written.
		RestLoggerUtil.entryLog(log);
		// Invoke service and get all supported timezones.
		List<TimezoneBean> lstTimezone = this.configService.fetchAllTimezones();

		RestLoggerUtil.exitLog(log);
		return lstTimezone;
	}
	
	/**
	 * Gets the TSSA version.
	 * URL:/api/v1/configs/version method = GET
	 * 
	 * @return VersionBean - getVersion
	 * @throws ResponseStatusException - Specific status code will be part of the exceptions information
	 */
	@ApiIgnore
	@ApiOperation(value = "Retrieves the TSSA Version.")
	@RequestMapping(path = "/version", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Version fetched successfully")
	public @ResponseBody IVersion getTSSAVersion() throws ResponseStatusException {
		// This method carries @ApiIgnore, so it is left out of the Swagger documentation while the
		// class's other endpoints stay listed.
		return this.configService.getVersion();
	}

	/**
	 * Gets automation console configuration
	 * URL:/api/v1/configs/automation_console
	 * method = GET
	 * 
	 * @return TSACConfiguration - TSAC configuration
	 * @throws ResponseStatusException - Specific status 
	 * code will be part of the exceptions information
	 */
	@ApiOperation(value = "Retrieves the BLASAdmin configuration setting related to Automation Console login.")
	@RequestMapping(path = "/automation_console", method = RequestMethod.GET,
			produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Automation Console configuration fetched successfully")
	public @ResponseBody IAutomationConsoleConfigurations getTSACLoginConfiguration()
			throws ResponseStatusException {	
		return this.configService.getAutomationConsoleConfiguration();
	}
	
	/**
	 * Gets encrypted TSSA session-id.
	 * URL: /api/v1/configs/automation_console/encrypt method = GET
	 * 
	 * @param key - Base64-encoded public key from the automation console
	 * @return IEncryptedSessionId - encrypted session-id
	 * @throws ResponseStatusException - Specific status code will be part
	 * of the exceptions information
	 */
	@ApiOperation(value = "Encrypt TSSA session-id with public key from automation console")
	@RequestMapping(path = "/automation_console/encrypt",
																			method = RequestMethod.GET,
																			produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "TSSA session-id encrypted successfully with public key")
	public @ResponseBody IEncryptedSessionId getEncryptedSessionId(
										@RequestHeader(value = "enckey", required = true) String key)
			throws ResponseStatusException {
		try {
			// The "enckey" header must be present and is decoded with the basic Base64 alphabet
			// before the service sees it. Input that is not valid Base64 makes the decoder throw
			// IllegalArgumentException. That type is not in the catch list below, so it propagates
			// as is.
			return this.configService.getEncryptedSessionId(Base64
													.getDecoder().decode(key));
		} catch (NoSuchAlgorithmException | NoSuchPaddingException |
								  InvalidKeyException | IllegalBlockSizeException |
								  BadPaddingException | InvalidKeySpecException e) {
			// All listed key and cipher failures become a 500 carrying only the message; the
			// exception is not attached as the cause.
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					e.getMessage());
		}
	}
}
