package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import com.zaldetra.bladelogic.rest.beans.jobresults.IBaseJobResultDevice;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ComplianceJobServerResultBean.class)
@JsonPropertyOrder( { "server", "start_time", "end_time", "progress_status", "error_code", "has_errors", "has_warnings",
                "is_attempted", "compliant_rules", "non_compliant_rules", "indeterminate_rules" })
@ApiModel(value = "Compliance Device Result", description = "Represents compliance job run server result.")
public interface IComplianceJobResultDevice extends IBaseJobResultDevice {

    /**
     * <p>
     * <b>GET</b> Get the number of compliant rules.
     * </p>
     * 
     * @return the compliantCount
     */
    @ApiModelProperty(name = "compliant_rules", example = "1", value = "Specifies the number of compliant rules count.", position = 1)
    @JsonProperty(value = "compliant_rules", index = 1)
    Integer getCompliantCount();

    /**
     * <p>
     * <b>SET</b> Set the number of compliant rules count.
     * </p>
     * 
     * @param compliantCount the compliantCount to set
     */
    void setCompliantCount(Integer compliantCount);

    /**
     * <p>
     * <b>GET</b> Get the number of non compliant rules count.
     * </p>
     * 
     * @return the noncompliantCount
     */
    @ApiModelProperty(name = "non_compliant_rules", example = "1", value = "Specifies the number of non compliant rules count.", position = 2)
    @JsonProperty(value = "non_compliant_rules", index = 2)
    Integer getNoncompliantCount();

    /**
     * <p>
     * <b>SET</b> Set the non compliant rules count.
     * </p>
     * 
     * @param noncompliantCount the noncompliantCount to set
     */
    void setNoncompliantCount(Integer noncompliantCount);

    /**
     * <p>
     * <b>GET</b> Get the indeterminate rule count.
     * </p>
     * 
     * @return the indeterminateCount
     */
    @ApiModelProperty(name = "indeterminate_rules", example = "1", value = "Specifies the number of indeterminate rules count.", position = 3)
    @JsonProperty(value = "indeterminate_rules", index = 3)
    Integer getIndeterminateCount();

    /**
     * <p>
     * <b>SET</b> Set the indeterminate rule count.
     * </p>
     * 
     * @param indeterminateCount the indeterminateCount to set
     */
    void setIndeterminateCount(Integer indeterminateCount);

}
