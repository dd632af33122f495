package com.zaldetra.bladelogic.rest.beans.types;

/**
 * Direct deployment of servers. Staged deployment of servers.
 */
public enum DeployStageSettings {

	/**
	 * Direct deployment of servers.
	 */
	direct,

	/**
	 * Staged deployment of servers.
	 */
	indirect
}
