/*
 * Wraps a page of execution task headers with a record count and HATEOAS links. Reads produce an
 * ExecutionTaskListBean, and writes skip null members.
 */
package com.zaldetra.bladelogic.rest.beans.executiontasks;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ExecutionTaskListBean.class)
@JsonPropertyOrder({ "execution_task_list", "total_records" })
@ApiModel(value = "List Of Execution Tasks", description ="Information about the list of all execution tasks.")
public interface IExecutionTaskList {
    
    @ApiModelProperty(name = "execution_task_list", position = 1, 
                            value = "List of execution tasks.")
    @JsonProperty(value = "execution_task_list", index = 1)
    public List<IExecutionTaskHeader> getExecutionTasks() ;
    
    @ApiModelProperty(name = "total_records", example = "12", position = 2,
                            value = "The number of records that match the search criteria.")
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords();

    // links has no entry in JsonPropertyOrder, so Jackson writes it after execution_task_list and
    // total_records. This interface declares no setter for it.
    @JsonProperty("links")
    Links getLinks();    
    
    public void setExecutionTasks(List<IExecutionTaskHeader> executionTasks);
    
    // The Java property name of setTotal is total, not totalRecords, so Jackson does not pair it
    // with the total_records getter and treats it as a separate logical property.
    public void setTotal(Integer total);
}
