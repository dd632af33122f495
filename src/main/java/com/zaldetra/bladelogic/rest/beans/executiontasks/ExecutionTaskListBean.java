package com.zaldetra.bladelogic.rest.beans.executiontasks;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * Carries a list of execution task headers plus a total. It extends RepresentationModel so links
 * can be added to the response. The total is stored as passed in and is not derived from the list
 * size.
 */
public class ExecutionTaskListBean extends RepresentationModel implements IExecutionTaskList {

	List<IExecutionTaskHeader> executionTasks;
	Integer total;

	/**
	 * @param executionTasks
	 * @param total
	 */
	public ExecutionTaskListBean(List<IExecutionTaskHeader> executionTasks, Integer total) {
		super();
		this.executionTasks = executionTasks;
		this.total = total;
	}

	/**
	 * @return the executionTasks
	 */
	@Override
	public List<IExecutionTaskHeader> getExecutionTasks() {
		return executionTasks;
	}

	/**
	 * @return the total
	 */
	@Override
	public Integer getTotalRecords() {
		return total;
	}

	/**
	 * @param executionTasks the executionTasks to set
	 */
	@Override
	public void setExecutionTasks(List<IExecutionTaskHeader> executionTasks) {
		this.executionTasks = executionTasks;
	}

	/**
	 * @param total the total to set
	 */
	@Override
	public void setTotal(Integer total) {
		this.total = total;
	}

}
