/*
 * Holds a list of rules and its total, and extends RepresentationModel so hypermedia links can be
 * added to the response. The constructor stores the given list reference and total as they are.
 */
package com.zaldetra.bladelogic.rest.beans.Rules;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class RuleListBean extends RepresentationModel implements IRuleList {

    List<IRule> rules;

    Integer total;

    public RuleListBean(List<IRule> list, Integer total) {
        this.rules = list;
        this.total = total;
    }

    @Override
    public List<IRule> getRules() {
        return this.rules;
    }

    @Override
    public Integer getTotalRecords() {
        return this.total;
    }

    @Override
    public void setRules(List<IRule> rules) {
        this.rules=rules;
    }

    @Override
    public void setTotal(Integer total) {
        this.total = total;
    }
}
