/*
 * Builds pagination links for catalog list responses when a TSSARestEvent is published.
 * onApplicationEvent checks which event subclass arrived and passes that event's response bean,
 * page, page size and any filters to one of five private builders. Each builder works out the page
 * count from the bean's total record count. It then appends self, last and first links, and next
 * and previous links when there is more than one page. Each link comes from a recorded call on a
 * Catalogs proxy, so its href follows that controller method's mapping. Nothing is kept between
 * events: each call only adds links to the bean the event carries, so that bean must already hold
 * its total record count.
 */
package com.zaldetra.bladelogic.rest.controllers.catalog;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogListBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchContainerListReponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchesListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.Catalogs;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsJobRunEventsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsJobRunRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsPatchContainerRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsPatchesRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;
import com.zaldetra.bladelogic.rest.types.PatchImpact;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;
import com.zaldetra.bladelogic.rest.types.WindowsPatchType;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Registered as a Spring bean so the application context finds this listener and delivers matching
 * published events to it.
 */
@Component
public class CatalogEventListner implements ApplicationListener<TSSARestEvent>
{

    /**
     * Spring invokes this for every published TSSARestEvent, subclasses included. The if/else
     * chain runs only the first subclass that matches. Any other event type falls through with no
     * effect, so a new kind of list event needs its own branch here.
     */
    @Override
    public void onApplicationEvent(TSSARestEvent event)
    {
        // Catalog list: the catalog type is carried into every link so that paging stays within
        // the same type.
        if (event instanceof PatchCatalogsRecievedEvent)
        {
            addLinkHeaderOnResourceCreation(event.getResponse(), event.getUriBuilder(),
                    ((PatchCatalogsRecievedEvent) event).getCatalogs(), ((PatchCatalogsRecievedEvent) event).getPage(),
                    ((PatchCatalogsRecievedEvent) event).getPageSize(), ((PatchCatalogsRecievedEvent) event).getType());
        }
        else if (event instanceof PatchCatalogsPatchContainerRecievedEvent)
        {
            // Patch containers of one catalog, with the event's filter map passed on so that every
            // link repeats the same query.
            addLinkHeaderOnContainersResourceCreation(event.getResponse(), event.getUriBuilder(),
                    ((PatchCatalogsPatchContainerRecievedEvent) event).getPage(),
                    ((PatchCatalogsPatchContainerRecievedEvent) event).getPageSize(),
                    ((PatchCatalogsPatchContainerRecievedEvent) event).getContainers(),
                    ((PatchCatalogsPatchContainerRecievedEvent) event).getCatalogId(),
                    ((PatchCatalogsPatchContainerRecievedEvent) event).getFilters());
        }
        else if (event instanceof PatchCatalogsPatchesRecievedEvent)
        {
            // Patches of one catalog, again with the filter map, which is forwarded to the
            // patch-specific builder below.
            addLinkHeaderOnPatchesResourceCreation(event.getResponse(), event.getUriBuilder(),
                    ((PatchCatalogsPatchesRecievedEvent) event).getPage(),
                    ((PatchCatalogsPatchesRecievedEvent) event).getPageSize(),
                    ((PatchCatalogsPatchesRecievedEvent) event).getCatalogId(),
                    ((PatchCatalogsPatchesRecievedEvent) event).getPatches(),
                    ((PatchCatalogsPatchesRecievedEvent) event).getFilters());
        }
        else if (event instanceof PatchCatalogsJobRunRecievedEvent)
        {
            // Job runs of one catalog; the event is cast once and reused rather than cast again
            // for each getter.
            HttpServletResponse response = event.getResponse();
            PatchCatalogsJobRunRecievedEvent tempEvent = (PatchCatalogsJobRunRecievedEvent) event;
            addLinkHeaderOnResourceCreation(response, tempEvent.getUriBuilder(), tempEvent.getCatalogId(), tempEvent.getPage(),
                    tempEvent.getPageSize(), tempEvent.getJobRuns());
        }
        else if (event instanceof PatchCatalogsJobRunEventsRecievedEvent)
        {
            // Job run events, scoped by catalog id, job run id and event type, all of which stay
            // fixed across the generated links.
            PatchCatalogsJobRunEventsRecievedEvent tempEvent = (PatchCatalogsJobRunEventsRecievedEvent) event;
            addLinkHeaderOnResourceCreation(tempEvent.getResponse(), tempEvent.getUriBuilder(), tempEvent.getCatalogId(),
                    tempEvent.getJobRunId(), tempEvent.getEventTypeId(), tempEvent.getPage(), tempEvent.getPageSize(),
                    tempEvent.getJobRunEvents());
        }

    }

