/*
 * Adds HATEOAS paging links (self, first, last and, when they apply, next and previous) to the
 * paged result beans returned by the patching-job REST endpoints. Spring passes each TSSARestEvent
 * to onApplicationEvent, which picks a handler by the event's concrete type. It forwards that
 * handler the response, the URI builder, the paging values, the filters and the result bean the
 * event carries. Each handler works out a page count from the bean's total record count and page
 * size. It then records calls to the matching PatchingJobs list endpoint through
 * WebMvcLinkBuilder.methodOn proxies, keeping the same filters and changing only the page number.
 * Each recorded call becomes a link added to the bean. The handlers share no fields, so events can
 * be handled independently.
 */
package com.zaldetra.bladelogic.rest.controllers.patchingjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchAnalysisResultBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchRemediationResultListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchingJobsListResponseBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.PatchingJobs;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.PatchTypes;
import com.zaldetra.bladelogic.rest.types.PatchingJobType;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchStatusEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchingObjectTypeEnum;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Registered as a Spring component so the application context delivers every published
 * TSSARestEvent to it.
 */
@Component
public class PatchingJobsEventListener implements ApplicationListener<TSSARestEvent> {

	@Override
	public void onApplicationEvent(TSSARestEvent event) {
		// Only the first matching instanceof branch runs. An event of any type not tested here
		// passes through without adding any links.
		if (event instanceof PatchingJobAnalysisResultRecievedEvent) {
			addLinkHeaderOnResourceCreation(event.getResponse(), event.getUriBuilder(), ((PatchingJobAnalysisResultRecievedEvent) event).getJobId(),
					((PatchingJobAnalysisResultRecievedEvent) event).getJobRunId(), ((PatchingJobAnalysisResultRecievedEvent) event).getAnalysisResult(),
					((PatchingJobAnalysisResultRecievedEvent) event).getPage(), ((PatchingJobAnalysisResultRecievedEvent) event).getPageSize(),
					((PatchingJobAnalysisResultRecievedEvent) event).getFilters());
		} else if (event instanceof PatchingJobRunRecievedEvent) {
			// Job runs carry no filter map, so only the job id, the paging values and the run list
			// go to the handler.
			final HttpServletResponse response = event.getResponse();
			addLinkHeaderOnResourceCreation(response, event.getUriBuilder(), ((PatchingJobRunRecievedEvent) event).getJobId(), ((PatchingJobRunRecievedEvent) event).getPage(),
					((PatchingJobRunRecievedEvent) event).getPageSize(), ((PatchingJobRunRecievedEvent) event).getJobRuns());
		} else if (event instanceof PatchingJobRunEventsRecievedEvent) {
			// The job-run-event handler takes its filters as typed values from the event rather
			// than from a map.
			PatchingJobRunEventsRecievedEvent tempEvent = (PatchingJobRunEventsRecievedEvent) event;
			addLinkHeaderOnResourceCreation(tempEvent.getResponse(), tempEvent.getUriBuilder(), tempEvent.getJobId(), tempEvent.getJobRunId(), tempEvent.getServerName(),
					tempEvent.getServerId(), tempEvent.getEventTypeId(), tempEvent.getRestPatchingObjectTypeId(), tempEvent.getPage(), tempEvent.getPageSize(), tempEvent.getJobRunEvents());
		} else if (event instanceof PatchingJobRemediationResultRecievedEvent) {
			final HttpServletResponse response = event.getResponse();
			addLinkHeaderOnResourceCreation(response, event.getUriBuilder(), ((PatchingJobRemediationResultRecievedEvent) event).getJobId(),
					((PatchingJobRemediationResultRecievedEvent) event).getJobRunId(), ((PatchingJobRemediationResultRecievedEvent) event).getRemediationResults(),
					((PatchingJobRemediationResultRecievedEvent) event).getPage(), ((PatchingJobRemediationResultRecievedEvent) event).getPageSize(),
					((PatchingJobRemediationResultRecievedEvent) event).getFilters());
		} else if (event instanceof PatchJobResultDeviceRecievedEvent) {
			// A model type id other than the two tested below matches neither branch, so no links
			// are added for it.
			final PatchJobResultDeviceRecievedEvent tempEvent = ((PatchJobResultDeviceRecievedEvent) event);
			// model type 45: analysis results, 7032: remediation results
			if ((tempEvent).getModelTypeId().intValue() == 45) {
				// Both device-list branches pass the same arguments. They differ only in the
				// endpoint the links point at.
				addLinkForPatchJobAnalysisResultDeviceEvent(tempEvent.getResponse(), tempEvent.getUriBuilder(), tempEvent.getJobId(), tempEvent.getJobRunId(), tempEvent.getResults(),
						tempEvent.getPage(), tempEvent.getPageSize(), tempEvent.getFilters());
			} else if ((tempEvent).getModelTypeId().intValue() == 7032) {
				addLinkForPatchJobRemediationResultDeviceEvent(tempEvent.getResponse(), tempEvent.getUriBuilder(), tempEvent.getJobId(), tempEvent.getJobRunId(), tempEvent.getResults(),
						tempEvent.getPage(), tempEvent.getPageSize(), tempEvent.getFilters());
			}
		} else if (event instanceof PatchingJobsEvent) {
			// This event supplies a FilterParams object instead of a Map, so its handler reads
			// filters through getFilterValue.
			final PatchingJobsEvent tempEvent = ((PatchingJobsEvent) event);
			addLinkForPatchJobResultDeviceEvent(tempEvent.getResponse(), tempEvent.getUriBuilder(), tempEvent.getResultsBean(), tempEvent.getFilters(), tempEvent.getPage(),
					tempEvent.getSize());
		}
	}

