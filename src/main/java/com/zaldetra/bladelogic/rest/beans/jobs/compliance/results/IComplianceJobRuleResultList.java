package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Null fields are left out of the JSON. Deserialization always targets
 * ComplianceJobRuleResultListBean. total_records is the number of rule results matching the
 * search, not necessarily the number of entries in list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ComplianceJobRuleResultListBean.class)
@JsonPropertyOrder( { "list", "total_records" })
@ApiModel(value = "TSSA Compliance Job Rule Result list")
public interface IComplianceJobRuleResultList {

    /**
     * <p>
     * <b>GET</b> Get all rule results that match the search criteria.
     * </p>
     * 
     * @return the complianceJobRuleResults
     */
    @ApiModelProperty(name = "list", value = "List of all rule results that match the search criteria.", position = 1)
    @JsonProperty(value = "list", index = 1)
    public List<IComplianceJobRuleResult> getComplianceJobRuleResults();

    /**
     * <p>
     * <b>GET</b> Get the number of rule results that match current search criteria.
     * </p>
     * 
     * @return the totalRecords
     */
    @ApiModelProperty(name = "total_records", example = "1", position = 2, value = "Number of rule results that match current search criteria.")
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords();
}
