/*
 * JSON contract for one session_id string which, by its own description, holds a session id
 * encrypted with a public key. Reading it yields an EncryptedSessionId, and a null id is left out
 * when writing. The value is treated as an opaque string, with no decryption or format check in
 * this type.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = EncryptedSessionId.class)
@JsonPropertyOrder({ "session_id" })
@ApiModel(value = "Encrypted session id", description = "Encrypted session id with TSAC public key")
public interface IEncryptedSessionId {

  @ApiModelProperty(name = "session_id", value = "Encrypted session id with TSAC public key", position = 1, example = "FNdLuaPSstofwpq6KkbDS7MMDNe65JXPP2olRJtS9lAqLYeR5YZ4p3EBPrkVLHp31yR31xV/TV4ZcujQTb0FcLNWJAKtPBU3aLfhrlIy31O3Yb9efCm5rmY5vFlbfMkt+VO4ggmg/Sl1x1n6fvbA9Z2ZHLyJtPk/3AjtJaAsO11vFsDEyrySZbJLw9vvEui9x+BjEcSUvtCzdtwiKI4FyLzz6xFupP26N1ozvPbCkrX82TP2zQGEk65a1FqlF5S4ycAq1dEyAb4aj3jhagtfl3RCzuCcaQJBhIWYeXWoGbAEj7Yz3NNrlCndX7c/jl1g7O9TJL2gvFF5k3ZvskoUtQ==")
  @JsonProperty(value = "session_id", index = 1)
  public String getSessionId();

  public void setSessionId(String sessionId);
}
