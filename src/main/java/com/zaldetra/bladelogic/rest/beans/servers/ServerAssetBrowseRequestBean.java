/*
 * Carries the five inputs of a server asset browse request: server name, asset class id and
 * version id, asset id and escape path. Each snake_case JSON key is bound to both a field and its
 * camelCase accessor pair.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ServerAssetBrowseRequestBean {

	@JsonProperty("server_name")
	String server_name;

	@JsonProperty("asset_class_id")
	Integer asset_class_id;

	@JsonProperty("asset_class_version_id")
	Integer asset_class_version_id;

	@JsonProperty("asset_id")
	Integer asset_id;

	@JsonProperty("escape_path")
	String escape_path;

	@JsonProperty("server_name")
	public String getServerName() {
		return server_name;
	}

	@JsonProperty("server_name")
	public void setServerName(String server_name) {
		this.server_name = server_name;
	}

	@JsonProperty("asset_class_id")
	public Integer getAssetClassId() {
		return asset_class_id;
	}

	@JsonProperty("asset_class_id")
	public void setAssetClassId(Integer asset_class_id) {
		this.asset_class_id = asset_class_id;
	}

	@JsonProperty("asset_class_version_id")
	public Integer getAssetClassVersionId() {
		return asset_class_version_id;
	}

	@JsonProperty("asset_class_version_id")
	public void setAssetClassVersionId(Integer asset_class_version_id) {
		this.asset_class_version_id = asset_class_version_id;
	}

	@JsonProperty("asset_id")
	public Integer getAssetId() {
		return asset_id;
	}

	@JsonProperty("asset_id")
	public void setAssetId(Integer asset_id) {
		this.asset_id = asset_id;
	}

	@JsonProperty("escape_path")
	public String getEscapePath() {
		return escape_path;
	}

	@JsonProperty("escape_path")
	public void setEscapePath(String escape_path) {
		this.escape_path = escape_path;
	}

}
