/*
 * Static helpers for metrics values: trimming a timestamp string to whole seconds and formatting
 * today's date.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MetricsUtils {

	/**
	 * 19, measured from the pattern text rather than hard-coded, so it matches the kept
	 * "yyyy-MM-dd HH:mm:ss" prefix.
	 */
	private static final int DATE_TIME_LENGTH = "yyyy-MM-dd HH:mm:ss".length();

	/**
	 * Cuts a database time such as "2020-10-07 13:40:04.500" to "2020-10-07 13:40:04"; null stays null.
	 */
	public static String validateDateLength(String date) {
		return date != null && date.length() > DATE_TIME_LENGTH ? date.substring(0, DATE_TIME_LENGTH) : date;
	}

	/**
	 * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads; an
	 * invalid pattern throws IllegalArgumentException.
	 */
	public static String getToday(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
