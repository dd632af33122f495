/*
 * Describes the JSON shape of a job's targets: a skip-on-failure flag, a list of server groups and
 * a list of servers, written in that order. Jackson reads any incoming value of this type into a
 * JobTargetsBean. It writes out only the properties that are not null, so targets with no groups
 * leave server_groups out entirely. The Swagger annotations document the same three properties for
 * the API model.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.zaldetra.bladelogic.rest.beans.group.IServerGroup;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Jackson cannot create an interface, so without this mapping, reading a request body that
 * contains targets would fail.
 */
@JsonDeserialize(as = JobTargetsBean.class)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = { "skip_target_on_failure", "server_groups",
		"servers" })
@ApiModel(value = "Job Targets", description = "Information about\u00a0the model to represent job targets (server groups / servers).")
public interface IJobTargets {
	// The flag is a Boolean, so null means the client did not send it, and under NON_NULL it is
	// then left out of responses.
	@JsonProperty(value = "skip_target_on_failure", index = 1)
	@ApiModelProperty(name = "skip_target_on_failure", required = false, value = "Default: true, "
			+ "A boolean value that indicates whether you want to skip the targets with issues while running the job. If set to false, the job fails when any of the targets has issues. This flag is aplicable for only POST and PUT API's request.", example = "true", position = 1)
	public Boolean getSkipTargetFlag();

	public void setSkipTargetFlag(Boolean skipTargetFlag);

	@JsonProperty(value = "server_groups", index = 1)
	@ApiModelProperty(name = "server_groups", value = "Specifies the server group "
			+ "where the job runs against the servers assigned to that group at the time of execution. The servers assigned to smart "
			+ "groups can change dynamically based on their server properties. You can modify static server groups manually by adding or removing servers.", position = 2)
	public List<IServerGroup> getServerGroups();

	public void setServerGroups(List<IServerGroup> serverGroups);

	@JsonProperty(value = "servers", index = 3)
	@ApiModelProperty(name = "servers", value = "Specifies the servers where this job runs.",position = 3)
	public List<IServerIdentifier> getServers();

	public void setServers(List<IServerIdentifier> servers);
	
}
