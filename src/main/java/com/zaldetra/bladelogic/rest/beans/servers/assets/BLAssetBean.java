/*
 * Turns one BlAsset into a JSON-ready bean. The constructor runs validateAsset and then copies the
 * asset's class name, class id and version, value, id and escaped path. It then starts an empty
 * metadata map, which subclasses fill with their own entries after super returns. Null string
 * fields are left out of the JSON, while the int fields are always written.
 */
package com.zaldetra.bladelogic.rest.beans.servers.assets;

import com.bladelogic.om.infra.model.asset.base.BlAsset;
import com.zaldetra.bladelogic.rest.service.exceptions.IncorrectBeanInitialization;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;

import java.util.HashMap;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"asset_class", "asset_class_key", "asset_class_id", "asset_class_value"})
@ApiModel(description = "Server live browse response bean")
public class BLAssetBean {

  // getAssetClass and getAssetClassKey are dereferenced without checks, so the asset must carry
  // both.
  public BLAssetBean(BlAsset blAsset) throws IncorrectBeanInitialization {

  	validateAsset(blAsset);

  	this.asset_class = blAsset.getAssetClass().getDisplayName();
    this.asset_class_id = blAsset.getAssetClassKey().getAssetClassId();
    this.asset_class_version = blAsset.getAssetClassKey().getAssetClassVersionId();
    this.asset_class_value = blAsset.getAssetValue();
    this.asset_id = blAsset.getAssetId();
    this.escaped_path =blAsset.getEscapedPath();
    this.metadata = new HashMap<String,String>();

    return;
  }

  // Runs before any field is copied. The base version accepts every asset, and a subclass may
  // override it to reject one by throwing IncorrectBeanInitialization.
  protected void validateAsset(BlAsset blAsset) throws IncorrectBeanInitialization {
  }

  @JsonProperty("asset_class")
  private String asset_class;

  @JsonProperty("asset_class_version")
  private int asset_class_version;

  @JsonProperty("asset_class_id")
  private int asset_class_id;

  @JsonProperty("asset_class_value")
  private String asset_class_value;

  @JsonProperty("asset_id")
  private int asset_id;

  @JsonProperty("escaped_path")
  private String escaped_path;

  // Protected and created empty by the constructor so subclass constructors can add display-label
  // keys after super returns.
  @JsonProperty("metadata")
  protected HashMap<String,String> metadata;

}
