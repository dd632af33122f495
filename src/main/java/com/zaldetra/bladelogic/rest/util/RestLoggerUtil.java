/*
 * Creates Log4j loggers and writes debug lines marking entry to and exit from the calling method,
 * whose name is read from the current stack trace.
 */
package com.zaldetra.bladelogic.rest.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RestLoggerUtil {
	
	
	/**
	 * Overwritten by each getLogger call, so it holds only the most recently requested logger.
	 */
	private static Logger LOGGER;

	public static Logger getLogger(Class<?> clsName)
	{
		Logger logger= LogManager.getLogger(clsName);
		LOGGER= logger;
		return logger;
	}
	
	public static void entryLog(Logger log)
	{
		logMethod(log," entry");
	}
	public static void exitLog(Logger log)
	{
		logMethod(log," exit");
	}
	private static void logMethod(Logger log,String state)
	{
		// index 3 is the caller of entryLog/exitLog
		StackTraceElement traceElement= Thread.currentThread().getStackTrace()[3];
		String nameofCurrMethod= traceElement.getClassName() +"." + traceElement.getMethodName();
		log.debug(nameofCurrMethod+state);
	}
}
