package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * onSuccess, onFailure and onAborted lack a get or is prefix, so the explicit JsonProperty names
 * expose them. Flags are Boolean wrappers, so null means not given and NON_NULL leaves it out.
 * Payloads deserialize into NotificationBean, which also serves both email interfaces.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NotificationBean.class)
@JsonPropertyOrder({ "id",
				 "value",
				 "success",
				 "failure",
				 "aborted"})
@ApiModel(value = "Notification", description = "Information about\u00a0notification.")
public interface INotification {

	/**
	 * @return the notification ID
	 */
	@ApiModelProperty(name ="id", 
			value = " Specifies the system-generated unique ID for the notification. Value of this attribute "
			+ "will be ignored if notification is added or updated.",
			example = "200001",
			position=1)
	@JsonProperty(value = "id", index = 1)
	public Integer getId();

	/**
	 * @return the notification value
	 */
	@ApiModelProperty(name = "value",
			value = "Specifies the SNMP host names to notify when a job is completed with the status"
					+ " that you specify. Separate multiple SNMP hostnames with semicolons or commas.",
			example = "BMCSNMPHost,TSSPSNMPHost",
			position=2)
	@JsonProperty(value = "value", index = 2)
	public String getValue();
	
	/**
	 * @return true if notify on success else false
	 */
	@ApiModelProperty(name = "success", 
			value = "Set this option to True to send notifications in case the job is completed successfully.",
			example = "true", 
			position=3)
	@JsonProperty(value = "success", index = 3)
	public Boolean onSuccess();
	
	/**
	 * @return true if notify on failure else false
	 */
	@ApiModelProperty(name = "failure", 
			value = " Set this option to True to send notifications in case the job is not completed successfully.",
			example = "false",
			position=4)
	@JsonProperty(value = "failure", index = 4)
	public Boolean onFailure();
	
	/**
	 * @return true if notify on aborted else false
	 */
	@ApiModelProperty(name = "aborted", 
			value = "Set this option to True to send notifications in case the job is aborted.",
			example = "true",
			position=5)
	@JsonProperty(value = "aborted", index = 5)
	public Boolean onAborted();
	
	/**
	 * set the notification id
	 */
	public void setId(Integer id);
	
	/**
	 * set the notification value
	 */
	public void setValue(String value);
	
	/**
	 * set the success value
	 */
	public void setOnSuccess(Boolean success);
	
	/**
	 * set the failure value
	 */
	public void setOnFailure(Boolean failure);
	
	/**
	 * set the aborted value
	 */
	public void setOnAborted(Boolean aborted);
}
