package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Read-only view of one weekly DB cleanup run per module, as returned by the REST metrics API.
 * JSON read into this type is always built as MetricsDBWeeklyCleanupInfoBean. Because of NON_NULL,
 * task_type_id and the string fields are left out when null. deleted_rows is a primitive int, so
 * it is always written, as 0 when nothing was deleted. Keys named in the JsonPropertyOrder list
 * are written first, in that list's order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsDBWeeklyCleanupInfoBean.class)
@JsonPropertyOrder({ "task_type_id", "module_name", "start_time", "end_time", "current_action", "deleted_rows" })
@ApiModel(value = "Metrics DB Weekly Cleanup details", description = "List out the total records cleaned up weekly.")
public interface IMetricsDBWeeklyCleanupInfo {
    /**
     * Returns the module id of DB cleanup record.
     * 
     * @return
     */
    @ApiModelProperty(name = "task_type_id", example = "3", value = "Specifies the task type id of the DB cleanup record.", position = 1)
    @JsonProperty(value = "task_type_id", index = 1)
    Integer getModuleId();

     /**
     * Returns the module name of DB cleanup record.
     * 
     * @return 
     */
    @ApiModelProperty(name = "module_name", example = "ComplianceResult", value = "Specifies the module name of the DB cleanup record.", position = 2)
    @JsonProperty(value = "module_name", index = 2)
    String getModuleName();

    /**
     * Returns the start time of the DB cleanup record.
     * 
     * @return 
     */
    @ApiModelProperty(name = "start_time", example = "2020-10-07 13:40:04.500", value = "Specifies the start time of the DB cleanup record.", position = 3)
    @JsonProperty(value = "start_time", index = 4)
    String getStartTime();

    /**
     * Returns the end time of the DB cleanup record.
     * 
     * @return 
     */
    @ApiModelProperty(name = "end_time", example = "2020-10-07 14:10:08.970", value = "Specifies the end time of the DB cleanup record.", position = 4)
    @JsonProperty(value = "end_time", index = 5)
    String getEndTime();

    /**
     * Returns the current action state of DB cleanup record.
     * 
     * @return 
     */
    @ApiModelProperty(name = "current_action", example = "Completed", value = "Specifies the current action state of DB cleanup record.", position = 5)
    @JsonProperty(value = "current_action", index = 3)
    String getCurrentAction();

    /**
     * Returns the total no. of deleted rows of the DB cleanup module.
     * 
     * @return
     */
    @ApiModelProperty(name = "deleted_rows", example = "1246", value = "Specifies the total no. of deleted rows of the DB cleanup module.", position = 6)
    @JsonProperty(value = "deleted_rows", index = 3)
    int getDeletedRows();
}
