/*
 * Describes a list of compliance rule results as JSON, together with a total count. It is
 * deserialized as RuleListBean, and null properties are omitted.
 */
package com.zaldetra.bladelogic.rest.beans.Rules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = RuleListBean.class)
@JsonPropertyOrder({"rules", "total_records"})
@ApiModel(value = "Rules", description = "Information about the\u00a0list of all rules.")
public interface IRuleList {

    @ApiModelProperty(name = "rules", position = 1, value = "List of rules.")
    @JsonProperty(value = "rules", index = 1)
    public List<IRule> getRules();

    // Documented as the count of rules matching the search criteria, which is kept separately from
    // the number of elements in rules.
    @ApiModelProperty(name = "total_records", example = "12", position = 2, value = "Number of rules that match current search criteria.")
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords();

    public void setRules(List<IRule> rules);
    public void setTotal(Integer total);

}
