/*
 * Response body for a newly opened session. It carries the session id, user name, expiry time,
 * roles, default role and service ticket, written as JSON with null fields left out. Extending the
 * Spring HATEOAS RepresentationModel lets callers attach links. The constructor sets only the
 * session id, and the other values come through setters before the bean is returned.
 */
package com.zaldetra.bladelogic.rest.beans.sessions;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.springframework.hateoas.RepresentationModel;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "session_id", "roles", "expiration_time",
		"default_role", "service_ticket", "user_name" })
@ApiModel(value = "Session Response", description = "Information about\u00a0the new session.")

public class SessionsResponse extends RepresentationModel{

	// Each field and its getter carry the same JSON name, so together they describe one key. The
	// index values on the getters match the order in @JsonPropertyOrder.
	@JsonProperty("session_id")
	private String sessionID;

	@JsonProperty("user_name")
	private String userName;

	@JsonProperty("expiration_time")
	private String expirationTime;

	@JsonProperty("roles")
	private String[] roles;

	@JsonProperty("default_role")
	private String defaultRole;

	@JsonProperty("service_ticket")
	private String serviceTicket;
	
	// The getter and setter use the plural serviceTickets while the field is singular. The JSON
	// key comes from the annotation, so it stays service_ticket.
	@JsonProperty(value = "service_ticket", index = 5)
	@ApiModelProperty(name = "service_ticket", example="", position = 5, value = "Specifies a service ticket for the session ID.")
	public String getServiceTickets() {
		return serviceTicket;
	}

	public void setServiceTickets(String serviceTickets) {
		this.serviceTicket = serviceTickets;
	}

	// There is no no-argument constructor, so the session id must be known when the response is
	// created.
	public SessionsResponse(String sessionID) {
		this.sessionID = sessionID;
	}

	@JsonProperty(value = "expiration_time", index = 3)
	@ApiModelProperty(name = "expiration_time", example="2019-01-16 19:39:01", position = 3, value = "Specifies the time for the session ID to expire.")
	public String getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(String expirationTime) {
		this.expirationTime = expirationTime;
	}

	@JsonProperty(value = "default_role", index = 4)
	@ApiModelProperty(name = "default_role", example="BLAdmins", position = 4, value = "Specifies the default role assumed for the user.")
	public String getDefaultRole() {
		return defaultRole;
	}

	public void setDefaultRole(String defaultRole) {
		this.defaultRole = defaultRole;
	}

	@JsonProperty(value = "roles", index = 2)
	@ApiModelProperty(name = "roles", example="BLAdmins", position = 2, value = "Specifies the list of roles associated with the user.")
	public String[] getRolesAssociated() {
		return roles;
	}

	public void setRoles(String[] roles) {
		this.roles = roles;
	}

	@JsonProperty(value = "user_name", index = 6)
	@ApiModelProperty(name = "user_name", example="BLAdmin", position = 6, value = "Specifies the user name for the acquired session")
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	// setSessionID can replace the id given to the constructor.
	@JsonProperty(value = "session_id", index = 1)
	@ApiModelProperty(name = "session_id", example="4c11beb3-4033-41f5-8e73-d61ca35c4c84", position = 1, value = "Specifies the session ID that will be used for validation of subsequent API calls.")
	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}
}
