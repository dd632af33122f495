package com.zaldetra.bladelogic.rest.beans.jobresults;

/**
 * Exit code of a job run result on a server.
 */
public class ExitCodeBean implements IExitCode {

	private Integer id;
	private String name;

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
}