	/**
	 * Links for the patching-job list. The page count is the ceiling of totalRecords / size. For
	 * example, 25 records at size 10 give 25 % 10 = 5, a remainder, so 25 / 10 + 1 = 3 pages,
	 * while 20 records divide evenly into exactly 2. Zero records leave totalPages at 0.
	 */
	private void addLinkForPatchJobResultDeviceEvent(HttpServletResponse response, UriComponentsBuilder uriBuilder, PatchingJobsListResponseBean resultsBean, FilterParams filters,
			Integer page, Integer size) {
		Integer totalPages = 0;
		Integer totalRecord = resultsBean.getTotalRecords();
		// A null or non-positive size, or a null total, skips every link. This also keeps the
		// modulo and the division from dividing by zero, which would throw ArithmeticException.
		if(size != null && size > 0 && totalRecord != null) {
			if(totalRecord != 0) {
				if (totalRecord % size != 0) {
					totalPages = totalRecord / size + 1;
				} else {
					totalPages = totalRecord / size;
				}
			}
			// object_type_id must be an Integer or absent, or the cast fails. The loop picks the
			// PatchingJobType whose getPatchJobType equals it and leaves type null when none
			// matches.
			Integer patchingJobType = (Integer) filters.getFilterValue("object_type_id");
			PatchingJobType type = null;
			for(PatchingJobType enumInstance: PatchingJobType.values()) {
				if(enumInstance.getPatchJobType() == patchingJobType) {
					type = enumInstance;
					break;
				}
			}
			final String patchingJobName = (String) filters.getFilterValue("name");
			final Integer catalogId = (Integer) filters.getFilterValue("catalog_id");

			// The date bounds are passed on as the strings stored in the filters, without parsing.
			String fromDateCreated = (String) filters.getFilterValue("from_date_created");
			String toDateCreated = (String) filters.getFilterValue("to_date_created");
			String fromDateModified = (String) filters.getFilterValue("from_date_modified");
			String toDateModified = (String) filters.getFilterValue("to_date_modified");

			// methodOn returns a proxy of PatchingJobs that records this call instead of running
			// the controller. linkTo builds a URI from the recorded method's mapping and
			// arguments. The self link uses the requested page exactly as given, null included.
			resultsBean.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllPatchingJobs(type, patchingJobName, catalogId,fromDateCreated,toDateCreated,fromDateModified,toDateModified,
					page, size, response, uriBuilder)).withSelfRel());

