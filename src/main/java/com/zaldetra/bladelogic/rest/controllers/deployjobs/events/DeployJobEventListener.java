/*
 * Turns each paging request event into hypermedia links on the response bean the event carries.
 * onApplicationEvent checks the event's concrete type, unpacks its fields and hands them to one of
 * three overloads, one per listing: job results per device, job runs, and job run events. Each
 * overload derives the page count from the bean's total record count and the requested page size.
 * It then adds self, last and first links, plus next and previous where they apply, each pointing
 * back at the matching DeployJobs handler with the same filters. The bean is changed in place, so
 * the links reach the client only if the bean is serialized after this listener has run.
 */
package com.zaldetra.bladelogic.rest.controllers.deployjobs.events;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import com.zaldetra.bladelogic.rest.beans.jobruns.DeployJobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.controllers.DeployJobs;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestDeployObjectTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Adds HATEOAS pagination links to deploy job responses.
 */
@Component
public class DeployJobEventListener implements ApplicationListener<TSSARestEvent>{

	@Override
	public void onApplicationEvent(TSSARestEvent event) {
		// Spring delivers every published TSSARestEvent here; subtypes other than these three fall
		// through every branch and get no links.
		if(event instanceof DeployJobRunRecievedEvent){
			addLinkHeaderOnResourceCreation(event.getResponse(),event.getUriBuilder(),((DeployJobRunRecievedEvent)event).getDeployJobRunList(),((DeployJobRunRecievedEvent)event).getJobId(),((DeployJobRunRecievedEvent)event).getPage(),((DeployJobRunRecievedEvent)event).getPageSize());
		} else if(event instanceof DeployJobRunEventsRecievedEvent) {
			DeployJobRunEventsRecievedEvent tempEvent = (DeployJobRunEventsRecievedEvent)event;
			addLinkHeaderOnResourceCreation(tempEvent.getResponse(),tempEvent.getUriBuilder(),tempEvent.getJobId(),tempEvent.getJobRunId(),tempEvent.getServerName(), tempEvent.getServerId(),tempEvent.getEventTypeId(),tempEvent.getRestDeployObjectTypeId(),tempEvent.getPage(),tempEvent.getPageSize(),tempEvent.getJobRunEvents());
		} else if(event instanceof DeployJobResultsRecievedEvent) {
			DeployJobResultsRecievedEvent tempEvent = (DeployJobResultsRecievedEvent)event;
			// The event holds the list as IDeployJobResultDeviceList; the cast needs the concrete
			// DeployJobResultDeviceListBean, and any other implementation throws
			// ClassCastException here.
			addLinkHeaderOnResourceCreation(tempEvent.getResponse(),tempEvent.getUriBuilder(), 
					tempEvent.getJobId(), tempEvent.getJobRunId(), tempEvent.getServerName(), tempEvent.getJobType(), 
					tempEvent.getIsErrors(), tempEvent.getIsWarnings(), tempEvent.getIsReboot(), tempEvent.getPage(), 
					tempEvent.getSize(), (DeployJobResultDeviceListBean) tempEvent.getResultDeviceList());
		}
		
	}
	
