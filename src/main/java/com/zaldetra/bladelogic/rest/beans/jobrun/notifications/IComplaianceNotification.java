/*
 * Describes the JSON form of a compliance notification: an id, a value, and two flags for
 * notifying on consistent and on inconsistent results. The getters carry the JSON names and the
 * Swagger docs, while the setters carry no annotations. ComplianceBaseNotificationBean implements
 * it, and through inheritance so does ComplianceNotificationBean.
 * ComplianceResultsNotificationBean exposes its SNMP trap entry as this type.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Null properties are left out of output, and incoming JSON for this type is built as
 * ComplianceBaseNotificationBean, which has none of the email-only fields of
 * ComplianceNotificationBean. The onConsistent and onInconsistent getters are not bean-style
 * names, so their JsonProperty annotations are what publish them as consistent and inconsistent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ComplianceBaseNotificationBean.class)
@JsonPropertyOrder({ "id",
				 "value",
				 "consistent",
				 "inconsistent"})
@ApiModel(value = "Complaiance Notification", description = "Information about\u00a0compliance results notification.")
public interface IComplaianceNotification {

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
			value = "Specifies the SNMP hostnames to notify when a job completes with the status"
					+ " that you specify. Separate multiple SNMP hostnames with semicolons or commas.",
			example = "BMCSNMPHost,TSSPSNMPHost",
			position=2)
	@JsonProperty(value = "value", index = 2)
	public String getValue();
	
	/**
	 * @return true if notify on consistent else false
	 */
	@ApiModelProperty(name = "consistent", 
			value = "Default : false, Set this option to True to send notifications "
					+ "in case the results are consistent.",
			example = "true", 
			position=3)
	@JsonProperty(value = "consistent", index = 3)
	public Boolean onConsistent();
	
	/**
	 * @return true if notifying on inconsistent else false
	 */
	@ApiModelProperty(name = "inconsistent", 
			value = "Default : false, Set this option to True to send notifications "
					+ "in case the results are inconsistent.",
			example = "false",
			position=4)
	@JsonProperty(value = "inconsistent", index = 4)
	public Boolean onInconsistent();
	
	/**
	 * set the notification id
	 */
	public void setId(Integer id);
	
	/**
	 * set the notification value
	 */
	public void setValue(String value);
	
	/**
	 * set the consistent value
	 */
	public void setOnConsistent(Boolean consistent);
	
	/**
	 * set the inconsistent value
	 */
	public void setOnInconsistent(Boolean inconsistent);
}
