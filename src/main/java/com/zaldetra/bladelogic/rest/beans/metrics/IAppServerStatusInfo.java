/*
 * Defines the JSON and Swagger shape of one application server's status: its identity, liveness
 * and leader flags, services, host and ports, profile type and errors. Jackson writes it through
 * the annotated getters, in the order set by the class-level list. It reads incoming JSON into
 * MetricsAppServerStatusInfoBean. The setters carry no annotations and mirror the getters for code
 * that fills the object.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

/**
 * NON_NULL drops null Integer, String and Set values from output, but the boolean and int
 * properties are primitives and are always written, as false or 0 when unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsAppServerStatusInfoBean.class)
@JsonPropertyOrder({ "app_deployment_id", "name", "display_name", "is_alive", "is_leader", "services", "hostName",
		"server_profile_type ", "errors", "auth_svc_port", "app_svc_host", "app_svc_port" })
@ApiModel(value = "Appserver Status Info Model", description = "Information about\u00a0the Application Server.")

public interface IAppServerStatusInfo {
	/**
	 * @return the appserver uid.
	 */
	@ApiModelProperty(name = "app_deployment_id", value = "Specifies the appserver UID.", example = "1", position = 1)
	@JsonProperty(value = "app_deployment_id", index = 1)
	public Integer getAppServerUID();

	// Accepts any Object while the getter returns Integer, so how the value becomes an Integer is
	// up to the implementing class.
	public void setAppServerUID(Object appServerUID);

	/**
	 * @return the appserver name.
	 */
	@ApiModelProperty(name = "name", value = "Specifies the appserver name.", example = "server-name", position = 2)
	@JsonProperty(value = "name", index = 2)
	public String getName();

	public void setName(String name);

	/**
	 * @return the appserver display name.
	 */
	@ApiModelProperty(name = "display_name", value = "Specifies the appserver display name.", example = "server-diplay-name", position = 3)
	@JsonProperty(value = "display_name", index = 3)
	public String getDisplayName();

	public void setDisplayName(String displayName);

	/**
	 * @return the appserver is alive status.
	 */
	@ApiModelProperty(name = "is_alive", value = "Specifies the appserver live status.", example = "true", position = 4)
	@JsonProperty(value = "is_alive", index = 4)
	public boolean isIsAlive();

	// Pairs with isIsAlive, whose is_alive key comes from its annotation rather than from this
	// method's name.
	public void setisAlive(boolean isAlive);

	/**
	 * @return the appserver is leader status.
	 */
	@ApiModelProperty(name = "is_leader", value = "Specifies the appserver leader state.", example = "true", position = 5)
	@JsonProperty(value = "is_leader", index = 5)
	public boolean isIsLeader();

	public void setIsLeader(boolean isLeader);

	/**
	 * @return the appserver services available.
	 */
	@ApiModelProperty(name = "services", value = "Specifies the appserver services available.", example = "list", position = 6)
	@JsonProperty(value = "services", index = 6)
	public Set<String> getServices();

	// A Set, so duplicate service names collapse to one entry.
	public void setServices(Set<String> services);

	/**
	 * @return the appserver hostname.
	 */
	@ApiModelProperty(name = "hostname", value = "Specifies the appserver hostname.", example = "hostname", position = 7)
	@JsonProperty(value = "hostname", index = 7)
	public String getHostName();

	// The value is serialized under the lowercase key hostname given on the getter.
	public void setHostName(String hostName);

	/**
	 * @return the appserver profile type.
	 */
	@ApiModelProperty(name = "server_profile_type ", value = "Specifies the appserver profile type.", example = "CONFIG", position = 8)
	@JsonProperty(value = "server_profile_type ", index = 8)
	public String getServerProfilerType();

	// The getter's key server_profile_type ends in a space, as does its entry in the order list,
	// and the two strings must stay identical for the order list to place it.
	public void setServerProfilerType(String serverProfilerType);

	/**
	 * @return the appserver errors.
	 */
	@ApiModelProperty(name = "errors", value = "Specifies the set of errors in status info.", example = "hostname", position = 9)
	@JsonProperty(value = "errors", index = 9)
	public Set<Exception> getErrors();

	// Holds Exception objects, which Jackson writes as their bean properties. Because Exception
	// keeps identity equality, the Set holds each instance once.
	public void setErrors(Set<Exception> errors);

	/**
	 * @return the authentication service port.
	 */
	@ApiModelProperty(name = "auth_svc_port", value = "Specifies the authentication server port.", example = "9841", position = 10)
	@JsonProperty(value = "auth_svc_port", index = 10)
	public int getAuthSvcPort();

	// Primitive int, so an unset port is written as 0 rather than omitted.
	public void setAuthSvcPort(int authSvcPort);

	/**
	 * @return the appserver service host.
	 */
	@ApiModelProperty(name = "app_svc_host", value = "Specifies the appserver server host.", example = "hostname", position = 11)
	@JsonProperty(value = "app_svc_host", index = 11)
	public String getAppSvcHost();

	public void setAppSvcHost(String appSvcHost);

	/**
	 * @return the appserver service port.
	 */
	@ApiModelProperty(name = "app_svc_port", value = "Specifies the appserver port.", example = "9842", position = 12)
	@JsonProperty(value = "app_svc_port", index = 12)
	public int getAppSvcPort();

	public void setppSvcPort(int appSvcPort);
}
