/*
 * Logs each HTTP request as it enters and leaves the filter chain. Before the chain runs it writes
 * method, URL and session id; after it returns it writes status code and elapsed milliseconds. At
 * debug level it also logs POST and PUT request bodies and the first line of response bodies, but
 * skips both for POST calls to URLs ending in "sessions". The response is wrapped in a
 * ContentCachingResponseWrapper so its body can be read after the chain, which is why the cached
 * body is copied back to the real response at the end.
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.slf4j.MDC;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.util.AntPathMatcher;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.util.ContentCachingResponseWrapper;

/**
 * Spring runs ordered filters with lower numbers first, so this filter's place depends on the
 * values the other filters use.
 */
@Component
@Order(3)
public class LoggingFilter extends OncePerRequestFilter {

	private static Logger LOGGER = LogManager.getLogger(LoggingFilter.class);
	public static final List<String> NON_AUTH_END_POINTS = Collections.unmodifiableList(
			Arrays.asList("/swagger-ui.html", "/webjars/**", "/swagger-resources/**", "/v2/api-docs",
					"/configuration/ui", "/actuator/**", "/configuration/security", "/apidocs"));
	AntPathMatcher pathMatcher = new AntPathMatcher();

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {

		MultiReadHttpServletRequest requestWrapper = new MultiReadHttpServletRequest(request);
		ContentCachingResponseWrapper responseWrapper = new ContentCachingResponseWrapper(response);
		StringBuilder requestLog = new StringBuilder();
		// Read from the original request before the chain runs; getSession() with no argument
		// creates a session when the request has none.
		String sessionId = getSessionId(request);
		long startTime = System.currentTimeMillis();

		if (requestWrapper != null) {
			requestLog.append(requestWrapper.getMethod()).append(" -> ");
			requestLog.append(requestWrapper.getRequestURL());

			// Puts the client address into the logging MDC under "ip", so layouts that use that
			// key show it on later log lines from this thread.
			MDC.put("ip", requestWrapper.getRemoteAddr());

			requestLog.append(", session id [").append(sessionId).append("]");
			LOGGER.info(requestLog.toString());

			if (LOGGER.isDebugEnabled()) {
				String reqMethod = requestWrapper.getMethod();
				String reqUrl = requestWrapper.getRequestURL().toString();

				if (reqMethod.equals("POST") || reqMethod.equals("PUT")) {
					if (reqMethod.equals("POST") && reqUrl.endsWith("sessions")) {
						// Do not log any thing for session related APIS.
					} else {
						InputStream requestInputStream = requestWrapper.getRequest().getInputStream();
						InputStreamReader isReader = new InputStreamReader(requestInputStream);
						BufferedReader reader = new BufferedReader(isReader);
						StringBuffer sb = new StringBuffer();
						String str;
						while ((str = reader.readLine()) != null) {
							sb.append(str);
						}
						LOGGER.debug("Request Body:- " + sb.toString());
						
						requestLog.append("\n");
						reader.close();
					}
				}
			}
		}

		filterChain.doFilter(requestWrapper, responseWrapper);

		if (responseWrapper != null) {

			StringBuilder apiLog = new StringBuilder();
			if (requestWrapper != null) {
				apiLog.append(requestWrapper.getMethod()).append(" -> ");
				apiLog.append(" ").append(requestWrapper.getRequestURL());
				apiLog.append(", status code ").append(responseWrapper.getStatus());
				apiLog.append(", session id [").append(sessionId).append("]");
				apiLog.append(", total time taken [").append((System.currentTimeMillis() - startTime)).append("]ms");
				LOGGER.info("Response Status:- " + apiLog.toString());
			}

			if (LOGGER.isDebugEnabled()) {
				// getContentSize counts cached bytes, so a body of zero or one byte is never
				// logged.
				int size = responseWrapper.getContentSize();
				if (size > 1) {

					String reqMethod = requestWrapper.getMethod();
					String reqUrl = requestWrapper.getRequestURL().toString();
					if (reqMethod.equals("POST") && reqUrl.endsWith("sessions")) {
						// Do not log any thing for session related APIS.
					} else {
						InputStream stream = responseWrapper.getContentInputStream();
						InputStreamReader isr = new InputStreamReader(stream, responseWrapper.getCharacterEncoding());
						BufferedReader reader = new BufferedReader(isr);
						LOGGER.debug("Request_URL:- " + reqUrl);
						// Only the first line of the body is logged, decoded with the response's
						// character encoding.
						LOGGER.debug("Response Body:- " + reader.readLine().toString());
						reader.close();
					}
				}
			}

			// The downstream body sits in the wrapper's cache, and without this copy the client
			// would receive an empty body.
			responseWrapper.copyBodyToResponse();
		}

	}

	@Override
	protected boolean shouldNotFilter(HttpServletRequest request) throws ServletException {
		// Skips the filter only for GET requests whose servlet path matches a pattern, so GET
		// /actuator/health is not logged but a POST to the same path is.
		return NON_AUTH_END_POINTS.stream().anyMatch(
				p -> pathMatcher.match(p, request.getServletPath()) && request.getMethod().equals("GET"));
	}
	
	private String getSessionId(HttpServletRequest httpRequest) 
	{
		String sessionId = null;
		HttpSession session = httpRequest.getSession();
		if(session != null)
		    sessionId = session.getId();
		
		return sessionId;
	}
}
