/*
 * Handles four exception types raised by controllers in this package, answering each with 400 Bad
 * Request, including the NullPointerException. Each handler builds its own message prefix and
 * passes it to logBadRequestExceptions. That method logs the full stack trace and wraps a
 * timestamp, status code, reason phrase, message and request description in a
 * CustomRESTErrorDetails body.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.util.Date;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Logger;
import org.springframework.core.convert.ConversionFailedException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.WebRequest;

@ControllerAdvice(value="com.zaldetra.bladelogic.rest.controllers")
@RequestMapping(produces="application/json")
public class ServersControllerAdvice {

	private Logger log = RestLoggerUtil.getLogger(ServersControllerAdvice.class);

	@ExceptionHandler(value= {IllegalArgumentException.class})
	public ResponseEntity<CustomRESTErrorDetails> assertionException(final IllegalArgumentException e, WebRequest req) {
		// A null message leaves just the prefix; otherwise the message is lowercased and appended.
		return logBadRequestExceptions(e,req,"Incorrect argument value passed, " + (e.getLocalizedMessage() != null ? e.getLocalizedMessage().toLowerCase() : ""));
	}

	@ExceptionHandler(value={ConversionFailedException.class})
	public ResponseEntity<CustomRESTErrorDetails> illegalArgException(final ConversionFailedException e, WebRequest req) {
		// The conversion failure's message is lowercased and appended to the prefix.
		return logBadRequestExceptions(e,req,"Failed to convert values, " + e.getLocalizedMessage().toLowerCase());
	}

	@ExceptionHandler(value={NullPointerException.class})
	public ResponseEntity<CustomRESTErrorDetails> illegalArgException(final NullPointerException e, WebRequest req) {
		return logBadRequestExceptions(e,req,
												"Null Pointer Exception," + (e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "")
			);
	}

	@ExceptionHandler(value = { InvalidFormatException.class})
	public ResponseEntity<CustomRESTErrorDetails> invalidFormatException(final InvalidFormatException e, WebRequest req) {
		// The exception's own message is left out, so only this fixed text reaches the client.
		return logBadRequestExceptions(e,req,"Incorrect JSON format passed "); 
	}
	
	/**
	 * @param e
	 * @param req
	 * @param cutomErrorMessage
	 * @return ResponseEntity<CustomRESTErrorDetails>
	 */
	private ResponseEntity<CustomRESTErrorDetails> logBadRequestExceptions(final Exception e, WebRequest req, String cutomErrorMessage) {
			// The stack trace goes only to the log; the client receives just the message built by
			// the calling handler.
			log.error(ExceptionUtils.getStackTrace(e));
			// getDescription(false) gives the request URI without client details such as session
			// ID or remote address.
			CustomRESTErrorDetails objCustomError = new CustomRESTErrorDetails(new Date(),
				HttpStatus.BAD_REQUEST.value(),
				HttpStatus.BAD_REQUEST.getReasonPhrase(),
				cutomErrorMessage,
				req.getDescription(false));

			return new ResponseEntity<>(objCustomError,HttpStatus.BAD_REQUEST);
	}
}
