/*
 * Enumerates the metric parameter names the API accepts, each paired with a numeric id. Two static
 * helpers scan every constant: one collects all names and the other tests whether a given name
 * exists.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

@ApiModel
public enum MetricsParametersEnum {

	/**
	 * Ids run from 1 to 8 in declaration order, and each param string matches its constant's
	 * identifier.
	 */
	jvm(1, "jvm"),
	wits(2, "wits"),
	lwwits(3, "lwwits"),
	jobsRunning(4, "jobsRunning"),
	jobDBConns(5, "jobDBConns"),
	clientDBConns(6, "clientDBConns"),
	generalDBConns(7, "generalDBConns"),
	jobsWaiting(8, "jobsWaiting");

	private int id;
	private String param;

	private MetricsParametersEnum(int id, String param) {
		this.id = id;
		this.param = param;
	}

	public int getId() {
		return id;
	}

	public String getParam() {
		return param;
	}

	/**
	 * These setters change a constant that every caller shares, so changing a param alters what
	 * getAllParams and isParamPresent report everywhere.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setParam(String param) {
		this.param = param;
	}

	/**
	 * Builds a new list in declaration order on each call, from "jvm" first to "jobsWaiting" last.
	 */
	public static List<String> getAllParams() {
		List<String> lst = new ArrayList<String>();
		for (MetricsParametersEnum metricsParametersEnum : MetricsParametersEnum.values()) {
			lst.add(metricsParametersEnum.getParam());
		}
		return lst;
	}

	/**
	 * Matching ignores case, so "JVM" returns true. A null param returns false because
	 * equalsIgnoreCase(null) is false.
	 */
	public static boolean isParamPresent(String param) {
		MetricsParametersEnum[] lst = MetricsParametersEnum.values();
		for (MetricsParametersEnum metricsParametersEnum : lst) {
			if (metricsParametersEnum.getParam().equalsIgnoreCase(param))
				return true;
		}
		return false;
	}
}
