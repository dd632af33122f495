/*
 * Carries one page of a patching job's runs, with the job id and paging values, to listeners of
 * the event. Fields are set only by the constructor and read through getters.
 */
package com.zaldetra.bladelogic.rest.controllers.patchingjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchingJobRunRecievedEvent extends TSSARestEvent {
    private static final long serialVersionUID = -6344105406554745753L;
    private Integer page;
    private Integer pageSize;
    private JobRunListResponseBean jobRuns;
    private Integer jobId;

    /**
     * Instantiates a new patching job run recieved event.
     *
     * @param source
     *            the source
     */
    public PatchingJobRunRecievedEvent(Object source, HttpServletResponse pResponse,
            UriComponentsBuilder pURIBuilder, JobRunListResponseBean pJobRunListResponseBean,
            Integer pJobId, Integer pPage, Integer pPageSize) {
        super(source, pResponse, pURIBuilder);
        // pJobId comes after the list bean and before page and page size. All three are Integer,
        // so arguments passed in the wrong order compile without error.
        this.page = pPage;
        this.pageSize = pPageSize;
        this.jobRuns = pJobRunListResponseBean;
        this.jobId = pJobId;
    }

    /**
     * @return the page
     */
    public Integer getPage() {
        return this.page;
    }

    /**
     * @return the pageSize
     */
    public Integer getPageSize() {
        return this.pageSize;
    }

    /**
     * @return the jobRuns
     */
    public JobRunListResponseBean getJobRuns() {
        return this.jobRuns;
    }

    public Integer getJobId() {
        return this.jobId;
    }
}
