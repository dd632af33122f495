/*
 * Reacts to REST events published after compliance job run lists and job run event lists are
 * fetched, and adds HATEOAS paging links to the bean that will be returned. onApplicationEvent
 * picks the event type and unpacks it. One of two overloads then counts the pages and builds self,
 * first, last, next and previous links: it records calls to the ComplianceJobs controller with
 * methodOn and turns them into URIs with linkTo. Both overloads use the same paging arithmetic and
 * differ only in which controller method and arguments they record.
 */
package com.zaldetra.bladelogic.rest.controllers.compliancejobs.events;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.ComplianceJobs;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class ComplianceJobsEventListener implements ApplicationListener<TSSARestEvent> 
{	


	
	@Override
	public void onApplicationEvent(TSSARestEvent event) {
		
		// Other TSSARestEvent subtypes, including ComplianceJobResultRecievedEvent, fall through
		// both branches and get no links.
		if(event instanceof ComplianceJobRunRecievedEvent)
		{
			final HttpServletResponse response = event.getResponse();
			addLinkHeaderOnResourceCreation(response, event.getUriBuilder(), ((ComplianceJobRunRecievedEvent) event).getJobId(),((ComplianceJobRunRecievedEvent) event).getPage(),((ComplianceJobRunRecievedEvent) event).getPageSize(),((ComplianceJobRunRecievedEvent) event).getJobRuns());			
		}
		else if(event instanceof ComplianceJobRunEventsRecievedEvent)
		{
			ComplianceJobRunEventsRecievedEvent tempEvent= (ComplianceJobRunEventsRecievedEvent)event;
			addLinkHeaderOnResourceCreation(tempEvent.getResponse(), tempEvent.getUriBuilder(), tempEvent.getJobId(),tempEvent.getJobRunId(),tempEvent.getServerName(),tempEvent.getServerId(),tempEvent.getEventTypeId(),tempEvent.getPage(),tempEvent.getPageSize(),tempEvent.getJobRunEvents());			
		}
		
	}

	/**
	 * Mutates the passed list bean by adding links; methodOn only records the call, so the
	 * controller method is not run here. Nothing is added when size is null or not positive, or
	 * when the bean reports no total.
	 */
	private void addLinkHeaderOnResourceCreation(final HttpServletResponse response, UriComponentsBuilder uriBuilder,
			Integer jobId,Integer jobRunId,String serverName,Integer serverId,RestJobRunEventTypeEnum restJobRunEventType,
			 Integer page, Integer size,JobRunEventListResponseBean complianceJobRunEventList) 
	{
		int totalPages=0;		
		Integer totalRecord = complianceJobRunEventList.getTotalRecords();
		if (size != null && size > 0 && totalRecord != null) 
		{
			if (totalRecord != 0) 
			{
				// Pages are counted by rounding up: 25 records at size 10 give 2 full pages plus a
				// remainder, so 3 pages; 20 records give exactly 2.
				if (totalRecord % size != 0) 
				{
					totalPages = (totalRecord / size) + 1;
				} 
				else 
				{
					totalPages = totalRecord / size;
				}
			}
			complianceJobRunEventList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId,jobRunId,serverName,serverId,restJobRunEventType,page, size, response, uriBuilder)).withSelfRel());

			// With zero records totalPages stays 0 and both branches point last at page 0, the
			// same as first.
			if (totalPages != 0) 
			{
				complianceJobRunEventList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId,jobRunId,serverName,serverId,restJobRunEventType,(totalPages - 1), size, response, uriBuilder))
						.withRel(Link.REL_LAST));
			}
			else 
			{
				complianceJobRunEventList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId,jobRunId,serverName,serverId,restJobRunEventType,totalPages, size,response, uriBuilder)).withRel(Link.REL_LAST));
			}
			complianceJobRunEventList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId,jobRunId,serverName,serverId,restJobRunEventType,0, size, response, uriBuilder)).withRel(Link.REL_FIRST));

			// Next and previous only appear when the records span more than one page and a page
			// number was given; pages are zero based.
			if (page != null  && totalRecord > size) 
			{
				// With 3 pages, page 0 gets only next (1), page 1 gets next (2) and previous (0),
				// and page 2 gets only previous (1); a page past the end still gets a previous
				// link to the page before it.
				if(page < (totalPages - 1))
				{
					complianceJobRunEventList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId,jobRunId,serverName,serverId,restJobRunEventType,page + 1, size, response, uriBuilder)).withRel(Link.REL_NEXT));
				}		
				if(page >= 1)
				{
					complianceJobRunEventList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId,jobRunId,serverName,serverId,restJobRunEventType,page - 1, size, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
				}
			}			
		}
	 	
		
		
	} 

	/**
	 * Same paging rules as the event list overload, but each link records getAllJobRunsByJobId
	 * with only the job id, page and page size.
	 */
	private void addLinkHeaderOnResourceCreation(final HttpServletResponse response, UriComponentsBuilder uriBuilder,
			Integer jobId, Integer page, Integer pageSize,JobRunListResponseBean complianceJobRunList) 
	{

		int totalPages=0;		
		Integer totalRecord = complianceJobRunList.getTotalRecords();
		if (pageSize != null && pageSize > 0 && totalRecord != null) 
		{
			if (totalRecord != 0) 
			{
				if (totalRecord % pageSize != 0) 
				{
					totalPages = (totalRecord / pageSize) + 1;
				} 
				else 
				{
					totalPages = totalRecord / pageSize;
				}
			}
			complianceJobRunList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunsByJobId(jobId,page, pageSize, response, uriBuilder)).withSelfRel());

			if (totalPages != 0) 
			{
				complianceJobRunList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunsByJobId(jobId,(totalPages - 1), pageSize, response, uriBuilder))
						.withRel(Link.REL_LAST));
			}
			else 
			{
				complianceJobRunList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunsByJobId(jobId,totalPages, pageSize,response, uriBuilder)).withRel(Link.REL_LAST));
			}
			complianceJobRunList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunsByJobId(jobId,0, pageSize, response, uriBuilder)).withRel(Link.REL_FIRST));

			if (page != null  && totalRecord > pageSize) 
			{
				if(page < (totalPages - 1))
				{
					complianceJobRunList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunsByJobId(jobId,page + 1, pageSize, response, uriBuilder)).withRel(Link.REL_NEXT));
				}		
				if(page >= 1)
				{
					complianceJobRunList.add(linkTo(methodOn(ComplianceJobs.class).getAllJobRunsByJobId(jobId,page - 1, pageSize, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
				}
			}			
		}
	 	
		
	}

}