    /**
     * Appends paging links to the patch list of one catalog. Each link re-reads the filter map, so
     * filters must not be null. cve_id, name, patch_name, q_number and bulletin_id must be
     * strings, and patch_impact and is_reboot_required must be integers, or a cast throws
     * ClassCastException. is_reboot_required becomes true only for 1, false for any other integer
     * and null when absent. patch_type goes through toString before lookup, and absent keys give
     * null arguments.
     */
    private void addLinkHeaderOnPatchesResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
            final Integer page, final Integer pageSize, final Integer catalogId, PatchesListResponseBean patches,
            Map<String, Object> filters)
    {

        // Stays 0 when there are no records, which later sends the last link to page 0.
        int totalPages = 0;
        Integer totalRecord = patches.getTotalRecords();

        // A null or non-positive page size skips every link, which also keeps the division and
        // modulo below from dividing by zero. A null total record count likewise leaves the bean
        // without links.
        if (null != pageSize && pageSize > 0)
        {
            if (totalRecord != null)
            {
                // Zero records skip the page arithmetic but still produce self, last and first
                // links, all pointing at page 0 or the requested page.
                if (totalRecord != 0)
                {
                    // Ceiling division: 45 records at 10 per page leave remainder 5, so 45 / 10 +
                    // 1 = 5 pages; 40 records divide exactly into 4.
                    if (totalRecord % pageSize != 0)
                    {
                        totalPages = (totalRecord / pageSize) + 1;
                    }
                    else
                    {
                        totalPages = totalRecord / pageSize;
                    }
                }

                // methodOn returns a proxy that records this call instead of running the
                // controller method, and linkTo turns the recorded arguments into a URI. The self
                // link keeps the requested page, null included.
                patches.add(linkTo(methodOn(Catalogs.class).getAllPatchesById(page, pageSize, catalogId,
                        (String) filters.get("cve_id"), (String) filters.get("name"), (String) filters.get("patch_name"),
                        PatchImpact.getStatusById((Integer) filters.get("patch_impact")), (String) filters.get("q_number"),
                        (String) filters.get("bulletin_id"),
                        WindowsPatchType.fromDBString(filters.get("patch_type") != null ? filters.get("patch_type").toString()
                                : null),
                        filters.get("is_reboot_required") != null
                                ? ((Integer) filters.get("is_reboot_required")).intValue() == 1 ? true : false : null,
                        response, uriBuilder)).withSelfRel());
                // Pages are zero-based, so with 5 pages the last index is 4.
                if (totalPages != 0)
                {
                    patches.add(linkTo(methodOn(Catalogs.class).getAllPatchesById(totalPages - 1, pageSize, catalogId,
                            (String) filters.get("cve_id"), (String) filters.get("name"),
                            (String) filters.get("patch_name"),
                            PatchImpact.getStatusById((Integer) filters.get("patch_impact")),
                            (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                            WindowsPatchType
                                    .fromDBString(filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                            filters.get("is_reboot_required") != null
                                    ? ((Integer) filters.get("is_reboot_required")).intValue() == 1 ? true : false : null,
                            response, uriBuilder)).withRel(Link.REL_LAST));
                }
                else
                {
                    // With no records totalPages is 0, so last points at page 0, the same target
                    // as first.
                    patches.add(linkTo(methodOn(Catalogs.class).getAllPatchesById(totalPages, pageSize, catalogId,
                            (String) filters.get("cve_id"), (String) filters.get("name"),
                            (String) filters.get("patch_name"),
                            PatchImpact.getStatusById((Integer) filters.get("patch_impact")),
                            (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                            WindowsPatchType
                                    .fromDBString(filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                            filters.get("is_reboot_required") != null
                                    ? ((Integer) filters.get("is_reboot_required")).intValue() == 1 ? true : false : null,
                            response, uriBuilder)).withRel(Link.REL_LAST));

                }
                // First is page 0 whenever the page size and record count passed the checks above.
                patches.add(linkTo(methodOn(Catalogs.class).getAllPatchesById(0, pageSize, catalogId,
                        (String) filters.get("cve_id"), (String) filters.get("name"), (String) filters.get("patch_name"),
                        PatchImpact.getStatusById((Integer) filters.get("patch_impact")), (String) filters.get("q_number"),
                        (String) filters.get("bulletin_id"),
                        WindowsPatchType.fromDBString(filters.get("patch_type") != null ? filters.get("patch_type").toString()
                                : null),
                        filters.get("is_reboot_required") != null
                                ? ((Integer) filters.get("is_reboot_required")).intValue() == 1 ? true : false : null,
                        response, uriBuilder)).withRel(Link.REL_FIRST));

                // Next and previous appear only when the requested page is known and the records
                // span more than one page, so 10 records at size 10 give neither. totalRecord was
                // checked for null above, so unboxing it here does not throw.
                if ((page != null) && (totalRecord > pageSize))
                {
                    // With 5 pages, page 2 gets next 3, while page 4, the last, gets no next link.
                    if (page < totalPages - 1)
                    {
                        patches.add(linkTo(methodOn(Catalogs.class).getAllPatchesById(page + 1, pageSize, catalogId,
                                (String) filters.get("cve_id"), (String) filters.get("name"),
                                (String) filters.get("patch_name"),
                                PatchImpact.getStatusById((Integer) filters.get("patch_impact")),
                                (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                                WindowsPatchType.fromDBString(
                                        filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                                filters.get("is_reboot_required") != null
                                        ? ((Integer) filters.get("is_reboot_required")).intValue() == 1 ? true : false : null,
                                response, uriBuilder)).withRel(Link.REL_NEXT));
                    }
                    // Page 0 has no previous link; page 2 gets previous 1.
                    if (page > 0)
                    {
                        patches.add(linkTo(methodOn(Catalogs.class).getAllPatchesById(page - 1, pageSize, catalogId,
                                (String) filters.get("cve_id"), (String) filters.get("name"),
                                (String) filters.get("patch_name"),
                                PatchImpact.getStatusById((Integer) filters.get("patch_impact")),
                                (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                                WindowsPatchType.fromDBString(
                                        filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                                filters.get("is_reboot_required") != null
                                        ? ((Integer) filters.get("is_reboot_required")).intValue() == 1 ? true : false : null,
                                response, uriBuilder)).withRel(Link.REL_PREVIOUS));
                    }
                }

            }
        }
    }

    /**
     * Same paging scheme as the patch list, applied to the patch containers of one catalog. The
     * container query takes its own filter set. obsolete is an integer read as true only when it
     * is 1, and vendor_impact is an integer mapped through PatchImpact. name, cve_id, q_number,
     * bulletin_id, iava_id, errata_advisory, errata_type, patch_id and suse_patch_type must be
     * strings. Here name comes before cve_id in the recorded call, the reverse of the patch
     * endpoint.
     */
    private void addLinkHeaderOnContainersResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
            final Integer page, final Integer pageSize, PatchContainerListReponseBean containers, final Integer catalogId,
            Map<String, Object> filters)
    {

        int totalPages = 0;
        // The container bean supplies the record count that drives every page index below.
        Integer totalRecord = containers.getTotalRecords();

        if (null != pageSize && pageSize > 0)
        {
            if (totalRecord != null)
            {
                if (totalRecord != 0)
                {
                    // Rounds up so a partial final page counts: 25 records at size 10 give 2 + 1 =
                    // 3 pages.
                    if (totalRecord % pageSize != 0)
                    {
                        totalPages = (totalRecord / pageSize) + 1;
                    }
                    else
                    {
                        totalPages = totalRecord / pageSize;
                    }
                }
                // Self link for the page actually requested. Every filter is read and converted
                // again for each link, so all links added in this call carry the same filter
                // values.
                containers.add(linkTo(methodOn(Catalogs.class).getAllPatchContainerById(page, pageSize, catalogId,
                        (String) filters.get("name"), (String) filters.get("cve_id"),
                        WindowsPatchType.fromDBString(filters.get("patch_type") != null ? filters.get("patch_type").toString()
                                : null),
                        (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                        filters.get("obsolete") != null ? ((Integer) filters.get("obsolete")).intValue() == 1 ? true : false
                                : null,
                        PatchImpact.getStatusById((Integer) filters.get("vendor_impact")), (String) filters.get("iava_id"),
                        (String) filters.get("errata_advisory"), (String) filters.get("errata_type"),
                        (String) filters.get("patch_id"), (String) filters.get("suse_patch_type"), response, uriBuilder))
                        .withSelfRel());
                // Last index is totalPages - 1 when records exist, otherwise page 0.
                if (totalPages != 0)
                {
                    containers.add(linkTo(methodOn(Catalogs.class).getAllPatchContainerById(totalPages - 1, pageSize, catalogId,
                            (String) filters.get("name"), (String) filters.get("cve_id"),
                            WindowsPatchType
                                    .fromDBString(filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                            (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                            filters.get("obsolete") != null ? ((Integer) filters.get("obsolete")).intValue() == 1 ? true : false
                                    : null,
                            PatchImpact.getStatusById((Integer) filters.get("vendor_impact")),
                            (String) filters.get("iava_id"), (String) filters.get("errata_advisory"),
                            (String) filters.get("errata_type"), (String) filters.get("patch_id"),
                            (String) filters.get("suse_patch_type"), response, uriBuilder)).withRel(Link.REL_LAST));
                }
                else
                {
                    containers.add(linkTo(methodOn(Catalogs.class).getAllPatchContainerById(totalPages, pageSize, catalogId,
                            (String) filters.get("name"), (String) filters.get("cve_id"),
                            WindowsPatchType
                                    .fromDBString(filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                            (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                            filters.get("obsolete") != null ? ((Integer) filters.get("obsolete")).intValue() == 1 ? true : false
                                    : null,
                            PatchImpact.getStatusById((Integer) filters.get("vendor_impact")),
                            (String) filters.get("iava_id"), (String) filters.get("errata_advisory"),
                            (String) filters.get("errata_type"), (String) filters.get("patch_id"),
                            (String) filters.get("suse_patch_type"), response, uriBuilder)).withRel(Link.REL_LAST));

                }

                // First link, always page 0, built with the same filters as the links above.
                containers
                        .add(linkTo(methodOn(Catalogs.class).getAllPatchContainerById(0, pageSize, catalogId,
                                (String) filters.get("name"), (String) filters.get("cve_id"),
                                WindowsPatchType.fromDBString(
                                        filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                                (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                                filters.get("obsolete") != null ? ((Integer) filters.get("obsolete")).intValue() == 1 ? true : false
                                        : null,
                                PatchImpact.getStatusById((Integer) filters.get("vendor_impact")),
                                (String) filters.get("iava_id"), (String) filters.get("errata_advisory"),
                                (String) filters.get("errata_type"), (String) filters.get("patch_id"),
                                (String) filters.get("suse_patch_type"), response, uriBuilder)).withRel(Link.REL_FIRST));

                // Needs a non-null page. For 25 records at size 10 and page 1, this adds next 2
                // and previous 0.
                if ((page != null) && (totalRecord > pageSize))
                {
                    // The next link is left out on the final index, totalPages - 1.
                    if (page < totalPages - 1)
                    {
                        containers.add(linkTo(methodOn(Catalogs.class).getAllPatchContainerById(page + 1, pageSize, catalogId,
                                (String) filters.get("name"), (String) filters.get("cve_id"),
                                WindowsPatchType.fromDBString(
                                        filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                                (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                                filters.get("obsolete") != null
                                        ? ((Integer) filters.get("obsolete")).intValue() == 1 ? true : false : null,
                                PatchImpact.getStatusById((Integer) filters.get("vendor_impact")),
                                (String) filters.get("iava_id"), (String) filters.get("errata_advisory"),
                                (String) filters.get("errata_type"), (String) filters.get("patch_id"),
                                (String) filters.get("suse_patch_type"), response, uriBuilder)).withRel(Link.REL_NEXT));
                    }
                    // Previous is added for any page above 0.
                    if (page > 0)
                    {
                        containers
                                .add(linkTo(methodOn(Catalogs.class).getAllPatchContainerById(page - 1, pageSize, catalogId,
                                        (String) filters.get("name"), (String) filters.get("cve_id"),
                                        WindowsPatchType.fromDBString(
                                                filters.get("patch_type") != null ? filters.get("patch_type").toString() : null),
                                        (String) filters.get("q_number"), (String) filters.get("bulletin_id"),
                                        filters.get("obsolete") != null
                                                ? ((Integer) filters.get("obsolete")).intValue() == 1 ? true : false : null,
                                        PatchImpact.getStatusById((Integer) filters.get("vendor_impact")),
                                        (String) filters.get("iava_id"), (String) filters.get("errata_advisory"),
                                        (String) filters.get("errata_type"), (String) filters.get("patch_id"),
                                        (String) filters.get("suse_patch_type"), response, uriBuilder)).withRel(Link.REL_PREVIOUS));
                    }
                }

            }
        }
    }

    /**
     * Paging links for the catalog list. Only page, page size and catalog type are passed to the
     * recorded getAllCatalogs call; no filter map is involved.
     */
    private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
            CatalogListBean catalogs, final Integer page, final Integer pageSize, PatchCatalogType type)
    {
        int totalPages = 0;
        Integer totalRecord = catalogs.getTotalRecords();
        // Same guard as the other builders: a null or non-positive page size adds no links and
        // avoids division by zero.
        if (null != pageSize && pageSize > 0)
        {
            if (totalRecord != null)
            {
                if (totalRecord != 0)
                {
                    // For 7 records at size 3, 7 % 3 = 1, so totalPages = 2 + 1 = 3 and the last
                    // index is 2.
                    if (totalRecord % pageSize != 0)
                    {
                        totalPages = (totalRecord / pageSize) + 1;
                    }
                    else
                    {
                        totalPages = totalRecord / pageSize;
                    }
                }
                // The self link repeats the requested page and type exactly, even when page is
                // null.
                catalogs.add(linkTo(methodOn(Catalogs.class).getAllCatalogs(page, pageSize, type, response, uriBuilder))
                        .withSelfRel());
                // A count of 0 pages still yields a last link, pointing at page 0.
                if (totalPages != 0)
                {
                    catalogs.add(linkTo(methodOn(Catalogs.class).getAllCatalogs(totalPages - 1, pageSize, type, response, uriBuilder))
                            .withRel(Link.REL_LAST));
                }
                else
                {
                    catalogs.add(linkTo(methodOn(Catalogs.class).getAllCatalogs(totalPages, pageSize, type, response, uriBuilder))
                            .withRel(Link.REL_LAST));

                }
                catalogs.add(linkTo(methodOn(Catalogs.class).getAllCatalogs(0, pageSize, type, response, uriBuilder))
                        .withRel(Link.REL_FIRST));

                // With 7 records at size 3 and page 1, this adds next 2 and previous 0; with 3
                // records at size 3 nothing is added.
                if ((page != null) && (totalRecord > pageSize))
                {
                    if (page < totalPages - 1)
                    {
                        catalogs.add(
                                linkTo(methodOn(Catalogs.class).getAllCatalogs(page + 1, pageSize, type, response, uriBuilder)).withRel(Link.REL_NEXT));
                    }
                    // page >= 1 is the same test as page > 0 in the filtered builders.
                    if (page >= 1)
                    {
                        catalogs.add(
                                linkTo(methodOn(Catalogs.class).getAllCatalogs(page - 1, pageSize, type, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
                    }
                }

            }
        }
    }

    /**
     * Paging links for the job runs of one catalog. catalogId is the first argument of the
     * recorded controller call, ahead of page and size, and size plays the role pageSize has in
     * the other builders.
     */
    private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
            Integer catalogId, Integer page, Integer size, JobRunListResponseBean catalogJobRunList)
    {
        int totalPages = 0;
        Integer totalRecord = catalogJobRunList.getTotalRecords();
        // A missing or non-positive size leaves the job run list without any links.
        if (null != size && size > 0)
        {
            if (totalRecord != null)
            {
                if (totalRecord != 0)
                {
                    // For 12 runs at size 5, the remainder is 2, so totalPages = 2 + 1 = 3.
                    if (totalRecord % size != 0)
                    {
                        totalPages = (totalRecord / size) + 1;
                    }
                    else
                    {
                        totalPages = totalRecord / size;
                    }
                }
                // The self link keeps the caller's catalog id and page.
                catalogJobRunList.add(linkTo(methodOn(Catalogs.class).getAllJobRunsByCatalogId(catalogId, page, size, response, uriBuilder))
                        .withSelfRel());
                // Last index for 12 runs at size 5 is 2; with no runs it is 0.
                if (totalPages != 0)
                {
                    catalogJobRunList.add(linkTo(methodOn(Catalogs.class).getAllJobRunsByCatalogId(catalogId, totalPages - 1, size, response, uriBuilder))
                            .withRel(Link.REL_LAST));
                }
                else
                {
                    catalogJobRunList.add(linkTo(methodOn(Catalogs.class).getAllJobRunsByCatalogId(catalogId, totalPages, size, response, uriBuilder))
                            .withRel(Link.REL_LAST));

                }
                catalogJobRunList.add(linkTo(methodOn(Catalogs.class).getAllJobRunsByCatalogId(catalogId, 0, size, response, uriBuilder))
                        .withRel(Link.REL_FIRST));

                // Only lists with more runs than fit on one page get next or previous links.
                if ((page != null) && (totalRecord > size))
                {
                    if (page < totalPages - 1)
                    {
                        catalogJobRunList.add(linkTo(methodOn(Catalogs.class).getAllJobRunsByCatalogId(catalogId, page + 1, size, response, uriBuilder))
                                .withRel(Link.REL_NEXT));
                    }
                    // Page 0 gets no previous link; page 2 gets previous 1.
                    if (page >= 1)
                    {
                        catalogJobRunList.add(linkTo(methodOn(Catalogs.class).getAllJobRunsByCatalogId(catalogId, page - 1, size, response, uriBuilder))
                                .withRel(Link.REL_PREVIOUS));
                    }
                }

            }
        }
    }

    /**
     * Paging links for the events of one job run. Catalog id, job run id and event type stay the
     * same across all links, and only the page index changes. A null event type is passed
     * unchanged into each recorded call.
     */
    private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer catalogId,
            Integer jobRunId, RestJobRunEventTypeEnum restJobRunEventType, Integer page, Integer size,
            JobRunEventListResponseBean patchingJobRunEventList)
    {
        int totalPages = 0;
        // The event list's total record count decides the number of pages. If it is null, no links
        // are added.
        Integer totalRecord = patchingJobRunEventList.getTotalRecords();
        if (null != size && size > 0)
        {
            if (totalRecord != null)
            {
                if (totalRecord != 0)
                {
                    // For 30 events at size 10 there is no remainder, so totalPages = 3 and the
                    // last index is 2.
                    if (totalRecord % size != 0)
                    {
                        totalPages = (totalRecord / size) + 1;
                    }
                    else
                    {
                        totalPages = totalRecord / size;
                    }
                }
                // Self link for the requested page, with the same catalog id, job run id and event
                // type as every other link.
                patchingJobRunEventList.add(linkTo(methodOn(Catalogs.class).getAllJobRunEventByJobIdAndJobRunId(catalogId, jobRunId,
                        restJobRunEventType, page, size, response, uriBuilder)).withSelfRel());
                // When totalPages is 0 the else branch points last at page 0, matching first.
                if (totalPages != 0)
                {
                    patchingJobRunEventList.add(linkTo(methodOn(Catalogs.class).getAllJobRunEventByJobIdAndJobRunId(catalogId, jobRunId,
                            restJobRunEventType, totalPages - 1, size, response, uriBuilder)).withRel(Link.REL_LAST));
                }
                else
                {
                    patchingJobRunEventList.add(linkTo(methodOn(Catalogs.class).getAllJobRunEventByJobIdAndJobRunId(catalogId, jobRunId,
                            restJobRunEventType, totalPages, size, response, uriBuilder)).withRel(Link.REL_LAST));

                }
                // First always targets page 0 for this job run and event type.
                patchingJobRunEventList.add(linkTo(methodOn(Catalogs.class).getAllJobRunEventByJobIdAndJobRunId(catalogId, jobRunId,
                        restJobRunEventType, 0, size, response, uriBuilder)).withRel(Link.REL_FIRST));

                // Both links below need a known page and more events than one page holds.
                if ((page != null) && (totalRecord > size))
                {
                    // With 3 pages, page 1 gets next 2; page 2 gets no next link.
                    if (page < totalPages - 1)
                    {
                        patchingJobRunEventList.add(linkTo(methodOn(Catalogs.class).getAllJobRunEventByJobIdAndJobRunId(catalogId,
                                jobRunId, restJobRunEventType, page + 1, size, response, uriBuilder)).withRel(Link.REL_NEXT));
                    }
                    // Previous is added for page 1 and above, pointing one index lower.
                    if (page >= 1)
                    {
                        patchingJobRunEventList.add(linkTo(methodOn(Catalogs.class).getAllJobRunEventByJobIdAndJobRunId(catalogId,
                                jobRunId, restJobRunEventType, page - 1, size, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
                    }
                }

            }
        }
    }

}