			// First always targets page 0, so page numbers are zero-based.
			resultsBean.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllPatchingJobs(type, patchingJobName, catalogId,fromDateCreated,toDateCreated,fromDateModified,toDateModified,
					0, size, response, uriBuilder)).withRel(Link.REL_FIRST));

			// The last page index is totalPages - 1, so 3 pages make page 2 the last. With no
			// records totalPages is 0, and the else branch points last at page 0 instead of -1,
			// the same page as first.
			if (totalPages != 0) {
				resultsBean.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllPatchingJobs(type, patchingJobName, catalogId,fromDateCreated,toDateCreated,fromDateModified,toDateModified,
						totalPages - 1, size, response, uriBuilder)).withRel(Link.REL_LAST));
			} else {
				resultsBean.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllPatchingJobs(type, patchingJobName, catalogId,fromDateCreated,toDateCreated,fromDateModified,toDateModified,
						totalPages, size, response, uriBuilder)).withRel(Link.REL_LAST));
			}

			// Next and previous need a known current page and more records than fit on one page.
			// For example, 10 records at size 10 get neither.
			if(page != null){
				if (totalRecord > size) {
					// Next is added only before the last index. With 3 pages, pages 0 and 1 link
					// to page + 1, and page 2 gets no next link.
					if (page < totalPages - 1) {
						resultsBean.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllPatchingJobs(type, patchingJobName, catalogId,fromDateCreated,toDateCreated,fromDateModified,toDateModified,
								page + 1, size, response, uriBuilder)).withRel(Link.REL_NEXT));
					}
					// Previous appears from page 1 onward and links to page - 1. A negative page
					// gets neither link from this check.
					if (page >= 1) {
						resultsBean.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllPatchingJobs(type, patchingJobName, catalogId,fromDateCreated,toDateCreated,fromDateModified,toDateModified,
								page - 1, size, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
					}
				}	
			}
		}
	}

	/**
	 * Remediation device list, using the same paging arithmetic as the job list. Only device_id
	 * and device_name are read from the map, and when present they must be an Integer and a String
	 * for the casts to succeed.
	 */
	private void addLinkForPatchJobRemediationResultDeviceEvent(HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer jobId, Integer jobRunId, JobResultDeviceListBean results,
			Integer page, Integer pageSize, Map<String, Object> filters) {
		Integer totalPages = 0;
		Integer totalRecord = results.getTotalRecords();
		// Without a usable page size or total count, the bean is left with no links at all.
		if(pageSize != null && pageSize > 0 && totalRecord != null) {
			if(totalRecord != 0) {
				if (totalRecord % pageSize != 0) {
					totalPages = totalRecord / pageSize + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}
			// The device filters are copied into every link, so following first, last, next or
			// previous keeps the same device selection.
			final Integer serverId = (Integer) filters.get("device_id");
			final String serverName = (String) filters.get("device_name");
			// Self keeps the caller's page unchanged. The other links replace only the page
			// argument.
			results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getRemediationJobResultDeviceList(jobId, jobRunId, serverId, serverName, page, pageSize,
					response, uriBuilder)).withSelfRel());		

			// For example, 7 records at pageSize 5 give 7 % 5 = 2, so 2 pages and last = page 1.
			// With 0 records last falls back to page 0.
			if (totalPages != 0) {
				results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getRemediationJobResultDeviceList(jobId, jobRunId, serverId, serverName, 
						totalPages - 1, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			} else {
				results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getRemediationJobResultDeviceList(jobId, jobRunId, serverId, serverName,
						totalPages, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			}

			// In this handler first is added after last, whereas the job-list handler adds first
			// before last.
			results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getRemediationJobResultDeviceList(jobId, jobRunId, serverId, serverName, 0, pageSize,
					response, uriBuilder)).withRel(Link.REL_FIRST));

			// For example, 7 records at pageSize 5 on page 1: 7 > 5, but 1 < 2 - 1 fails, so there
			// is no next link, and 1 >= 1 adds previous to page 0.
			if(page != null){
				if (totalRecord > pageSize) {
					if (page < totalPages - 1) {
						results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getRemediationJobResultDeviceList(jobId, jobRunId, serverId, serverName,
								page + 1, pageSize, response, uriBuilder)).withRel(Link.REL_NEXT));
					}
					if (page >= 1) {
						results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getRemediationJobResultDeviceList(jobId, jobRunId, serverId, serverName,
								page - 1, pageSize, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
					}
				}	
			}
		}
	}

	/**
	 * Mirrors the remediation device-list handler step for step, but the links target
	 * getAnalysisJobResultDeviceList, the branch taken for model type 45.
	 */
	private void addLinkForPatchJobAnalysisResultDeviceEvent(HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer jobId, Integer jobRunId, JobResultDeviceListBean results,
			Integer page, Integer pageSize, Map<String, Object> filters) {
		Integer totalPages = 0;
		Integer totalRecord = results.getTotalRecords();
		// The guard here has the same effect: a missing or zero pageSize, or a null total, leaves
		// the bean without links.
		if(pageSize != null && pageSize > 0 && totalRecord != null) {
			if(totalRecord != 0) {
				if (totalRecord % pageSize != 0) {
					totalPages = totalRecord / pageSize + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}
			// device_id and device_name are the only filters carried into the analysis device-list
			// links.
			final Integer serverId = (Integer) filters.get("device_id");
			final String serverName = (String) filters.get("device_name");
			results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisJobResultDeviceList(jobId, jobRunId, serverId, serverName, page, pageSize,
					response, uriBuilder)).withSelfRel());		

			// For example, 30 records at pageSize 10 divide evenly into 3 pages, so last points at
			// page 2.
			if (totalPages != 0) {
				results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisJobResultDeviceList(jobId, jobRunId, serverId, serverName, 
						totalPages - 1, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			} else {
				results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisJobResultDeviceList(jobId, jobRunId, serverId, serverName,
						totalPages, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			}

			results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisJobResultDeviceList(jobId, jobRunId, serverId, serverName, 0, pageSize,
					response, uriBuilder)).withRel(Link.REL_FIRST));

			// For example, 30 records at pageSize 10 on page 0: next goes to page 1 and there is
			// no previous. On page 2 the reverse holds.
			if(page != null){
				if (totalRecord > pageSize) {
					if (page < totalPages - 1) {
						results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisJobResultDeviceList(jobId, jobRunId, serverId, serverName,
								page + 1, pageSize, response, uriBuilder)).withRel(Link.REL_NEXT));
					}
					if (page >= 1) {
						results.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisJobResultDeviceList(jobId, jobRunId, serverId, serverName,
								page - 1, pageSize, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
					}
				}	
			}
		}		
	}

	/**
	 * To add pagination links for patch remediation results.
	 * @param response
	 * @param uriBuilder
	 * @param jobId
	 * @param jobRunId
	 * @param remediationResults
	 * @param page
	 * @param pageSize
	 * @param filters
	 */
	private void addLinkHeaderOnResourceCreation(final HttpServletResponse response, final UriComponentsBuilder uriBuilder, 
			final Integer jobId, final Integer jobRunId, final PatchRemediationResultListBean remediationResults,
			final Integer page, final Integer pageSize, final Map<String, Object> filters) {

		// totalPages changes only for a positive record count, so an empty result keeps last on
		// page 0.
		Integer totalPages = 0;
		final Integer totalRecord = remediationResults.getTotalRecords();
		if(pageSize != null && pageSize > 0 && totalRecord != null) {
			if(totalRecord != 0) {
				if (totalRecord % pageSize != 0) {
					totalPages = totalRecord / pageSize + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}
			// Casts require the map to hold an Integer under device_id and a String under
			// device_name, or no value.
			final Integer serverId = (Integer) filters.get("device_id");
			final String serverName = (String) filters.get("device_name");
			// is_reboot and is_errors are stored as Integer flags: 1 becomes true, any other
			// number false, and an absent key stays null.
			Boolean isReboot = null;
			if(filters.get("is_reboot") != null){
				isReboot = (Integer) filters.get("is_reboot") == 1 ? true : false;
			}
			Boolean isError = null;
			if(filters.get("is_errors") != null){
				isError = (Integer) filters.get("is_errors") == 1 ? true : false;
			}
			// This endpoint takes page and pageSize first, and isError before isReboot. The
			// arguments here follow that parameter order.
			remediationResults.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getPatchRemediationResultForPatchingJobAndJobRun(page, 
					pageSize, jobId, jobRunId, serverId, serverName, isError, isReboot, response, uriBuilder)).withSelfRel());		

			// For example, 45 records at pageSize 20 give 45 % 20 = 5, so 45 / 20 + 1 = 3 pages
			// and last is page 2.
			if (totalPages != 0) {
				remediationResults.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getPatchRemediationResultForPatchingJobAndJobRun(
						totalPages - 1, pageSize, jobId, jobRunId, serverId, serverName, isError, isReboot, response, uriBuilder)).withRel(Link.REL_LAST));
			} else {
				remediationResults.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getPatchRemediationResultForPatchingJobAndJobRun(
						totalPages, pageSize, jobId, jobRunId, serverId, serverName, isError, isReboot, response, uriBuilder)).withRel(Link.REL_LAST));
			}

			// First always points at page 0, with every remediation filter kept.
			remediationResults.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getPatchRemediationResultForPatchingJobAndJobRun(0, pageSize,
					jobId, jobRunId, serverId, serverName, isError, isReboot, response, uriBuilder)).withRel(Link.REL_FIRST));

			// For example, with 45 records at pageSize 20 on page 1, next goes to page 2 and
			// previous to page 0.
			if(page != null){
				if (totalRecord > pageSize) {
					if (page < totalPages - 1) {
						remediationResults.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getPatchRemediationResultForPatchingJobAndJobRun(
								page + 1, pageSize, jobId, jobRunId, serverId, serverName, isError, isReboot, response, uriBuilder)).withRel(Link.REL_NEXT));
					}
					if (page >= 1) {
						remediationResults.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getPatchRemediationResultForPatchingJobAndJobRun(
								page - 1, pageSize, jobId, jobRunId, serverId, serverName, isError, isReboot, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
					}
				}	
			}
		}
	}

	/**
	 * To add pagination links for patch analysis results.
	 * @param response
	 * @param uriBuilder
	 * @param jobId
	 * @param jobRunId
	 * @param analysisResult
	 * @param page
	 * @param pageSize
	 * @param filters
	 */
	private void addLinkHeaderOnResourceCreation(final HttpServletResponse response, final UriComponentsBuilder uriBuilder, 
			final Integer jobId, final Integer jobRunId, final PatchAnalysisResultBean analysisResult,
			final Integer page, final Integer pageSize, final Map<String, Object> filters) {

		// Same page-count rule as the other handlers. For example, 9 records at pageSize 3 divide
		// evenly into exactly 3 pages.
		Integer totalPages = 0;
		final Integer totalRecord = analysisResult.getTotalRecords();
		if(pageSize != null && pageSize > 0 && totalRecord != null) {
			if(totalRecord != 0) {
				if (totalRecord % pageSize != 0) {
					totalPages = totalRecord / pageSize + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}

			// Each link reads the filter map again. pstatus is converted through
			// RestPatchStatusEnum.fromValue and object_type_id through PatchTypes.getStatusById,
			// and each passes null when its key is absent. device_id, bl_patch_id, pstatus and
			// object_type_id must be Integers, and device_name and patch_name Strings.
			analysisResult.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisResultForPatchingJobAndJobRun(page, 
					pageSize, jobId, jobRunId, (Integer) filters.get("device_id"), (String) filters.get("device_name"), (Integer) filters.get("bl_patch_id"), (String) filters.get("patch_name"),
					(Integer) filters.get("pstatus") == null ? null : RestPatchStatusEnum.fromValue((Integer) filters.get("pstatus")),
							(Integer) filters.get("object_type_id") == null ? null : PatchTypes.getStatusById((Integer) filters.get("object_type_id")), response, uriBuilder)).withSelfRel());		

			// With 9 records at pageSize 3, last is page 2. With no records the else branch below
			// uses page 0.
			if (totalPages != 0) {
				analysisResult.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisResultForPatchingJobAndJobRun(
						totalPages - 1, pageSize, jobId, jobRunId, (Integer) filters.get("device_id"), (String) filters.get("device_name"), (Integer) filters.get("bl_patch_id"), 
						(String) filters.get("patch_name"), (Integer) filters.get("pstatus") == null ? null : RestPatchStatusEnum.fromValue((Integer) filters.get("pstatus")),
								(Integer) filters.get("object_type_id") == null ? null : PatchTypes.getStatusById((Integer) filters.get("object_type_id")), response, uriBuilder)).withRel(Link.REL_LAST));
			} else {
				analysisResult.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisResultForPatchingJobAndJobRun(
						totalPages, pageSize, jobId, jobRunId, (Integer) filters.get("device_id"), (String) filters.get("device_name"), (Integer) filters.get("bl_patch_id"), 
						(String) filters.get("patch_name"), (Integer) filters.get("pstatus") == null ? null : RestPatchStatusEnum.fromValue((Integer) filters.get("pstatus")),
								(Integer) filters.get("object_type_id") == null ? null : PatchTypes.getStatusById((Integer) filters.get("object_type_id")), response, uriBuilder)).withRel(Link.REL_LAST));
			}

			// First carries the same converted status and patch type as self, so all links filter
			// alike.
			analysisResult.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisResultForPatchingJobAndJobRun(0, pageSize,
					jobId, jobRunId, (Integer) filters.get("device_id"), (String) filters.get("device_name"), (Integer) filters.get("bl_patch_id"), (String) filters.get("patch_name"),
					(Integer) filters.get("pstatus") == null ? null : RestPatchStatusEnum.fromValue((Integer) filters.get("pstatus")), 
							(Integer) filters.get("object_type_id") == null ? null : PatchTypes.getStatusById((Integer) filters.get("object_type_id")), response, uriBuilder)).withRel(Link.REL_FIRST));

			// Next and previous appear only when the records exceed one page and the current page
			// is known. With 9 records at pageSize 3, page 0 gets only next.
			if(page != null){
				if (totalRecord > pageSize) {
					if (page < totalPages - 1) {
						analysisResult.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisResultForPatchingJobAndJobRun(
								page + 1, pageSize, jobId, jobRunId, (Integer) filters.get("device_id"), (String) filters.get("device_name"), (Integer) filters.get("bl_patch_id"), (String) filters.get("patch_name"),
								(Integer) filters.get("pstatus") == null ? null : RestPatchStatusEnum.fromValue((Integer) filters.get("pstatus")),
										(Integer) filters.get("object_type_id") == null ? null : PatchTypes.getStatusById((Integer) filters.get("object_type_id")), response, uriBuilder)).withRel(Link.REL_NEXT));
					}
					if (page >= 1) {
						analysisResult.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAnalysisResultForPatchingJobAndJobRun(
								page - 1, pageSize, jobId, jobRunId, (Integer) filters.get("device_id"), (String) filters.get("device_name"), (Integer) filters.get("bl_patch_id"), (String) filters.get("patch_name"),
								(Integer) filters.get("pstatus") == null ? null : RestPatchStatusEnum.fromValue((Integer) filters.get("pstatus")),
										(Integer) filters.get("object_type_id") == null ? null : PatchTypes.getStatusById((Integer) filters.get("object_type_id")), response, uriBuilder)).withRel(Link.REL_PREVIOUS));
					}
				}	
			}
		}
	}

	/**
	 * To add pagination links for Patching Job runs.
	 * @param response
	 * @param uriBuilder
	 * @param jobId
	 * @param page
	 * @param pageSize
	 * @param patchingJobRunList
	 */
	private void addLinkHeaderOnResourceCreation(final HttpServletResponse response, final UriComponentsBuilder uriBuilder, 
			final Integer jobId, final Integer page, final Integer pageSize,JobRunListResponseBean patchingJobRunList) {

		// Job runs are paged by job id alone, so no filter values are read.
		Integer totalPages = 0;
		final Integer totalRecord = patchingJobRunList.getTotalRecords();
		// A null page size, a page size of 0 or less, or a null total leaves the run list without
		// links.
		if(pageSize != null && pageSize > 0 && totalRecord != null) {
			if(totalRecord != 0) {
				if (totalRecord % pageSize != 0) {
					totalPages = totalRecord / pageSize + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}

			// getAllJobRunsByJobId takes jobId before the paging values, and every link here keeps
			// the same jobId.
			patchingJobRunList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunsByJobId(
					jobId, page, pageSize, response, uriBuilder)).withSelfRel());

			// For example, 11 runs at pageSize 5 give 11 % 5 = 1, so 3 pages and last is page 2.
			if (totalPages != 0) {
				patchingJobRunList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunsByJobId(
						jobId, totalPages - 1, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			} else {
				patchingJobRunList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunsByJobId(
						jobId, totalPages, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			}

			patchingJobRunList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunsByJobId(
					jobId, 0, pageSize, response, uriBuilder)).withRel(Link.REL_FIRST));

			// For example, with 11 runs at pageSize 5 on page 2, there is no next link because 2 <
			// 2 fails, and previous goes to page 1.
			if(page != null){
				if (totalRecord > pageSize) {
					if (page < totalPages - 1) {
						patchingJobRunList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunsByJobId(
								jobId, page + 1, pageSize, response, uriBuilder)).withRel(Link.REL_NEXT));
					}
					if (page >= 1) {
						patchingJobRunList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunsByJobId(
								jobId, page - 1, pageSize, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
					}
				}	
			}
		}
	}

	/**
	 * To add pagination links for Patching Job run events.
	 * @param response
	 * @param uriBuilder
	 * @param jobId
	 * @param jobRunId
	 * @param serverName
	 * @param serverId
	 * @param restJobRunEventType
	 * @param restObjectType
	 * @param page
	 * @param size
	 * @param patchingJobRunEventList
	 */
	private void addLinkHeaderOnResourceCreation(final HttpServletResponse response, final UriComponentsBuilder uriBuilder, 
			final Integer jobId, final Integer jobRunId,final String serverName,final Integer serverId, final RestJobRunEventTypeEnum restJobRunEventType,
			final RestPatchingObjectTypeEnum restObjectType, final Integer page, final Integer size,JobRunEventListResponseBean patchingJobRunEventList) {

		// The filters arrive already typed from the event: server name and id, event type and
		// object type. They are copied unchanged into every link.
		Integer totalPages = 0;
		final Integer totalRecord = patchingJobRunEventList.getTotalRecords();
		// This handler's page size parameter is named size, and the guard skips all links when it
		// is null or not positive.
		if(size != null && size > 0 && totalRecord != null) {
			if(totalRecord != 0) {
				if (totalRecord % size != 0) {
					totalPages = totalRecord / size + 1;
				} else {
					totalPages = totalRecord / size;
				}
			}

			// The endpoint takes the job, run and filter arguments first, followed by page and
			// size.
			patchingJobRunEventList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunEventByJobIdAndJobRunId(
					jobId, jobRunId,serverName, serverId, restJobRunEventType, restObjectType, page, size, response, uriBuilder)).withSelfRel());

			// For example, 50 events at size 25 divide evenly into 2 pages, so last is page 1.
			// With 0 events last is page 0.
			if (totalPages != 0) {
				patchingJobRunEventList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunEventByJobIdAndJobRunId(
						jobId, jobRunId, serverName, serverId,restJobRunEventType, restObjectType,totalPages - 1, size, response, uriBuilder)).withRel(Link.REL_LAST));
			} else {
				patchingJobRunEventList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunEventByJobIdAndJobRunId(
						jobId, jobRunId, serverName, serverId,restJobRunEventType, restObjectType, totalPages, size, response, uriBuilder)).withRel(Link.REL_LAST));
			}

			// First resets only the page to 0. The event-type and object-type filters stay as
			// requested.
			patchingJobRunEventList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunEventByJobIdAndJobRunId(
					jobId, jobRunId, serverName, serverId,restJobRunEventType, restObjectType, 0, size, response, uriBuilder)).withRel(Link.REL_FIRST));

			// For example, with 50 events at size 25, page 0 gets next to page 1 and page 1 gets
			// previous to page 0. With 25 or fewer events neither link is added.
			if(page != null){
				if (totalRecord > size) {
					if (page < totalPages - 1) {
						patchingJobRunEventList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunEventByJobIdAndJobRunId(
								jobId, jobRunId, serverName, serverId,restJobRunEventType, restObjectType, page + 1, size, response, uriBuilder)).withRel(Link.REL_NEXT));
					}
					if (page >= 1) {
						patchingJobRunEventList.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(PatchingJobs.class).getAllJobRunEventByJobIdAndJobRunId(
								jobId, jobRunId, serverName, serverId,restJobRunEventType, restObjectType, page - 1, size, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
					}
				}	
			}
		}
	}
}
