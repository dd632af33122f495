/*
 * Defines the JSON body for creating a compliance job as annotated getter and setter pairs, with
 * no logic of its own. When this interface is the target type, Jackson reads the incoming JSON
 * into ComplianceJobBean. On output, Jackson writes properties in the fixed order listed and drops
 * any that are null. Swagger reads the same annotations to document the model, so JSON names,
 * indexes and positions must stay in step across both annotation sets. IComplianceJobResponse
 * extends this interface, so every property added here also appears in responses.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IComplianceScheduleBean;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplateReference;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * The deserializer builds ComplianceJobBean directly, so that class must implement every method
 * here. The order list includes id, which only the response subinterface declares. NON_NULL means
 * an unset wrapper field, such as a null Boolean, is left out of the output instead of being
 * written as null.
 */
@JsonDeserialize (as=com.zaldetra.bladelogic.rest.beans.jobs.compliance.ComplianceJobBean.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({"id", "name", "description", "group", "execution_override",
                     "max_parallel_targets", "continue_despite_compl_data_collection_error", 
                    "auto_discovery", "templates", "targets", "notifications", "compliance_result_notifications",  "schedules", "approval"})
@ApiModel  (value="Compliance Job Request", description = "Information about\u00a0creating a compliance job with specific requirements.")
public interface IComplianceJobRequest
{
    // Marked required in both annotations, but for setter-based properties Jackson does not reject
    // a missing key on its own, so a body without name still reaches the bean with a null value.
    @ApiModelProperty  (name = "name", value="Name of the compliance job."                      , example = "Windows2k12ComplianceJob"  , required=true, position = 2, allowEmptyValue = false)
    @JsonProperty (value="name", index = 2, required=true)    
    public String getName ();
    // The setter has no annotation of its own; Jackson joins it to getName through the shared bean
    // name and binds the name key to it.
    public void setName (String blComplianceJobName);
    
    @ApiModelProperty  (name = "description", value="Description of the compliance job."             , example = "Windows2k12 compliance Job" , position = 3, allowEmptyValue = true)
    @JsonProperty (value="description", index = 3)
    public String getDescription ();
    public void setDescription (String blComplianceJobDescription);
    
    @ApiModelProperty  (name = "group", value=" Specifies the job group details where the new job needs to be created."    , required=true, position = 4)
    @JsonProperty (value="group", index = 4, required=true)
    public IJobGroup getGroup ();    
    public void setGroup (IJobGroup blJobGroup);
    
    // A boxed Boolean rather than boolean, so an absent flag stays null and is omitted on output,
    // which keeps "not sent" apart from false.
    @ApiModelProperty  (name = "execution_override", value="Default : false, This job will always execute "
                       + "as the user and role which schedules the job."
                       , example = "true", position = 5, allowEmptyValue = true)
    @JsonProperty (value="execution_override", index = 5)    
    public Boolean getExecutionOverride ();
    public void    setExecutionOverride (Boolean executionOverride);    
    
    // Integer allows null, so the cases the description names stay distinct: absent (null,
    // omitted), zero, and a negative value. This interface only carries the number and applies no
    // rounding or default itself.
    @ApiModelProperty  (name = "max_parallel_targets", value="Default : 0, Specifies the number of target servers to process "
                           + "in parallel. Specify 0 to run the job in parallel on as many "
                           + "target servers as possible. If a decimal number is provided, "
                           + "then the nearest integer which is less than or equal to the number is considered. "                                    
                 + "Specify negative value or not having this attribute as part of payload will use the value of property GlobalDefaultJobParallelism from blasadmin."
                       , position = 6, allowEmptyValue = true)
    @JsonProperty (value="max_parallel_targets", index = 6)
    public Integer getMaxParallelTargets ();    
    public void    setMaxParallelTargets (Integer maxParallelTargets);
    
    // An is-prefix on a Boolean wrapper return is not a standard bean getter name; the explicit
    // @JsonProperty is what makes Jackson expose it under this key.
    @ApiModelProperty  (name = "continue_despite_compl_data_collection_error", value="continue_despite_compl_data_collection_error"
                       , example = "true", position = 7, allowEmptyValue = true)
    @JsonProperty (value="continue_despite_compl_data_collection_error" , index = 7)
    public Boolean isContinueDespiteComplDataCollectionError ();    
    public void    setContinueDespiteComplDataCollectionError (Boolean continueDespiteComplDataCollectionError);
    
    // Follows the same pattern as the previous flag: a Boolean is-getter made visible by its
    // annotation, and null when not supplied.
    @ApiModelProperty  (name = "auto_discovery", value="auto_discovery."
                       , example = "true", position = 8, allowEmptyValue = true)
    @JsonProperty (value="auto_discovery" , index = 8)
    public Boolean isAutoDiscovery ();    
    public void    setAutoDiscovery (Boolean isAutoDiscovery);
    
    // Required in both annotations, yet binding accepts an empty or missing list; nothing in this
    // interface checks the number of entries.
    @ApiModelProperty  (name = "templates", value="Specifies templates that are used to filtering compliance job." 
                             + " At least one component should be specified." 
                       , required = true, position = 9, allowEmptyValue = false)
    @JsonProperty (value="templates", required = true, index = 9)
    public List<ITemplateReference> getTemplates ();
    public void    setTemplates (List<ITemplateReference> templates);
    
    @ApiModelProperty  (name = "targets", value="Specifies the servers where this job runs."  
                        , position = 10, allowEmptyValue = true)
    @JsonProperty (value="targets", index = 10)   
    public IJobTargets getTargets ();
    public void setTargets (IJobTargets targets);
    
    // The Java name is singular while the JSON key is plural. The unannotated setter is matched to
    // this getter by the bean name notification, so renaming either method alone would detach it
    // from the notifications key.
    @ApiModelProperty  (name = "notifications", value="Specifies options for defining default "
                             + "notifications that are generated when a job completes. "
                             + "If you have set up notifications for a particular "
                             + "scheduled job, those notifications are generated "
                             + "instead of default notifications."
                        , position = 11, allowEmptyValue = true)
    @JsonProperty (value="notifications", index = 11)   
    public IJobRunBaseNotification getNotification();
    public void setNotification(IJobRunBaseNotification blScheduledJobNotification);
    
    // Separate from notifications, with its own IComplianceResultsNotification type, and
    // serialized right after it at index 12.
    @ApiModelProperty (name = "compliance_result_notifications", value="Specifies options for defining default "
                            + "notifications that are generated when a job completes. "
                            + "If you have set up notifications for a particular "
                            + "scheduled job, those notifications are generated "
                            + "instead of default notifications."        					
                     , position=12, allowEmptyValue = true)
    @JsonProperty (value="compliance_result_notifications", index = 12)
    public IComplianceResultsNotification getComplianceResultNotification();
    public void setComplianceResultNotification(IComplianceResultsNotification complianceResultNotification);
    
    // Holds a list in which each element is bound through IComplianceScheduleBean; it is null when
    // the key is absent.
    @ApiModelProperty  (name = "schedules", value="Specifies the date and time when the job or phase of a job should run."
                      , position = 13, allowEmptyValue = true)
    @JsonProperty (value="schedules", index = 13)
    public List<IComplianceScheduleBean> getSchedules ();
    public void    setSchedules (List<IComplianceScheduleBean> schedules);
    
    // Uses index and position 15, after schedules at 13. IComplianceJobResponse continues from 16,
    // so new request properties need numbers that do not collide with those.
    @ApiModelProperty  (name = "approval", value="Specifies the details of the approval request for execute_now."
                      , position = 15)
    @JsonProperty (value="approval"  , index = 15)
    public IApprovalRequest getApproval ();    
    public void    setApproval (IApprovalRequest approval);
}
