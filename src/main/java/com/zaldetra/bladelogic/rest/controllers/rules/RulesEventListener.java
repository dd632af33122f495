/*
 * Spring component that receives every TSSARestEvent and acts only on RulesRecievedEvent,
 * attaching paging links to that event's rule list. It works out the number of zero-based pages
 * from the total record count and the page size, and reads an optional rule_name filter. It then
 * adds self, last and first links, plus next and previous when there is more than one page. Each
 * link is built by methodOn on Rules.getAllNonCompliantRules, so every link repeats the name
 * filter and page size and differs only in page.
 */
package com.zaldetra.bladelogic.rest.controllers.rules;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import com.zaldetra.bladelogic.rest.beans.Rules.RuleListBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.Rules;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.rules.events.RulesRecievedEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * An event listener that adds navigation links to paged rule lists.
 */
@Component
public class RulesEventListener implements ApplicationListener<TSSARestEvent> {
	
	/**
     * Adds navigation links when the event carries a page of rules.
     *
     * @param event event
     */
    @Override
    public void onApplicationEvent(TSSARestEvent event) {
        
        // Every other event subtype is ignored; the cast getters supply the bean, page, page size
        // and FilterParams.
        if (event instanceof RulesRecievedEvent) {
        	addLinkHeaderOnResourceCreation(event.getResponse(), event.getUriBuilder(), ((RulesRecievedEvent)event).getRules(), ((RulesRecievedEvent)event).getPage(), ((RulesRecievedEvent)event).getPageSize(), ((RulesRecievedEvent)event).getFilterParams());
        }
    }
    
    /**
     * Add self, first, last, next and previous links for navigation
     * 
     * @param response
     * @param uriBuilder
     * @param ruleList 
     * @param page
     * @param pageSize
     * @param filterParams
     */
    private void addLinkHeaderOnResourceCreation(final HttpServletResponse response, final UriComponentsBuilder uriBuilder, 
    		RuleListBean ruleList, final Integer page, final Integer pageSize, FilterParams filterParams) {
        // Stays 0 for an empty result, which makes the last link point to page 0.
        int totalPages = 0;
        final Integer totalRecord = ruleList.getTotalRecords();
        String name = null;
        // Nothing is added when the page size is missing or not positive, or when the total is
        // null; the pageSize > 0 check also keeps the division below from dividing by zero.
        if (pageSize != null && pageSize > 0 && totalRecord != null) {
            if (totalRecord != 0) {
                // Ceiling division: 25 records at size 10 gives 25 % 10 == 5, so 2 + 1 = 3 pages;
                // 20 records gives exactly 2.
                if ((totalRecord % pageSize) != 0) {
                    totalPages = (totalRecord / pageSize) + 1;
                } else {
                    totalPages = (totalRecord / pageSize);
                }
            }
            
            // Without a rule_name filter, name stays null and is recorded as null in every link.
            if(filterParams != null && filterParams.getFilterValue("rule_name") != null) {
            	name = (String) filterParams.getFilterValue("rule_name");
            }
            
            ruleList.add(linkTo(methodOn(Rules.class).getAllNonCompliantRules(name, page,
                    pageSize, response, uriBuilder)).withSelfRel());

            // Pages are zero-based, so 3 pages give a last link to page 2.
            if (totalPages != 0) {
                ruleList.add(linkTo(methodOn(Rules.class).getAllNonCompliantRules(name, totalPages - 1,
                        pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
            } else {
                ruleList.add(linkTo(methodOn(Rules.class).getAllNonCompliantRules(name, totalPages, pageSize,
                        response, uriBuilder)).withRel(Link.REL_LAST));
            }

            ruleList.add(linkTo(methodOn(Rules.class).getAllNonCompliantRules(name, 0, pageSize,
                    response, uriBuilder)).withRel(Link.REL_FIRST));

            // Next and previous need a non-null page and more than one page. Example: 25 records,
            // size 10, page 1 adds next 2 and previous 0; page 0 gets only next, and page 2 gets
            // only previous.
            if (page != null && (totalRecord > pageSize)) {
                if (page < (totalPages - 1)) {
                    ruleList.add(linkTo(methodOn(Rules.class).getAllNonCompliantRules(name, page + 1,
                            pageSize, response, uriBuilder)).withRel(Link.REL_NEXT));
                }
                if (page >= 1) {
                    ruleList.add(linkTo(methodOn(Rules.class).getAllNonCompliantRules(name, page - 1,
                            pageSize, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
                }
            }
        }
    }
    
}
