/*
 * Two choices for where a batch job takes its target servers, each carrying an id, a label and a Y
 * or N option value. The setters change fields on the shared constant, so every caller in the JVM
 * sees the change.
 */
package com.zaldetra.bladelogic.rest.types;

public enum BatchJobServerGroupsTypeEnum {
	use_member_job_targets(1, "Use servers from individual jobs", "N"),
	use_job_targets(2, "Use the follwoing servers for all jobs", "Y");
	
	private BatchJobServerGroupsTypeEnum(int id, String serverGroup,
			String optionValue) {
		this.id = id;
		this.serverGroup = serverGroup;
		// Goes through the setter, so the option value starts as N or Y.
		setOptionValue(optionValue);
	}
	private int id;
	private String serverGroup;
	
	private String optionValue;
	
	
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getServerGroup() {
		return serverGroup;
	}
	
	public void setServerGroup(String serverGroup) {
		this.serverGroup = serverGroup;
	}
	/**
	 * @return the optionValue
	 */
	public String getOptionValue() {
		return optionValue;
	}
	/**
	 * @param optionValue the optionValue to set
	 */
	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
	
	
	
}
