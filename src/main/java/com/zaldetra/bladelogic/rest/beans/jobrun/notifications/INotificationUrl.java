package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.zaldetra.bladelogic.rest.types.NotificationResponseFormatEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Deserializes into NotificationUrlBean. The pause and timeout are in seconds. The defaults quoted
 * in the descriptions are not applied by this interface: an unset Integer stays null and is left
 * out of the output. The retry properties use retry_ names in JSON, so a change to a JsonProperty
 * value also needs a change to the order list.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NotificationUrlBean.class)
@JsonPropertyOrder({ "url",
				 "accept",
				 "retry_count",
				 "retry_pause",
				 "retry_timeout"})
@ApiModel(value = "Notification URL", description = "Information about\u00a0the notification URL parameters provided as a callback.")
public interface INotificationUrl {

	/**
	 * @return url string used as a callback notification
	 */
	@ApiModelProperty(name = "url",
					  example = "http://callback-host.example:9850/",
					  value = "Specifies the URL string to be sent as part of the notification.",
					  position=1)
	@JsonProperty(value = "url", index = 1,required=true)
	public String getUrl();
	
	/**
	 * @return media type which is acceptable for notification response
	 */
	@ApiModelProperty(name = "accept",
			value = "Specifies the media types which are acceptable for the response.\n Default : json",
			example = "json",
			position=2)
	@JsonProperty(value = "accept", index = 2)
	public NotificationResponseFormatEnum getAccept();
	
	/**
	 * @return retry count for notification URL invocation
	 */
	@ApiModelProperty(name = "retry_count",
					  value = "Specifies the maximum number of retry attempts of invocation of notification URL.\n Default : 10",
					  example = "10",
					  position=3)
	@JsonProperty(value = "retry_count", index = 3)
	public Integer getRetryCount();
	
	/**
	 * @return pause time between retries in seconds
	 */
	@ApiModelProperty(name = "retry_pause",
					  value = "Specifies the pause duration between retry attempts.\n Default : 20 seconds",
					  example = "20",
					  position=4)
	@JsonProperty(value = "retry_pause", index = 4)
	public Integer getRetryPause();
	
	/**
	 * @return timeout for getting notification response in seconds
	 */
	@ApiModelProperty(name = "retry_timeout",
					  value = "Specifies the maximum time in seconds that the system can wait for the response.\n Default : 300 seconds",
					  example = "300", 
					  position=5)
	@JsonProperty(value = "retry_timeout", index = 5)
	public Integer getRetryTimeout();
	
	
	/**
	 * set the notification url
	 */
	public void setUrl(String url);
	
	/**
	 * set the response format for url
	 */
	public void setAccept(NotificationResponseFormatEnum accept);
	
	/**
	 * set url retry count
	 */
	public void setRetryCount(Integer retryCount);
	
	/**
	 * set the url invocation retry pause time
	 */
	public void setRetryPause(Integer retryPause);
	
	/**
	 * set the url invocation timeout parameter
	 */
	public void setRetryTimeout(Integer retryTimeout);
}
