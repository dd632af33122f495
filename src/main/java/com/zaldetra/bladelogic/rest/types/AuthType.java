/*
 * Lists the supported user authentication schemes, each holding an id, a display value and a
 * description. Lookups and toString use only the display value, so text written by toString comes
 * back through fromValue.
 */
package com.zaldetra.bladelogic.rest.types;

public enum AuthType {

	/**
	 * SRP user authentication
	 */
	SRP(1, "SRP", "SRP user authentication"),

	/**
	 * Active Directory / Kerberos password based user authentication
	 */
	ADK_PASSWORD(3, "ADK_PASSWORD", "Active Directory / Kerberos password based user authentication"),

	/**
	 * SecurID authentication
	 */
	SECURID(5, "SECURID", "SecurID authentication"),

	/**
	 * LDAP authentication
	 */
	LDAP(4, "LDAP", "LDAP authentication");

	private AuthType(Integer id, String displayValue, String desc) {
		this.id = id;
		this.displayValue = displayValue;
		this.desc = desc;
	}

	private Integer id;
	private String displayValue, desc;

	/**
	 * Matches on name.toString(), which is the display value, so a non-null argument returns that
	 * same constant, and a null argument throws NullPointerException.
	 */
	public static AuthType getAuthenticationTypeEnum (AuthType name) {
		for(AuthType enumInstance : AuthType.values()) {
			if(enumInstance.displayValue.equalsIgnoreCase(name.toString())) {
				return enumInstance;
			}
		}
		return null;
	}
	public static AuthType fromValue (String value) {
		for(AuthType enumInstance : AuthType.values()) {
			if(enumInstance.displayValue.equalsIgnoreCase(value)) {
				return enumInstance;
			}
		}
		return null;
	}
	@Override
	public String toString () {
		return this.displayValue;
	}
}
