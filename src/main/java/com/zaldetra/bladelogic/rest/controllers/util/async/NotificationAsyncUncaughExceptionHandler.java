/*
 * Logs, at error level, any exception escaping a void @Async method that runs on the default
 * executor, naming the method; the call's parameters are not logged.
 */
package com.zaldetra.bladelogic.rest.controllers.util.async;

import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.lang.reflect.Method;

import org.apache.logging.log4j.Logger;
import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;

public class NotificationAsyncUncaughExceptionHandler implements AsyncUncaughtExceptionHandler {

	private static final Logger logger = RestLoggerUtil.getLogger(NotificationAsyncUncaughExceptionHandler.class);

	@Override
	public void handleUncaughtException(Throwable ex, Method method, Object... params) {
		logger.error("Unknown error. Exception occurred at method ({}) - {}",method.getName(), ex);
	}

}
