/*
 * Holds one server's details and is written by Jackson as the JSON shape of the server list and
 * detail responses, with Swagger annotations describing each property. The ResultSet constructor
 * fills every field from the current row of a query that must supply all the named columns. It
 * wraps the OS, agent, device, state, role and user columns into small nested beans and reformats
 * the two date strings. The three constructors that take job or device records fill only id and
 * name, and they look up the name through ServerFactory by id. Every other property on those beans
 * stays null, so NON_NULL drops it from the output. The ACL object is never read from a row and
 * appears only when a caller sets it with setBlAcl.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.base.SExecutionTaskDevice;
import com.bladelogic.om.infra.model.base.SJobDevice;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.base.keys.SJobDeviceKey;
import com.bladelogic.om.infra.model.server.ServerFactory;
import com.zaldetra.bladelogic.rest.beans.common.AgentPlatformBean;
import com.zaldetra.bladelogic.rest.beans.common.AgentStateBean;
import com.zaldetra.bladelogic.rest.beans.common.AgentVersionBean;
import com.zaldetra.bladelogic.rest.beans.common.DeviceStateBean;
import com.zaldetra.bladelogic.rest.beans.common.DeviceTypeBean;
import com.zaldetra.bladelogic.rest.beans.common.OSBean;
import com.zaldetra.bladelogic.rest.beans.common.SmartAgentStateBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;

/**
 * Server bean to prepare list API response.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "guid", "name", "description", "ip_address", "os", "os_release", "os_vendor", "os_version",
		"build_environment", "agent_version", "subnet_mask", "ip_address_in_use", "pm_device_id", "device_type",
		"device_state", "agent_state", "agent_platform", "is_repeater", "repeater_name", "repeater_staging_directory",
		"repeater_cache_max_size", "staging_directory", "date_created", "date_modified", "role_created", "role_modified",
		"user_created", "user_modified", "acl_id", "acl", "os_platform", "os_patch_level", "smart_agent_state_name", "smart_hub_name" })
@ApiModel(value = "Server Response", description = "Information about\u00a0the server definition.")
public class ServerBean implements IServerIdentifier {
	
	// Read with getInt, so a SQL NULL id becomes 0 rather than null and is still written out
	// despite NON_NULL.
	private Integer id;
	private String guid;
	// Comes from the device_name column, not a name column, in the row constructor, and from the
	// ServerFactory lookup in the other constructors.
	private String name;
	private String description;
	private String ipAddress;
	// After the row constructor this is always a non-null OSBean, even when the os columns are
	// NULL, so the os object always appears in that case.
	private OSBean os;
	private String osRelease;
	private String osVendor;
	private String osVersion;
	private String buildEnvironment;
	// Built from four separate integer columns; any NULL part becomes 0, so a missing version
	// shows up as zeros rather than being omitted.
	private AgentVersionBean agentVersion;
	// Written as ip_address_in_use; getBoolean maps SQL NULL to false, so the row constructor
	// never leaves this null.
	private Boolean isUseIpAddress;
	private String subnetMask;
	// Like the other getInt-backed fields, this is 0 rather than null when the column is NULL.
	private Integer pmDeviceId;
	private DeviceTypeBean deviceType;
	private DeviceStateBean deviceState;
	private AgentStateBean agentState;
	// Read from smart_agent_state_id and smart_agent_state_name and written under the
	// smart_agent_state key.
	private SmartAgentStateBean smartAgentState;
	private String smartHubName;
	private AgentPlatformBean agentPlatform;
	// getBoolean turns a NULL is_repeater into false, so a row constructed bean always reports a
	// value.
	private Boolean isRepeater;
	private String repeaterName;
	private String repeaterStagingDirectory; 
	// Read from the repeater_max_cache_size column, whose name differs from the field's; a NULL
	// column gives 0.
	private Integer repeaterCacheMaxSize; 
	private String stagingDirectory;
	// Kept as the formatted string rather than a date object; null when the source column is NULL.
	private String dateCreated; 
	private String dateModified; 
	// The role and user beans pair a numeric id with the display name from the matching *_name
	// column; a NULL id becomes 0.
	private BLRoleBean createdByRole; 
	private BLRoleBean modifiedByRole; 
	private BLUserBean createdByUser; 
	private BLUserBean modifiedByUser;

	private String osPlatform;
	private String osPatchLevel;
	private Integer aclId;
	// No constructor sets this; it is filled only through setBlAcl, so the acl property is omitted
	// until a caller attaches one.
	private IBlAcl blAcl;

	/**
	 * Constructor to create server bean from resultset for database query.
	 * 
	 * @param rs
	 *          resultset with mandatory columns.
	 * @throws SQLException
	 *           contains database access error or other errors.
	 * @throws BlException
	 *           if a date column cannot be parsed.
	 */
  public ServerBean(ResultSet rs) throws SQLException, BlException {
		// Reads the row the cursor already points at, so the caller must have moved to it with
		// next(). Every column label below must exist in the query, or the getter throws
		// SQLException.
		id = rs.getInt("id");
		
		guid = rs.getString("guid");
		name = rs.getString("device_name");
		description = rs.getString("description");
		ipAddress = rs.getString("ip_address");
		
		// The nested beans are built unconditionally, so NULL columns give a bean with id 0 and a
		// null name rather than a null field.
		os = new OSBean(rs.getInt("os_id"), rs.getString("os_name"), rs.getString("nsh_name"));
		osRelease = rs.getString("os_release");
		osVendor = rs.getString("os_vendor");
		osVersion = rs.getString("os_version");
		osPlatform = rs.getString("os_platform");
		osPatchLevel = rs.getString("os_patch_level");
		
		buildEnvironment = rs.getString("build_environment");
		agentVersion = new AgentVersionBean(rs.getInt("agent_major_version"), rs.getInt("agent_minor_version"), rs.getInt("agent_patch_version"),
				rs.getInt("agent_build_version"));
		subnetMask = rs.getString("subnet_mask");
		isUseIpAddress = rs.getBoolean("is_use_ip_address");
		pmDeviceId = rs.getInt("pm_device_id");
		
		deviceType = new DeviceTypeBean(rs.getInt("device_type_id"), rs.getString("device_type_name"));
		deviceState = new DeviceStateBean(rs.getInt("device_state_id"), rs.getString("device_state_name"));
		agentState = new AgentStateBean(rs.getInt("agent_state_id"), rs.getString("agent_state_name"));
		smartAgentState = new SmartAgentStateBean(rs.getInt("smart_agent_state_id"), rs.getString("smart_agent_state_name"));
		smartHubName = rs.getString("smart_hub_name");
		agentPlatform = new AgentPlatformBean(rs.getInt("agent_platform_id"), rs.getString("platform_name"));
		

		isRepeater = rs.getBoolean("is_repeater");
		repeaterName = rs.getString("repeater_name");
		repeaterStagingDirectory = rs.getString("repeater_staging_dir");
		repeaterCacheMaxSize = rs.getInt("repeater_max_cache_size");
		stagingDirectory = rs.getString("staging_dir");
		
		// The date is passed to DateUtils.formatDateInDesiredFormat with the yyyy-MM-dd HH:mm:ss
		// pattern. A NULL column skips formatting and stays null, so it is dropped from the JSON.
		String strDateCreated = rs.getString("date_created");
		try {
			if(strDateCreated != null) {
				dateCreated = DateUtils.formatDateInDesiredFormat(strDateCreated, "yyyy-MM-dd HH:mm:ss");
			} else {
				dateCreated = null;
			}
				
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BlException("Exception in parsing date_created");
		}
		// Handled the same way as date_created; assigning strDateModified in the else branch
		// stores null.
		String strDateModified = rs.getString("date_modified");
		try {
			if(strDateModified != null) {
				dateModified = DateUtils.formatDateInDesiredFormat(strDateModified, "yyyy-MM-dd HH:mm:ss");
			} else {
				dateModified = strDateModified;
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BlException("Exception in parsing date_modified");
		}
		
		// Both role and user lookups rely on the query having joined names for the creating and
		// modifying ids.
		createdByRole = new BLRoleBean(rs.getInt("created_by_role_id"), rs.getString("role_created_name"));
		modifiedByRole = new BLRoleBean(rs.getInt("modified_by_role_id"), rs.getString("role_modified_name"));
		createdByUser = new BLUserBean(rs.getInt("created_by_user_id"), rs.getString("user_created_name"));
		modifiedByUser = new BLUserBean(rs.getInt("modified_by_user_id"), rs.getString("user_modified_name"));
		// Only the ACL id comes from the row; the ACL object itself is left to setBlAcl.
		aclId = rs.getInt("bl_acl_id");
	}
  
  // Leaves every field null, so a bean built this way serializes only the properties a caller
  // later sets.
  public ServerBean() {}

  // Takes the device id from the job device's DB key, which must be an SJobDeviceKey or the cast
  // throws ClassCastException. It then fetches the server by that id only to copy its name.
  public ServerBean(SJobDevice server) throws NotFoundException, BlException {
  	
    this.id = ((SJobDeviceKey) server.getDBKey()).getDeviceId();
    // This costs one ServerFactory lookup per bean, and a NotFoundException propagates to the
    // caller when no server has that id.
    this.name = ServerFactory.findById(id, true).getName();

  }
  
  // Uses the same id-then-name lookup as the SJobDevice constructor, but reads the id directly
  // from the execution task device.
  public ServerBean(SExecutionTaskDevice jobDevice) throws NotFoundException, BlException {
  	this.id = jobDevice.getDeviceId();
    this.name = ServerFactory.findById(id, true).getName();
  }

  // Uses the same pattern for a device header; the name comes from the ServerFactory lookup, not
  // from the header.
  public ServerBean(SDeviceHeader deviceHeader) throws NotFoundException, BlException {
    this.id = deviceHeader.getDeviceId();
    this.name = ServerFactory.findById(id, true).getName();
  }
  
	/**
	 * 
	 * @return device id from database
	 */
	@Override
	public Integer getId() {
		return id;
	}

	/**
	 * 
	 * @return guid of server
	 */
	@ApiModelProperty(name = "guid", example = "0x8E06317B73E044A9B42F780A13EF9FEA", value = "Specifies the unique GUID of the server.", position = 2)
	@JsonProperty(value = "guid", index = 2)
	public String getGuid() {
		return guid;
	}

	/**
	 * 
	 * @return device name from database
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @return description of the server
	 */
	@ApiModelProperty(name = "description", example = "", value = "Specifies  the server description.", position = 4)
	@JsonProperty(value = "description", index = 4)
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @return IP address of the server
	 */
	@ApiModelProperty(name = "ip_address", example = "127.0.0.1", value = "Specifies IP address of the server.", position = 5)
	@JsonProperty(value = "ip_address", index = 5)
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * 
	 * @return OS id, name and nsh name
	 */
	@ApiModelProperty(name = "os", example = "", value = "Specifies the operating system of the server.", position = 6)
	@JsonProperty(value = "os", index = 6)
	public OSBean getOs() {
		return os;
	}
	
	/**
	 * 
	 * @return os release value of the server
	 */
	@ApiModelProperty(name = "os_release", dataType = "java.lang.String", example = "10.0", value = "Specifies the operating system release of the server.", position = 7)
	@JsonProperty(value = "os_release", index = 7)
	public String getOsRelease() {
		return osRelease;
	}

	/**
	 * 
	 * @return os vendor of the server
	 */
	@ApiModelProperty(name = "os_vendor", example = "Microsoft", value = "Specifies the operating system vendor of the server.", position = 8)
	@JsonProperty(value = "os_vendor", index = 8)
	public String getOsVendor() {
		return osVendor;
	}

	/**
	 * 
	 * @return os version of the server
	 */
	@ApiModelProperty(name = "os_version", dataType = "java.lang.String", example = "10", value = "Specifies the operating system version of the server.", position = 9)
	@JsonProperty(value = "os_version", index = 9)
	public String getOsVersion() {
		return osVersion;
	}

	/**
	 * 
	 * @return build environment of the server
	 */
	@ApiModelProperty(name = "build_environment", example = "Windows2003-x86_64", value = "Specifies build environment of the server.", position = 10)
	@JsonProperty(value = "build_environment", index = 10)
	public String getBuildEnvironment() {
		return buildEnvironment;
	}

	/**
	 * 
	 * @return agent version of the server
	 */
	@ApiModelProperty(name = "agent_version", example = "", value = "Specifies TrueSight Server Automation RSCD agent version in the server.", position = 11)
	@JsonProperty(value = "agent_version", index = 11)
	public AgentVersionBean getAgentVersion() {
		return agentVersion;
	}

	/**
	 * 
	 * @return is use IP address set for the server
	 */
	@ApiModelProperty(name = "ip_address_in_use", example = "true", value = "Specifies whether the IP address is in use.", position = 12)
	@JsonProperty(value = "ip_address_in_use", index = 12)
	public Boolean getIsUseIpAddress() {
		// Written under ip_address_in_use rather than a name derived from the getter.
		return isUseIpAddress;
	}

	/**
	 * 
	 * @return subnet mask of the server
	 */
	@ApiModelProperty(name = "subnet_mask", example = "255.255.240.0", value = "specifies the subnet mask set on the server.", position = 13)
	@JsonProperty(value = "subnet_mask", index = 13)
	public String getSubnetMask() {
		return subnetMask;
	}

	/**
	 * 
	 * @return pm device ID of the server
	 */
	@ApiModelProperty(name = "pm_device_id", example = "0", value = "Specifies the device ID", position = 14)
	@JsonProperty(value = "pm_device_id", index = 14)
	public Integer getPmDeviceId() {
		return pmDeviceId;
	}

	/**
	 * 
	 * @return device type of the server
	 */
	@ApiModelProperty(name = "device_type", example = "", value = "Specifies the device type details.", position = 15)
	@JsonProperty(value = "device_type", index = 15)
	public DeviceTypeBean getDeviceType() {
		return deviceType;
	}

	/**
	 * 
	 * @return device state of the server
	 */
	@ApiModelProperty(name = "device_state", example = "", value = "Specifies state of the server.", position = 16)
	@JsonProperty(value = "device_state", index = 16)
	public DeviceStateBean getDeviceState() {
		return deviceState;
	}

	/**
	 * 
	 * @return agent state of the server
	 */
	@ApiModelProperty(name = "agent_state", example = "", value = "Specifies state of the installed TSSA Agent.", position = 17)
	@JsonProperty(value = "agent_state", index = 17)
	public AgentStateBean getAgentState() {
		return agentState;
	}

	/**
	 * 
	 * @return agent platform of the server
	 */
	@ApiModelProperty(name = "agent_platform", example = "", value = "Platform of the TrueSight Server Automation RSCD Agent.", position = 18)
	@JsonProperty(value = "agent_platform", index = 18)
	public AgentPlatformBean getAgentPlatform() {
		return agentPlatform;
	}

	/**
	 * 
	 * @return is repeater
	 */
	@ApiModelProperty(name = "is_repeater", example = "false", value = "Specifies whether this RSCD agent is a TrueSight Server Automation repeater.", position = 19)
	@JsonProperty(value = "is_repeater", index = 19)
	public Boolean getIsRepeater() {
		return isRepeater;
	}

	/**
	 * 
	 * @return repeater name
	 */
	@ApiModelProperty(name = "repeater_name", example = "some.repeater.com", value = "Name of the repeater assigned to this server.", position = 20)
	@JsonProperty(value = "repeater_name", index = 20)
	public String getRepeaterName() {
		return repeaterName;
	}

	/**
	 * 
	 * @return repeater staging directory
	 */
	@ApiModelProperty(name = "repeater_staging_directory", example = "/repeater/stage", value = "If the value of is_repeater is true, then this field specifies the staging location that can be used by the server.", position = 21)
	@JsonProperty(value = "repeater_staging_directory", index = 21)
	public String getRepeaterStagingDirectory() {
		return repeaterStagingDirectory;
	}

	/**
	 * 
	 * @return repeater cache maximum size 
	 */
	@ApiModelProperty(name = "repeater_cache_max_size", example = "1024", value = "Specifies the maximum size of repeater cache.", position = 22)
	@JsonProperty(value = "repeater_cache_max_size", index = 22)
	public Integer getRepeaterCacheMaxSize() {
		// Reports 0 rather than omitting the property when the source column was NULL.
		return repeaterCacheMaxSize;
	}

	/**
	 * 
	 * @return staging directory of the agent
	 */
	@ApiModelProperty(name = "staging_directory", example = "/tmp/stage", value = "Specifies the staging directory location on the server.", position = 23)
	@JsonProperty(value = "staging_directory", index = 23)
	public String getStagingDirectory() {
		return stagingDirectory;
	}

	/**
	 * 
	 * @return date created of the server
	 */
	@ApiModelProperty(name = "date_created", example = "2018-11-05 09:10:36", value = "Specifies the date when the server was created.", position = 24)
	@JsonProperty(value = "date_created", index = 24)
	public String getDateCreated() {
		// Returns the string produced in the row constructor, or null for beans built any other
		// way.
		return dateCreated;
	}

	/**
	 * 
	 * @return date modified of the server
	 */
	@ApiModelProperty(name = "date_modified", example = "2018-11-05 09:14:57", value = "Specifies the date when the server was modified.", position = 25)
	@JsonProperty(value = "date_modified", index = 25)
	public String getDateModified() {
		return dateModified;
	}

	/**
	 * 
	 * @return role which created the server
	 */
	@ApiModelProperty(name = "role_created", example = "", value = "Specifies the role details who created the server details in TrueSight Server Automation.", position = 26)
	@JsonProperty(value = "role_created", index = 26)
	public BLRoleBean getCreatedByRole() {
		return createdByRole;
	}

	/**
	 * 
	 * @return role which modified the server
	 */
	@ApiModelProperty(name = "role_modified", example = "", value = "Specifies the role details who modified the server details in TrueSight Server Automation.", position = 27)
	@JsonProperty(value = "role_modified", index = 27)
	public BLRoleBean getModifiedByRole() {
		return modifiedByRole;
	}

	/**
	 * 
	 * @return user which created the server
	 */
	@ApiModelProperty(name = "user_created", example = "", value = "Specifies the user details who created the server details in TrueSight Server Automation.", position = 28)
	@JsonProperty(value = "user_created", index = 28)
	public BLUserBean getCreatedByUser() {
		return createdByUser;
	}

	/**
	 * 
	 * @return user which modified the server
	 */
	@ApiModelProperty(name = "user_modified", example = "", value = " Specifies the user details who modified the server details in TrueSight Server Automation.", position = 29)
	@JsonProperty(value = "user_modified", index = 29)
	public BLUserBean getModifiedByUser() {
		return modifiedByUser;
	}

	/**
	 * Method to set device id
	 * 
	 * @param id
	 */
	@Override
	public void setId(Integer id) {
		// Required by the identifier interface. Changing id here does not refresh name, which the
		// lookup constructors derived from the original id.
		this.id = id;
	}

	/**
	 * Method to set device name
	 * 
	 * @param name
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	
	/**
	 * 
	 * @return acl Id from database
	 */
	@ApiModelProperty(name = "acl_id", value = "Specifies the ID for RBAC Access Control List.", position = 30)
	@JsonProperty(value = "acl_id", index = 30)
	public Integer getAclId() {
		return aclId;
	}
	
	/**
	 * Method to set device acl id
	 * 
	 * @param aclId
	 */
	public void setAclId(Integer aclId) {
		// This only changes the number reported as acl_id; it does not load or replace the object
		// returned by getBlAcl.
		this.aclId = aclId;
	}
	
	
	/**
	 * 
	 * @return bl acl
	 */
	@ApiModelProperty(name = "acl", value = "RBAC Access Control List.", position = 31)
	@JsonProperty(value = "acl", index = 31)
	public IBlAcl getBlAcl() {
		return blAcl;
	}
	
	/**
	 * Method to set ACL object
	 * 
	 * @param blAcl
	 */
	public void setBlAcl(IBlAcl blAcl) {
		// This is the only way blAcl becomes non-null.
		this.blAcl = blAcl;
	}

	// Set from the os_platform column by the row constructor; the setter lets callers fill it on
	// beans built without a row.
	@ApiModelProperty(name = "os_platform", example = "x86_64", value = "Specifies the operating system platform of the server.", position = 35)
	@JsonProperty(value = "os_platform", index = 35)
	public String getOsPlatform() {
		return osPlatform;
	}
	
	public void setOsPlatform(String osPlatform) {
		this.osPlatform = osPlatform;
	}
	
	/**
	 * 
	 * @return os Patch Level
	 */
	@ApiModelProperty(name = "os_patch_level", example = "1", value = "Specifies the operating system patch level of the server.", position = 40)
	@JsonProperty(value = "os_patch_level", index = 40)
	public String getOsPatchLevel() {
		return osPatchLevel;
	}
	
	public void setOsPatchLevel(String osPatchLevel) {
		this.osPatchLevel = osPatchLevel;
	}
	
	// Written as smart_agent_state. It is non-null after the row constructor and null after the
	// lookup constructors.
	@ApiModelProperty(name = "smart_agent_state", example = "", value = "Specifies state of the installed TSSA Smart Agent.", position = 41)
	@JsonProperty(value = "smart_agent_state", index = 41)
	public SmartAgentStateBean getSmartAgentState() {
		return smartAgentState;
	}

	// A plain string copied from the smart_hub_name column, and null whenever that column is NULL.
	@ApiModelProperty(name = "smart_hub_name", example = "", value = "Specifies associated Smart Hub name", position = 42)
	@JsonProperty(value = "smart_hub_name", index = 42)
	public String getSmartHubName() {
		return smartHubName;
	}

}
