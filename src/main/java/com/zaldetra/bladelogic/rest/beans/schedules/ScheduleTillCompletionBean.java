/*
 * Holds the settings for running a schedule until completion: a retry mode flag, a retry count, an
 * end date as text, and two flags choosing which server results to include.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

public class ScheduleTillCompletionBean implements IScheduleTillCompletion {
	
	/**
	 * The retry flag starts true and both include flags start false, while the count and end date
	 * start null. The fields are boxed, so the setters may also store null.
	 */
	private Boolean isMaxRetries = true;
	private Integer maxRetries;	
	private String endDate;
	private Boolean isIncludeServersWarnings = false;
	private Boolean isIncludeServersNotRunStatus = false;
	

	public ScheduleTillCompletionBean(){}	

	@Override
	public Boolean getIsMaxRetries() {
		return isMaxRetries;
	}


	@Override
	public void setIsMaxRetries(Boolean isMaxRetries) {
		this.isMaxRetries = isMaxRetries;
	}

	@Override
	public Integer getMaxRetries() {
		return maxRetries;
	}

	@Override
	public void setMaxRetries(Integer maxRetries) {
		this.maxRetries = maxRetries;
	}

	@Override
	public String getEndDate() {
		return endDate;
	}
	
	/**
	 * The end date is kept exactly as the given text, without parsing.
	 */
	@Override
	public void setEndDate(String dateTime) {
		this.endDate = dateTime;
	}
		
	@Override
	public Boolean getIsIncludeServersWarnings(){
		return isIncludeServersWarnings;
	}

	@Override
	public void setIsIncludeServersWarnings(Boolean isIncludeServersWarnings) {
		this.isIncludeServersWarnings  = isIncludeServersWarnings;
	}

	@Override
	public Boolean getIsIncludeServersNotRunStatus(){
		return isIncludeServersNotRunStatus;
	}

	@Override
	public void setIsIncludeServersNotRunStatus(Boolean isIncludeServersNotRunStatus) {
		this.isIncludeServersNotRunStatus = isIncludeServersNotRunStatus;
	}

}
