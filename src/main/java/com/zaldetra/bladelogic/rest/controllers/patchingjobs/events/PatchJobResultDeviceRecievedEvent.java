/*
 * Carries one page of device results for a patch job run to listeners of the event, along with the
 * job and run ids, page, page size, filter map and model type the request used. The constructor
 * hands source, response and URI builder to the parent event and keeps the rest in fields. Each
 * field also has a setter, so a listener can read or replace any value after the event is made.
 */
package com.zaldetra.bladelogic.rest.controllers.patchingjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchJobResultDeviceRecievedEvent extends TSSARestEvent {
	private static final long serialVersionUID = 8929054336332176378L;
	/**
	 * Like every Integer field here, this may hold null; nothing in the class checks ranges or
	 * applies defaults.
	 */
	private Integer pageSize;
	private Integer page;
	private Integer jobId;
	private Integer jobRunId;
	private JobResultDeviceListBean resultsBean;
	/**
	 * The map is kept by reference, not copied, so the caller and any listener share the same
	 * filter entries.
	 */
	private Map<String, Object> filters;
	private Integer modelTypeId;

	/**
	 * Instantiates a new patch job result device recieved event.
	 *
	 * @param source
	 *            the source
	 */
	public PatchJobResultDeviceRecievedEvent(Object source,
 HttpServletResponse pResponse,
			UriComponentsBuilder pURIBuilder, Integer pJobId, Integer pJobRunId,
			JobResultDeviceListBean pResults, Integer pPage, Integer pPageSize,
			Map<String, Object> pFilters, Integer pModelType) {
		super(source, pResponse, pURIBuilder);
		this.page = pPage;
		this.pageSize = pPageSize;
		this.jobId = pJobId;
		this.jobRunId = pJobRunId;
		this.resultsBean = pResults;
		this.filters = pFilters;
		this.modelTypeId = pModelType;
	}

	/**
	 * @return the pageSize
	 */
	public Integer getPageSize() {
		return this.pageSize;
	}

	public Integer getJobId() {
		return this.jobId;
	}

	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	public Integer getJobRunId() {
		return this.jobRunId;
	}

	public void setJobRunId(Integer jobRunId) {
		this.jobRunId = jobRunId;
	}

	/**
	 * @param pPageSize
	 *            the pageSize to set
	 */
	public void setPageSize(Integer pPageSize) {
		this.pageSize = pPageSize;
	}

	/**
	 * @return the page
	 */
	public Integer getPage() {
		return this.page;
	}

	/**
	 * @param pPage
	 *            the page to set
	 */
	public void setPage(Integer pPage) {
		this.page = pPage;
	}

	/**
	 * The result bean's accessors are named getResults and setResults, not after the field
	 * resultsBean.
	 */
	public JobResultDeviceListBean getResults() {
		return this.resultsBean;
	}

	public void setResults(JobResultDeviceListBean pResults) {
		this.resultsBean = pResults;
	}

	public Map<String, Object> getFilters() {
		return this.filters;
	}

	public void setFilters(Map<String, Object> filters) {
		this.filters = filters;
	}

	public Integer getModelTypeId() {
		return this.modelTypeId;
	}

	public void setModelTypeId(Integer modelTypeId) {
		this.modelTypeId = modelTypeId;
	}
}
