/*
 * Request body for opening a session. Jackson binds the JSON keys user_name, password, role_name
 * and authentication_type through the setters, taking the key names from the @JsonProperty on each
 * getter. When the bean is written out, null fields are omitted and the rest follow the order in
 * @JsonPropertyOrder.
 */
package com.zaldetra.bladelogic.rest.beans.sessions;

import com.zaldetra.bladelogic.rest.types.AuthType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "user_name", "password", "role_name", "authentication_type" })
@ApiModel(value = "Session Request", description = "Information about\u00a0the detail required to create a new session.")
public class SessionsRequest {

	private String userName;

	private String password;

	private String roleName;

	// Assigned only by setAuthenticationType, which stores what AuthType.getAuthenticationTypeEnum
	// returns for the given value.
	private AuthType authenticationType;

	@JsonProperty("user_name")
	@ApiModelProperty(name = "user_name", position = 1, example = "BLAdmin", value = "Specifies the TrueSight Server Automation username as per the authentication_type property. " + "\n" 
			+ "Note:For LDAP authentication_type, name should be exactly equal to the user name present in the TSSA. Example: cn=ldapuser,ou=qa,o=BMC.")
	public String getUserName() {
		return userName;
	}

	// Jackson links this setter to the user_name key because it shares the userName property with
	// the annotated getter.
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@JsonProperty("password")
	@ApiModelProperty(name = "password", position = 2, example = "", value = "Specifies the password of the TrueSight Server Automation user.")
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@JsonProperty("role_name")
	@ApiModelProperty(name = "role_name", position = 3, example = "BLAdmins", value = "Specifies the TrueSight Server Automation role name.")
	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}


	@JsonProperty("authentication_type")
	@ApiModelProperty(name="authentication_type",
	example="SRP",
	 value="Specifies the authentication type." + "\n"
	  		+ "SRP: Secure Remote Password. " + "\n"
			+ "ADK_PASSWORD: AD/Kerberos Single Sign On" 
			+ ".\n" + "SECURID: RSA SecurID authentication" + ".\n" 
			+ "LDAP: LDAP authentication" + ".",
	position = 5)

	
	public AuthType getAuthenticationType() {
		return authenticationType;
	}

	public void setAuthenticationType(AuthType authenticationType) {
		// The incoming enum is passed through getAuthenticationTypeEnum before storing, so
		// getAuthenticationType returns that result rather than the raw argument.
		this.authenticationType = AuthType.getAuthenticationTypeEnum(authenticationType);
	}
}
