/*
 * Describes the JSON form of an email notification. It inherits the id, value and status flags of
 * INotification and adds the list_failed_servers flag. It redeclares getValue only to give the
 * value property email-specific API documentation. JobRunBaseNotificationBean stores its email
 * settings as this type.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Null properties are omitted, and incoming JSON is built as NotificationBean, the same class
 * INotification maps to. Index 8 of list_failed_servers sits after indexes 1 to 5, which the
 * inherited INotification properties use.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NotificationBean.class)
@JsonPropertyOrder({ "value",
				 "list_failed_servers"})
@ApiModel(value = "Base Email Notification", description = "Information about\u00a0email notifications when a "
																				+ "scheduled job is completed.")
public interface IEmailBaseNotification extends INotification {
		
	/**
	 * @return the email address 
	 */
	@ApiModelProperty(name = "value",
						value = "Specifies the email addresses of the accounts to be notified when a job is completed"
								+ " with the status that you specify. Separate multiple email addresses "
								+ "with a semicolon or a comma.",
						example = "user1@mail.example,user2@mail.example",
					 	position=2)
		@Override
		@JsonProperty(value = "value", index = 2)
		public String getValue();

		/**
		 * @return if the notification is on list failed servers
		 */
		@ApiModelProperty(name = "list_failed_servers",
						value = "(Applicable for patching jobs) Set this option to True to send notifications that include "
								+ "the list all servers on which a job has failed.",
						example = "true",
						position=8)
		@JsonProperty(value = "list_failed_servers", index = 8)
		public Boolean getListFailedServers();
		
		/**
		 * set if it is needed to list failed servers in email notification
		 */
		public void setListFailedServers(Boolean listFailedServers);
}