	/**
	 * Adds self, last, first, next and previous links to the job result device list.
	 */
	private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer jobId, Integer jobRunId, String serverName, RestDeployObjectTypeEnum  jobType, Boolean isErrors, Boolean isWarnings, Boolean isReboot, Integer page, Integer size, DeployJobResultDeviceListBean resultDeviceList) {
		 // Stays 0 when there are no records, which the 'last' branch below relies on.
		 int totalPages = 0;
		 Integer totalRecord = resultDeviceList.getTotalRecords();
		// Without a positive page size and a known total, no link is added at all; the size check
		// also keeps the divisions below from dividing by zero.
		if(size != null && size > 0 && totalRecord != null){
			// Ceiling division: 25 records at size 10 give 25/10+1 = 3 pages, while 20 records
			// give exactly 2.
			if(totalRecord!=0)
				if(totalRecord%size!=0)
					totalPages = totalRecord/size+1;
				else
					totalPages = totalRecord/size;
			
			// methodOn records the call on a proxy rather than running the handler, and linkTo
			// builds the URI from the handler's mapping and the recorded arguments; the self link
			// reuses the requested page, which may be null.
			resultDeviceList.add(linkTo(methodOn(DeployJobs.class).getResults(jobId, jobRunId, serverName, jobType, isErrors, isWarnings, isReboot, page, size, response, uriBuilder)).withSelfRel());
			
			//with no records totalPages is zero and 'last' points to page 0, totalPages-1 otherwise
			if(totalPages != 0){
				// Pages are numbered from 0, matching the 'first' link, so with 3 pages the last
				// link points to page 2.
				resultDeviceList.add(linkTo(methodOn(DeployJobs.class).getResults(jobId, jobRunId, serverName, jobType, isErrors, isWarnings, isReboot, totalPages-1, size, response, uriBuilder)).withRel(Link.REL_LAST));
			} else{
				resultDeviceList.add(linkTo(methodOn(DeployJobs.class).getResults(jobId, jobRunId, serverName, jobType, isErrors, isWarnings, isReboot, totalPages, size, response, uriBuilder)).withRel(Link.REL_LAST));
			}
			
			resultDeviceList.add(linkTo(methodOn(DeployJobs.class).getResults(jobId, jobRunId, serverName, jobType, isErrors, isWarnings, isReboot, 0, size, response, uriBuilder)).withRel(Link.REL_FIRST));
			// With no page requested, only the self, last and first links are added.
			if(page != null){
				
				// Next and previous appear only when the records exceed one page, so 10 records at
				// size 10 get neither.
				if(totalRecord>size){
					// With 3 pages, pages 0 and 1 get a next link; previous is added for any page
					// from 1 up, so an out-of-range page such as 5 gets previous 4 and no next.
					if((page.intValue()<totalPages-1)) {
						resultDeviceList.add(linkTo(methodOn(DeployJobs.class).getResults(jobId, jobRunId, serverName, jobType, isErrors, isWarnings, isReboot, page+1, size, response, uriBuilder)).withRel(Link.REL_NEXT));
					}if(page>=1)
						resultDeviceList.add(linkTo(methodOn(DeployJobs.class).getResults(jobId, jobRunId, serverName, jobType, isErrors, isWarnings, isReboot, page-1, size, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
				}
			}
		}
	
	}
	
	/**
	 * Adds self, last, first, next and previous links to the job run list.
	 */
	private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder, DeployJobRunListResponseBean deployJobRunList, Integer jobId, Integer page, Integer pageSize) {
		int totalPages = 0;
		Integer totalRecord = deployJobRunList.getTotalRecords();
		if(pageSize != null && pageSize > 0 && totalRecord != null){
			if(totalRecord!=0)
				if(totalRecord%pageSize!=0)
					totalPages = totalRecord/pageSize+1;
				else
					totalPages = totalRecord/pageSize;
			
			// Same paging rules as the result list above, aimed at getAllJobRunsByJobId with only
			// the job id as filter.
			deployJobRunList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunsByJobId(jobId, page, pageSize, response, uriBuilder)).withSelfRel());
			
			//with no records totalPages is zero and 'last' points to page 0, totalPages-1 otherwise
			if(totalPages != 0){
				deployJobRunList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunsByJobId(jobId, totalPages-1,pageSize,response,uriBuilder)).withRel(Link.REL_LAST));
			} else{
				deployJobRunList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunsByJobId(jobId, totalPages,pageSize,response,uriBuilder)).withRel(Link.REL_LAST));
			}
			
			deployJobRunList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunsByJobId(jobId, 0,pageSize,response,uriBuilder)).withRel(Link.REL_FIRST));
			if(page != null){
				
				// Here too, next and previous need more records than one page: 7 runs at page size
				// 5 make 2 pages, so page 0 links next to 1 and page 1 links previous to 0.
				if(totalRecord>pageSize){
					if((page.intValue()<totalPages-1)) {
						deployJobRunList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunsByJobId(jobId, page+1,pageSize,response,uriBuilder)).withRel(Link.REL_NEXT));
					}if(page>=1)
						deployJobRunList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunsByJobId(jobId, page-1,pageSize,response,uriBuilder)).withRel(Link.REL_PREVIOUS));
				}
			}
		}
	}
	
	/*
	 * Adds self, last, first, next and previous links to the job run event list.
	 */
	private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer jobId, Integer jobRunId, String serverName, Integer serverId, RestJobRunEventTypeEnum restJobRunEventType, RestDeployObjectTypeEnum restObjectType, Integer page, Integer size, JobRunEventListResponseBean deployJobRunEventList) {
		int totalPages = 0;
		Integer totalRecord = deployJobRunEventList.getTotalRecords();
		if(size != null && size > 0 && totalRecord != null){
			if(totalRecord!=0)
				if(totalRecord%size!=0)
					totalPages = totalRecord/size+1;
				else
					totalPages = totalRecord/size;
			
			// Carries every event filter (server name and id, event type, object type) into each
			// link, so following a link keeps the same filtered view.
			deployJobRunEventList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId, serverName, serverId, restJobRunEventType, restObjectType, page, size, response, uriBuilder)).withSelfRel());
			
			//with no records totalPages is zero and 'last' points to page 0, totalPages-1 otherwise
			if(totalPages != 0){
				deployJobRunEventList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId, serverName, serverId, restJobRunEventType, restObjectType, totalPages-1 ,size,response,uriBuilder)).withRel(Link.REL_LAST));
			} else{
				deployJobRunEventList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId, serverName, serverId, restJobRunEventType, restObjectType, totalPages ,size,response,uriBuilder)).withRel(Link.REL_LAST));
			}
			
			deployJobRunEventList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId, serverName, serverId, restJobRunEventType, restObjectType, 0,size,response,uriBuilder)).withRel(Link.REL_FIRST));
			if(page != null){
				
				// Neither next nor previous is added when all events fit on one page.
				if(totalRecord>size){
					if((page.intValue()<totalPages-1)) {
						deployJobRunEventList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId, serverName, serverId, restJobRunEventType, restObjectType, page+1,size,response,uriBuilder)).withRel(Link.REL_NEXT));
					}if(page>=1)
						deployJobRunEventList.add(linkTo(methodOn(DeployJobs.class).getAllJobRunEventByJobIdAndJobRunId(jobId, jobRunId, serverName, serverId, restJobRunEventType, restObjectType, page-1,size,response,uriBuilder)).withRel(Link.REL_PREVIOUS));
				}
			}
		}
	}

}
