/*
 * Receives each TSSARestEvent published in the Spring context and, for the three NSH script job
 * event types, adds HATEOAS paging links to the response bean the event carries.
 * onApplicationEvent picks a handler by runtime type and unpacks the event's fields into one of
 * three addLinkHeaderOnResourceCreation overloads. The overloads share one algorithm: compute the
 * page count from the bean's total record count, add self, last and first links, and add next and
 * previous links when the records exceed one page. Each URI follows the mapping of the matching
 * NSHScriptJobs method. Events of any other type are ignored.
 */
package com.zaldetra.bladelogic.rest.controllers.nshscriptjobs.events;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.NSHScriptJobs;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class NSHScriptJobsEventListener implements ApplicationListener<TSSARestEvent> {

    @Override
    public void onApplicationEvent(TSSARestEvent event) {
        // The three event classes each extend TSSARestEvent directly, so the order of these checks
        // does not change which branch runs. An event of another subtype matches none of them and
        // nothing happens.
        if(event instanceof NSHScriptJobRunRecievedEvent) {
        	HttpServletResponse response = event.getResponse();
            addLinkHeaderOnResourceCreation(response, event.getUriBuilder(), ((NSHScriptJobRunRecievedEvent)event).getJobId(),((NSHScriptJobRunRecievedEvent)event).getJobRunId(), ((NSHScriptJobRunRecievedEvent)event).getPage(), ((NSHScriptJobRunRecievedEvent)event).getPageSize(), ((NSHScriptJobRunRecievedEvent)event).getJobRuns());
        } else if(event instanceof NSHScriptJobResultRecievedEvent) {
        	NSHScriptJobResultRecievedEvent tempEvent = (NSHScriptJobResultRecievedEvent) event;
        	// The cast is needed because the event exposes only the IJobResultDeviceList
        	// interface. Any other implementation throws ClassCastException here.
        	addLinkHeaderOnResourceCreation(tempEvent.getResponse(), tempEvent.getUriBuilder(), tempEvent.getJobId(), tempEvent.getJobRunId(), tempEvent.getServerName(), tempEvent.getIsErrors(), tempEvent.getIsWarnings(), tempEvent.getIsReboot(), tempEvent.getPage(), tempEvent.getSize(), (JobResultDeviceListBean) tempEvent.getResultDeviceList());
        } else if(event instanceof NSHScriptJobRunEventsRecievedEvent) {
        	NSHScriptJobRunEventsRecievedEvent tempEvent = (NSHScriptJobRunEventsRecievedEvent) event;
        	addLinkHeaderOnResourceCreation(tempEvent.getResponse(), tempEvent.getUriBuilder(), tempEvent.getJobId(), tempEvent.getJobRunId(), tempEvent.getServerName(),tempEvent.getServerId(), tempEvent.getEventTypeId(), tempEvent.getPage(), tempEvent.getPageSize(), tempEvent.getJobRunEvents());
        }
    }

    /**
     * Adds paging links to a job-run event list, which must be non-null because its total record
     * count is read first. The list gets no links when size is null or not positive, or when the
     * total is null. Example: 25 records with size 10 gives 25 % 10 = 5, so totalPages = 2 + 1 = 3
     * and the last link points to page 2.
     */
    private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer jobId, Integer jobRunId, String serverName,Integer serverId, RestJobRunEventTypeEnum restJobRunEventType, Integer page, Integer size, JobRunEventListResponseBean NSHScriptJobRunEventList) {
    	
    	int totalPages = 0;
		Integer totalRecord = NSHScriptJobRunEventList.getTotalRecords();
		if (size != null && size > 0) {
			if (totalRecord != null) {
				if (totalRecord == 0) {
					totalPages = 0;
				} else {
					if (totalRecord % size != 0) {
						totalPages = (totalRecord / size) + 1;
					} else {
						totalPages = totalRecord / size;
					}
				}
				// methodOn returns a proxy that records this call instead of running the
				// controller method, and linkTo turns the recorded mapping and arguments into a
				// URI. The self link repeats the requested page exactly as given.
				NSHScriptJobRunEventList.add(linkTo(
						methodOn(NSHScriptJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId,serverName,serverId,restJobRunEventType, page, size, response,uriBuilder))
						.withSelfRel());
				// With zero records totalPages is 0, and the else branch points the last link at
				// page 0, the same page as the first link, instead of at page -1.
				if (totalPages != 0) {
					NSHScriptJobRunEventList.add(linkTo(
							methodOn(NSHScriptJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId,serverName,serverId,restJobRunEventType, totalPages - 1, size, response,uriBuilder))
							.withRel(Link.REL_LAST));
				} else {
					NSHScriptJobRunEventList.add(linkTo(
							methodOn(NSHScriptJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId,serverName,serverId,restJobRunEventType, totalPages, size, response,uriBuilder))
							.withRel(Link.REL_LAST));
				}

				NSHScriptJobRunEventList.add(linkTo(
						methodOn(NSHScriptJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId,serverName,serverId,restJobRunEventType, 0, size, response,uriBuilder))
						.withRel(Link.REL_FIRST));

				// Next and previous links appear only when the records exceed one page. Example:
				// 25 records, size 10, page 1: 1 < 3 - 1 adds a next link to page 2, and 1 >= 1
				// adds a previous link to page 0. With exactly 10 records and size 10 there is one
				// page, so neither link is added.
				if (page != null && totalRecord > size) {
					if (page < totalPages - 1) {
						NSHScriptJobRunEventList.add(linkTo(
								methodOn(NSHScriptJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId,serverName,serverId,restJobRunEventType, page + 1, size, response,uriBuilder))
								.withRel(Link.REL_NEXT));
					}
					if (page >= 1) {
						NSHScriptJobRunEventList.add(linkTo(
								methodOn(NSHScriptJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId,serverName,serverId,restJobRunEventType, page - 1, size, response,uriBuilder))
								.withRel(Link.REL_PREVIOUS));
					}
				}
			}
		}
    }
    /**
     * Applies the same paging algorithm to a device result list. The error, warning and reboot
     * filters are copied into every link, so moving between pages keeps the same filtered query.
     */
    private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer jobId, Integer jobRunId, String serverName, Boolean isErrors, Boolean isWarnings, Boolean isReboot, Integer page, Integer size, JobResultDeviceListBean resultDeviceList) {
    	int totalPages = 0;
    	Integer totalRecord = resultDeviceList.getTotalRecords();
    	if (size != null && size > 0) {
			if (totalRecord != null) {
				if (totalRecord == 0) {
					totalPages = 0;
				} else {
					if (totalRecord % size != 0) {
						totalPages = (totalRecord / size) + 1;
					} else {
						totalPages = totalRecord / size;
					}
				}
		// Runs only inside the size and totalRecord checks above, so no link at all is added when
		// either check fails.
		resultDeviceList.add(linkTo(methodOn(NSHScriptJobs.class).getResults(jobId, jobRunId, serverName, isErrors, isWarnings, isReboot, page, size, response, uriBuilder)).withSelfRel());
        if (totalPages != 0) {
			resultDeviceList.add(linkTo(methodOn(NSHScriptJobs.class).getResults(jobId, jobRunId, serverName, isErrors, isWarnings, isReboot, totalPages-1, size, response, uriBuilder)).withRel(Link.REL_LAST));
		} else {
			resultDeviceList.add(linkTo(methodOn(NSHScriptJobs.class).getResults(jobId, jobRunId, serverName, isErrors, isWarnings, isReboot, totalPages, size, response, uriBuilder)).withRel(Link.REL_LAST));
		}
        resultDeviceList.add(linkTo(methodOn(NSHScriptJobs.class).getResults(jobId, jobRunId, serverName, isErrors, isWarnings, isReboot, 0, size, response, uriBuilder)).withRel(Link.REL_FIRST));
        // totalRecord is unboxed here. It cannot be null at this point because of the enclosing
        // null check.
        if (page != null && totalRecord > size) {
			if (page < totalPages - 1) {
				resultDeviceList.add(linkTo(methodOn(NSHScriptJobs.class).getResults(jobId, jobRunId, serverName, isErrors, isWarnings, isReboot, page+1, size, response, uriBuilder)).withRel(Link.REL_NEXT));
			}
			if (page >= 1) {
				resultDeviceList.add(linkTo(methodOn(NSHScriptJobs.class).getResults(jobId, jobRunId, serverName, isErrors, isWarnings, isReboot, page-1, size, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
			}
		}
    }
    }
    }
    /**
     * Job-run overload: the same algorithm, with pageSize as the divisor and getAllJobRunsByJobId
     * as the linked endpoint, so its links carry only job id, job run id, page and page size.
     */
    private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer jobId, Integer jobRunId, Integer page, Integer pageSize, JobRunListResponseBean nshScriptJobRunList) {
    	int totalPages = 0;
		Integer totalRecord = nshScriptJobRunList.getTotalRecords();
		if (pageSize != null && pageSize > 0) {
			if (totalRecord != null) {
				if (totalRecord == 0) {
					totalPages = 0;
				} else {
					if (totalRecord % pageSize != 0) {
						totalPages = (totalRecord / pageSize) + 1;
					} else {
						totalPages = totalRecord / pageSize;
					}
				}
		nshScriptJobRunList.add(linkTo(methodOn(NSHScriptJobs.class).getAllJobRunsByJobId(jobId, jobRunId, page, pageSize, response, uriBuilder)).withSelfRel());
        if (totalPages != 0) {
			nshScriptJobRunList.add(linkTo(methodOn(NSHScriptJobs.class).getAllJobRunsByJobId(jobId, jobRunId, totalPages-1, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
		} else {
			nshScriptJobRunList.add(linkTo(methodOn(NSHScriptJobs.class).getAllJobRunsByJobId(jobId, jobRunId, totalPages, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
		}
        nshScriptJobRunList.add(linkTo(methodOn(NSHScriptJobs.class).getAllJobRunsByJobId(jobId, jobRunId, 0, pageSize, response, uriBuilder)).withRel(Link.REL_FIRST));
        // Example: 7 runs with pageSize 5 gives 7 % 5 = 2, so totalPages = 1 + 1 = 2. Page 0 then
        // gets a next link to page 1 and no previous link.
        if (page != null && totalRecord > pageSize) {
			if (page < totalPages - 1) {
				nshScriptJobRunList.add(linkTo(methodOn(NSHScriptJobs.class).getAllJobRunsByJobId(jobId, jobRunId, page+1, pageSize, response, uriBuilder)).withRel(Link.REL_NEXT));
			}
			if (page >= 1) {
				nshScriptJobRunList.add(linkTo(methodOn(NSHScriptJobs.class).getAllJobRunsByJobId(jobId, jobRunId, page-1, pageSize, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
			}
		}
      }
    }
  }
}
