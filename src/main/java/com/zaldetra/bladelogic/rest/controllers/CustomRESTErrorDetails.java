/*
 * Carries the five fields of an error reply: time, HTTP status, error label, message and request
 * path. The fields are set only through the full constructor and read through getters.
 */
package com.zaldetra.bladelogic.rest.controllers;

import java.util.Date;

/* 
 *  Represents the custom error information to be displayed to the client. 
 */
public class CustomRESTErrorDetails{
		
	private Date timestamp;
	private Integer status;
	private String error;
	private String message;
	private String path;
	
	/**
	 * The no-argument constructor leaves all five fields null.
	 */
	public CustomRESTErrorDetails(){}
	
	public CustomRESTErrorDetails(Date pTimestamp, Integer pStatus, String pErr, String pErMsg, String pURI){
		this.timestamp = pTimestamp;
		this.status = pStatus;
		this.error = pErr;
		this.message = pErMsg;
		this.path = pURI;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getError() {
		return error;
	}
	
	public String getPath() {
		return path;
	}
	
	public Date getTimestamp() {
		return timestamp;
	}
	
	public Integer getStatus() {
		return status;
	}
	
	
}
