/*
 * Spring listener that answers static group REST events by adding HATEOAS paging links to the
 * result bean. onApplicationEvent receives each TSSARestEvent and picks out GroupRecievedEvent and
 * GroupChildrenRecievedEvent by type. It passes their fields to one of two link builders, and it
 * ignores every other subtype, the smart group events among them. Both builders follow the same
 * rules: count zero-based pages from total records and page size, add self, last and first links,
 * and add next and previous links only when there is more than one page.
 */
package com.zaldetra.bladelogic.rest.controllers.staticgroups;

import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupChildrenBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.Groups;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.staticgroups.events.GroupChildrenRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.staticgroups.events.GroupRecievedEvent;
import com.zaldetra.bladelogic.rest.types.GroupTypeEnum;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class GroupEventListner implements ApplicationListener<TSSARestEvent> {

    @Override
    public void onApplicationEvent(TSSARestEvent event) {

        // An event of neither type matches no branch and is left as it is.
        if (event instanceof GroupRecievedEvent) {
            HttpServletResponse response = event.getResponse();
            addLinkHeaderOnResourceCreation(response, event.getUriBuilder(),
                    ((GroupRecievedEvent) event).getGroups(), ((GroupRecievedEvent) event).getPage(),
                    ((GroupRecievedEvent) event).getPageSize(), ((GroupRecievedEvent) event).getType(),
                    ((GroupRecievedEvent) event).getFilters());
        } else if (event instanceof GroupChildrenRecievedEvent) {
            HttpServletResponse response = event.getResponse();
            addLinkHeaderOnGroupChildrenRecievedEvent(response, event.getUriBuilder(),
                    ((GroupChildrenRecievedEvent) event).getGroupChildren(), ((GroupChildrenRecievedEvent) event).getPage(),
                    ((GroupChildrenRecievedEvent) event).getPageSize(), ((GroupChildrenRecievedEvent) event).getType(),
                    ((GroupChildrenRecievedEvent) event).getId());
        }
    }

    /**
     * Adds paging links to the children bean. Each link records a call to
     * Groups.getAllGroupChildrenByType on a methodOn proxy, so its URI comes from that controller
     * mapping with the given type, id, page and size; the method itself is not run.
     */
    private void addLinkHeaderOnGroupChildrenRecievedEvent(HttpServletResponse response, UriComponentsBuilder uriBuilder,
            GroupChildrenBean groups, Integer page, Integer pageSize, GroupTypeEnum type, Integer id) {

        // totalPages is the ceiling of totalRecord / pageSize. For 25 records and size 10, 25 % 10
        // = 5, so 25 / 10 + 1 = 3 pages; with no records it stays 0. A null or non-positive page
        // size, or a null total, returns before any link is added, which also keeps the division
        // away from zero.
        int totalPages = 0;
        Integer totalRecord = groups.getTotalRecords();
        if (pageSize != null && pageSize > 0) {
            if (totalRecord != null) {
                if (totalRecord != 0) {
                    if ((totalRecord % pageSize) != 0) {
                        totalPages = (totalRecord / pageSize) + 1;
                    } else {
                        totalPages = totalRecord / pageSize;
                    }
                }
            } else {
                return;
            }
        } else {
            return;
        }
        // Add self links
        groups.add(WebMvcLinkBuilder.linkTo(
                WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupChildrenByType(type, id, page, pageSize, response,
                        uriBuilder)).withSelfRel());
        // Add last links
        if (totalPages != 0) {
            // Pages are zero-based, so the last index is totalPages - 1, for example 2 for three
            // pages. With no records the else branch points last at page 0, the same page as
            // first.
            groups.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupChildrenByType(type, id, totalPages - 1, pageSize,
                            response, uriBuilder)).withRel(Link.REL_LAST));
        } else {
            groups.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupChildrenByType(type, id, totalPages, pageSize,
                            response, uriBuilder)).withRel(Link.REL_LAST));
        }

        groups.add(WebMvcLinkBuilder.linkTo(
                WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupChildrenByType(type, id, 0, pageSize, response,
                        uriBuilder)).withRel(Link.REL_FIRST));
        // There are no next or previous links when the page is unknown or every record fits on one
        // page, for example 8 records with size 10. The self link above still uses the page as
        // given, even when it is null.
        if (page == null || totalRecord <= pageSize) {
            return;
        }
        // With 3 pages, page 0 or 1 gets a next link to page + 1 and page 2 gets none. The page is
        // never checked against the range, so page 5 gets only a previous link, to page 4.
        if (page < (totalPages - 1)) {
            groups.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupChildrenByType(type, id, page + 1, pageSize,
                            response, uriBuilder)).withRel(Link.REL_NEXT));
        }
        if (page >= 1) {
            groups.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupChildrenByType(type, id, page - 1, pageSize,
                            response, uriBuilder)).withRel(Link.REL_PREVIOUS));
        }

    }

    /**
     * Uses the same page count and link rules as the children builder, but for the group list bean
     * through Groups.getAllGroupsByType. The filters go into every link, so each page keeps the
     * same query.
     */
    void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
            GroupListResponseBean staticGroups, Integer page, Integer pageSize, GroupTypeEnum type,
            Map<String, Object> filters) {
        int totalPages = 0;
        Integer groupId = null;
        String groupPath = null;
        String name = null;

        Integer totalRecord = staticGroups.getTotalRecords();
        if (pageSize != null && pageSize > 0) {
            if (totalRecord != null) {
                if (totalRecord != 0) {
                    if ((totalRecord % pageSize) != 0) {
                        totalPages = (totalRecord / pageSize) + 1;
                    } else {
                        totalPages = totalRecord / pageSize;
                    }
                }
            } else {
                return;
            }
        } else {
            return;
        }
        // group_id takes precedence over group_path, so when both are set only the id goes into
        // the links. The id is turned into text and parsed, so a non-numeric value throws
        // NumberFormatException, and a group_path that is not a String throws ClassCastException.
        if (filters != null) {
            if (filters.get("group_id") != null) {
                groupId = Integer.parseInt(filters.get("group_id") + "");
            } else if (filters.get("group_path") != null) {
                groupPath = (String) filters.get("group_path");
            }

            // name is carried as the text form of whatever object the map holds under that key.
            if (filters.get("name") != null) {
                name = filters.get("name") + "";
            }
        }

        // Add self links
        staticGroups.add(WebMvcLinkBuilder.linkTo(
                WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupsByType(type, page, pageSize, groupId, groupPath,
                        name, response, uriBuilder)).withSelfRel());

        if (totalPages != 0) {
            staticGroups.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupsByType(type, totalPages - 1, pageSize, groupId,
                            groupPath, name, response, uriBuilder)).withRel(Link.REL_LAST));
        } else {
            staticGroups.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupsByType(type, totalPages, pageSize, groupId,
                            groupPath, name, response, uriBuilder)).withRel(Link.REL_LAST));
        }

        staticGroups.add(WebMvcLinkBuilder.linkTo(
                WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupsByType(type, 0, pageSize, groupId, groupPath, name,
                        response, uriBuilder)).withRel(Link.REL_FIRST));
        if (page == null || totalRecord <= pageSize) {
            return;
        }
        if (page < (totalPages - 1)) {
            staticGroups.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupsByType(type, page + 1, pageSize, groupId,
                            groupPath, name, response, uriBuilder)).withRel(Link.REL_NEXT));
        }
        if (page >= 1) {
            staticGroups.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Groups.class).getAllGroupsByType(type, page - 1, pageSize, groupId,
                            groupPath, name, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
        }

    }

}
