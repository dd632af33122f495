package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.rbac.BlSecurityManagerFactory;
import com.bladelogic.om.infra.app.service.rbac.ObjectLevelSecurityManager;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ListContainer;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.executiontask.ExecutionTask;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.notification.NotificationFactory;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetClassConstants;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.rbac.AuthorizationEnum;
import com.bladelogic.om.infra.model.server.Server;
import com.bladelogic.om.infra.model.server.ServerService;
import com.bladelogic.om.infra.model.server.ServerStateEnum;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.ListDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;
import com.bladelogic.om.infra.shared.file.FilePathUtil;
import com.bladelogic.om.infra.shared.typesystem.value.BlValueFormat;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IJobProperties;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.JobPropertiesBean;
import com.zaldetra.bladelogic.rest.beans.group.IServerGroup;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.types.OS;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

@Component
public class JobServiceUtils {

	public RestServiceServiceWrapper serviceServiceWrapper;  

	@Autowired
	public JobServiceUtils(RestServiceServiceWrapper serviceServiceWrapper) {
		this.serviceServiceWrapper = serviceServiceWrapper;
	}
	
	public JobServiceUtils() {
	}

	private Logger log = RestLoggerUtil.getLogger(JobServiceUtils.class);
	String LOCAL_LABEL = "<local>";
	String NOT_INHERATED_LABEL = "<not inherited>";
	String IntegerEnum = "Integer enumeration";
	String StringEnum = "String enumeration";

	/**
	 * Set server and server group targets for a job.
	 * 
	 * @param targets POJO class representation of job targets
	 * @param job object of job to be updated
	 * @param executionTask
	 * @throws NotFoundException when targets (server/group) are invalid or not skip targets flag is true.
	 * @throws BlException when some unknow error occurred.
	 */
	public void setTargets(IJobTargets targets, Job job, ExecutionTask executionTask) throws NotFoundException, BlException, BlRemoteException {

		// Returning here, before the lists are cleared, leaves the existing targets unchanged. An
		// empty targets object, by contrast, clears them all.
		if (targets == null) {
			return;
		}

		// When the flag is unset, bad entries are logged and dropped instead of failing the
		// request.
		Boolean isSkipTarget = targets.getSkipTargetFlag();
		if (isSkipTarget == null) {
			isSkipTarget = true;
		}

		// Reset server and group lists to start from empty list
		if (executionTask == null) {
		    job.clearSJobDeviceList();
		    job.clearSJobDeviceGroupList();
		} else {
		    // With an execution task, only the task's lists are reset and filled. The job's own
		    // target lists keep their previous contents.
		    executionTask.clearSExecutionTaskDeviceList();
		    executionTask.clearSExecutionTaskDeviceGroupList();
		}
		

		if (targets.getServerGroups() != null && !targets.getServerGroups().isEmpty()) {

			for (IServerGroup serverGroups : targets.getServerGroups()) {
				Group serverGroup = null;
				try {
				    // check for required object. in this case, group id,
					// if it is not passed, check for fully qualified path.
					if (serverGroups.getGroupId() == null) {
						// With no id and an empty path, serverGroup stays null and the entry is
						// ignored silently, whatever the skip flag says.
						if (serverGroups.getPath() != null && !serverGroups.getPath().isEmpty()) {
							String name = FilePathUtil.getLastComponentOfPath(serverGroups.getPath());
							String path = FilePathUtil.getParentDir(serverGroups.getPath());
							try {
								// try to get group as type 5007 first
								serverGroup = ServiceService.getInstance().getGroupService()
										.getGroupByParentAndName(5007, path, name);
							} catch (NotFoundException nfe) {
								try {
									// if not found, fall back to type 5003
									serverGroup = ServiceService.getInstance().getGroupService()
											.getGroupByParentAndName(5003, path, name);
								} catch (NotFoundException nfe1) {
									log.error(nfe1.getMessage());
									if(isSkipTarget) {
										continue;
									} else {
										throw nfe1;
									}
								} 
							}
						}
					} else {
						serverGroup = ServiceService.getInstance().getGroupService().findById(serverGroups.getGroupId());
					}

					if (serverGroup != null) {
						// A lookup by id accepts a group of any type, so the type is checked here
						// before the group is used as a target.
						if (serverGroup.getType() == 5007
								|| serverGroup.getType() == 5003) {
							ObjectLevelSecurityManager manager = BlSecurityManagerFactory
									.createInstance(serverGroup);
							// A denied READ check ends in one of the catch clauses below, so the
							// group is never added.
							manager.checkAccess(AuthorizationEnum.READ);
							if (executionTask == null) {
							    job.addSJobDeviceGroup(serverGroup.getSBLGroupKey());
							} else {
							    executionTask.addSExecutionTaskDeviceGroup(serverGroup.getSBLGroupKey());
							}
							
						} else {
							String message = new StringBuilder().append(
									"Incorrect group set as server group. Expected either of type ")
									.append(5007).append(" (")
									.append(ModelTypeEnum.id2DisplayString(5007))
									.append(") or ").append(5003).append(" (")
									.append(ModelTypeEnum.id2DisplayString(5003))
									.append(")").toString();
							log.error(message);
							if(!isSkipTarget) {
								// ResponseStatusException is unchecked and matches none of the
								// catch clauses below, so it leaves the loop and ends the call.
								// Targets added before this point stay on the job or task.
								throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
							}
							// Skip this wrong group
							continue;
						}
					}
				} catch (NotFoundException | BlRemoteException | AccessDeniedException e) {
					log.error(e.getMessage());
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				} catch (BlException e) {
					log.error(e.getMessage());
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				}
			}
		}

		if (targets.getServers() != null && !targets.getServers().isEmpty()) {

			for (IServerIdentifier serverIdentifier : targets.getServers()) {
				Server server = null;
				try {
				    // check for required object. in this case, server id,
					// if it is not passed, check for server name.
					if (serverIdentifier.getId() == null) {
						if (serverIdentifier.getName() != null && !serverIdentifier.getName().isEmpty()) {
							// This uses findByName, while getTargetList uses
							// findByNameIncludingDecommissioned, which is why a lookup failure
							// below carries the decommission hint.
							server = ServiceService.getInstance().getServerService()
									.findByName(serverIdentifier.getName());
						}
					} else {
						server = ServiceService.getInstance().getServerService().findById(serverIdentifier.getId());
					}
					if (server != null) {
						// The OS check runs before the state check. With skipping off,
						// isValidServer may itself throw for an unsupported job type.
						if(!isValidServer(server, job, isSkipTarget)) {
							String errorMessage = "Server with incompatible OS : " + server.getIPAddress();
							log.error(errorMessage);
							if(!isSkipTarget) {
								throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Server with incompatible OS provided.");
							}
							// Skip this wrong server
							continue;
						}

						// A server found by id can still be decommissioned, so its state is
						// checked explicitly.
						if (server.getServerState() == ServerStateEnum.DECOMMISIONED) {
							String errorMessage = "A server: " + server.getName()
									+ " is in Decommisioned state which is not a functional.";
							log.error(errorMessage);
							if(!isSkipTarget) {
								throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
										" A server: " + server.getName()
												+ " is in Decommisioned state which is not a functional.");
							}
							// Skip this wrong server
							continue;
						}

						ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(server);
						manager.checkAccess(AuthorizationEnum.READ);
						if (executionTask == null) {
						    job.addSJobDevice(server.getDeviceId());
						} else {
						    // The job list takes getDeviceId, while the task list takes getDBKey.
						    executionTask.addSExecutionTaskDevice(server.getDBKey());
						}
					}
				} catch (NotFoundException e) {
					String errorMessage = e.getMessage() + " Please check if it is decomissioned.";
					log.error(errorMessage);
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				} catch (BlRemoteException | AccessDeniedException e) {
					log.error(e.getMessage());
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				} catch (BlException e) {
					log.error(e.getMessage());
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				}
			}
		}
	}

	/**
	 * Get list of servers including servers within server groups mentioned
	 * in JobTargets Object
	 * @param targets POJO class representation of job targets
	 * @param job object of job to be updated
	 * @return list of server deviceIds
	 * @throws NotFoundException when targets (server/group) are invalid or not skip targets flag is true.
	 * @throws BlException when some unknown error occurred.
	 */
	public HashSet<Integer> getTargetList(IJobTargets targets, Job job) throws NotFoundException, BlException, BlRemoteException {
		// Null targets give null, not an empty set, so callers must handle both.
		if (targets == null) {
			return null;
		}
		// A HashSet keeps each server once, even if it appears in several groups or is listed both
		// directly and through a group.
		HashSet<Integer> serverIds = new HashSet<>();

		Boolean isSkipTarget = targets.getSkipTargetFlag();
		if (isSkipTarget == null) {
			isSkipTarget = true;
		}


		// The job is not modified here; it is used only for the OS check on directly listed
		// servers.
		if (targets.getServerGroups() != null && !targets.getServerGroups().isEmpty()) {

			for (IServerGroup serverGroups : targets.getServerGroups()) {
				Group serverGroup = null;
				try {
					// check for required object. in this case, group id,
					// if it is not passed, check for fully qualified path.
					if (serverGroups.getGroupId() == null) {
						if (serverGroups.getPath() != null && !serverGroups.getPath().isEmpty()) {
							String name = FilePathUtil.getLastComponentOfPath(serverGroups.getPath());
							String path = FilePathUtil.getParentDir(serverGroups.getPath());
							try {
								// try to get group as type 5007 first
								serverGroup = ServiceService.getInstance().getGroupService()
										.getGroupByParentAndName(5007, path, name);
							} catch (NotFoundException nfe) {
								try {
									// if not found, fall back to type 5003
									serverGroup = ServiceService.getInstance().getGroupService()
											.getGroupByParentAndName(5003, path, name);
								} catch (NotFoundException nfe1) {
									log.error(nfe1.getMessage());
									if(isSkipTarget) {
										continue;
									} else {
										throw nfe1;
									}
								}
							}
						}
					} else {
						serverGroup = ServiceService.getInstance().getGroupService().findById(serverGroups.getGroupId());
					}

					if (serverGroup != null) {
						if (serverGroup.getType() == 5007
								|| serverGroup.getType() == 5003) {
							ObjectLevelSecurityManager manager = BlSecurityManagerFactory
									.createInstance(serverGroup);
							manager.checkAccess(AuthorizationEnum.READ);
							// retrieve all server headers within the group
							ServerService serverService = ServiceService.getInstance().getServerService();
							// Group members go straight into the result. The OS, decommission and
							// access checks below apply only to servers listed directly.
							ListContainer lCon =  serverService.findAllHeadersByServerGroup(serverGroup.getGroupId(),true);
							List<SDeviceHeader> list = (List<SDeviceHeader>) lCon.getList();
							for(SDeviceHeader device : list){
								serverIds.add(device.getDeviceId());
							}
						} else {
							String message = new StringBuilder().append(
									"Incorrect group set as server group. Expected either of type ")
									.append(5007).append(" (")
									.append(ModelTypeEnum.id2DisplayString(5007))
									.append(") or ").append(5003).append(" (")
									.append(ModelTypeEnum.id2DisplayString(5003))
									.append(")").toString();
							log.error(message);
							if(!isSkipTarget) {
								throw new ResponseStatusException(HttpStatus.BAD_REQUEST, message);
							}
							// Skip this wrong group
							continue;
						}
					}
				} catch (NotFoundException | BlRemoteException | AccessDeniedException e) {
					log.error(e.getMessage());
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				} catch (BlException e) {
					log.error(e.getMessage());
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				}
			}
		}

		if (targets.getServers() != null && !targets.getServers().isEmpty()) {

			for (IServerIdentifier serverIdentifier : targets.getServers()) {
				Server server = null;
				try {
					// check for required object. in this case, server id,
					// if it is not passed, check for server name.
					if (serverIdentifier.getId() == null) {
						if (serverIdentifier.getName() != null && !serverIdentifier.getName().isEmpty()) {
							// Decommissioned servers are found by this lookup and are then
							// rejected by the state check below, not at lookup.
							server = ServiceService.getInstance().getServerService()
									.findByNameIncludingDecommissioned(serverIdentifier.getName());
						}
					} else {
						server = ServiceService.getInstance().getServerService().findById(serverIdentifier.getId());
					}
					if (server != null) {
						if(!isValidServer(server, job, isSkipTarget)) {
							String errorMessage = "Server with incompatible OS : " + server.getIPAddress();
							log.error(errorMessage);
							if(!isSkipTarget) {
								throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Server with incompatible OS provided.");
							}
							// Skip this wrong server
							continue;
						}

						if (server.getServerState() == ServerStateEnum.DECOMMISIONED) {
							String errorMessage = "A server: " + server.getName()
									+ " is in Decommisioned state which is not a functional.";
							log.error(errorMessage);
							if(!isSkipTarget) {
								throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
										" A server: " + server.getName()
												+ " is in Decommisioned state which is not a functional.");
							}
							// Skip this wrong server
							continue;
						}

						ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(server);
						manager.checkAccess(AuthorizationEnum.READ);
						serverIds.add(server.getDeviceId());
					}
				} catch (NotFoundException | BlRemoteException | AccessDeniedException e) {
					log.error(e.getMessage());
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				} catch (BlException e) {
					log.error(e.getMessage());
					if(isSkipTarget) {
						continue;
					} else {
						throw e;
					}
				}
			}
		}

		return serverIds;
	}

	/**
	 * True means the server is accepted. Job types 30, 111, 200 and 5106 accept any OS. Type 7009
	 * needs an OS display name equal to OS.Windows.name(), and types 7004, 7011, 7015 and 60105
	 * need OS.Linux.name(), compared exactly. For any other job type, every server is rejected
	 * when skipping is on; otherwise a 400 error is thrown.
	 */
	private boolean isValidServer(Server server, Job job, Boolean isSkipTarget) {
		switch (job.getType()) {
			case 30, 111, 200, 5106:
				return true;
			case 7009:
				if (server.getOSEnumeratedBlValue().getDisplayName().equals(OS.Windows.name())) return true; else return false;

			case 7004, 7011, 7015, 60105:
				if(server.getOSEnumeratedBlValue().getDisplayName().equals(OS.Linux.name())) return true; else return false;
			default:
				log.error("Invalid server set of type " + ModelTypeEnum.id2DisplayString(job.getType()));
				if(isSkipTarget) {
					return false;
				} else {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid server set for patching job of type "+ModelTypeEnum.id2DisplayString(job.getType()));
				}
		}
	}

	/**
	 * Set a group to be attached to a job.
	 * 
	 * @param job object of job to be updated
	 * @param executionTask
	 * @param groupId
	 *            id of the group
	 * @param groupPath
	 *            fully qualified group path
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 *             when group with supplied path does not exists.
	 * @throws BlException
	 */
	public void setJobGroup(Job job, ExecutionTask executionTask, Integer groupId, String groupPath)
			throws BlRemoteException, NotFoundException, BlException {
		// group id gets priority.
		if (groupId != null) {
			// A given id takes priority, and the path is then ignored.
			try {
				Group group = GroupFactory.getInstance().findById(groupId);
				// A group that is found but has the wrong type gives 400. This exception is not
				// caught by the NotFoundException handler, which maps only a missing group to 404.
				if (group.getType() != 5005) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Job group id provided is of invalid type. Found type " + group.getType());
				}
				groupId = group.getGroupId();
			} catch (NotFoundException nfe) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Group with id " + groupId + " not found.", nfe);
			}
		} else if (groupPath != null && !groupPath.isEmpty()) {
			// NotFoundException propagates when the group is not found at server.
			Group group = ServiceService.getInstance().getGroupService().getGroupByQualifiedName(5005,
					groupPath);
			// The lookup already asks for type 5005 (JOB_GROUP), so this check only matters if the
			// service returns another type.
			if (group.getType() != 5005) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Invalid group path provided. Expected of type JOB_GROUP (" + 5005 + "), found "
								+ group.getType());
			}
			groupId = group.getGroupId();
		}

		// The path branch above either sets groupId or throws. So the next else-branch is reached
		// only when the group it found reports a null id.
		if (groupId != null) {
			if (executionTask == null) {
			    job.setGroupId(groupId);
			} else {
			    executionTask.setGroupId(groupId);
			}
			
		} else if (groupPath != null && !groupPath.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid group path.");
		} else {
			// With neither an id nor a path, the call fails, so this method never silently leaves
			// the group unchanged.
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Group id or path should not be empty.");
		}
	}

	/**
	 * Set whether the job executes as the current security context.
	 * 
	 * @param job
	 *            object of job to be updated
	 * @param executionOverride
	 *            true to execute the job as the current security context
	 */
	public void setExecutionOverride(Job job, Boolean executionOverride) {
		// Null counts as false and clears any existing override.
		if (executionOverride != null && executionOverride) {
			job.setJobToExecuteAsCurrentSecurityContext();
		} else {
			job.clearJobExecuteAsOverride();
		}
	}

	/**
	 * Retrieve notification settings from {@link IJobRunNotification} and set
	 * proper references to Job object to be saved in db
	 * 
	 * @param jobRunNotification
	 *            notification settings
	 * @param job
	 *            object of job to be updated
	 */
	public void setNotifications(IJobRunNotification jobRunNotification, Job job) {

		// The list is cleared before the null check, so passing no notification settings removes
		// every notification the job already had.
		job.clearNotificationList();

		if (jobRunNotification != null) {

			IEmailNotification emailNotification = jobRunNotification.getEmailNotification();
			INotification snmpNotification = jobRunNotification.getSNMPTrapNotification();
			if (emailNotification != null) {
				// Email entries use notification type 1 and SNMP entries use type 3.
				creatEmailNotifications(emailNotification, job, 1);
				if (emailNotification.getListFailedServers() != null) {
					// Option 303 is written only when a value is given, so an earlier value stays
					// otherwise.
					job.setOptionValue(303,
							emailNotification.getListFailedServers());
				}
			}
			if (snmpNotification != null) {
				createSNMPNotifications(snmpNotification, job, 3);
			}
		}
	}

	/**
	 * Add a new e-mail notification to a job.
	 * 
	 * @param emailNotification
	 *            notification settings
	 * @param job
	 *            object of job to be updated
	 * @param notType
	 *            notification type
	 */
	public void creatEmailNotifications(IEmailNotification emailNotification, Job job, int notType) {
		try {
			// A NotFoundException from the factory becomes a 404 response.
			Notification dbNotitfication = NotificationFactory.getInstance().createInstance();
			dbNotitfication.setNotificationType(notType);
			dbNotitfication.setRecipient(emailNotification.getValue());
			dbNotitfication.setStatusTypes(getNotificationStatusTypes(emailNotification));
			job.add(dbNotitfication);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}
	}

	/**
	 * Add a new SNMPTrap notification to a job.
	 * 
	 * @param snmpNotification
	 *            notification settings
	 * @param job
	 *            object of job to be updated
	 * @param notType
	 *            notification type
	 */
	public void createSNMPNotifications(INotification snmpNotification, Job job, int notType) {
		try {
			Notification dbNotitfication = NotificationFactory.getInstance().createInstance();
			dbNotitfication.setNotificationType(notType);
			dbNotitfication.setRecipient(snmpNotification.getValue());
			dbNotitfication.setStatusTypes(getNotificationStatusTypes(snmpNotification));
			job.add(dbNotitfication);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}
	}

	/**
	 * An api to parse notification object and set respective status types as true
	 * for snmp and email.
	 * 
	 * @param notificaiton
	 *            an object wherein specified notification has been set.
	 * @return 0 if all the notification flags are false/null, else the values as set
	 *         in respective object for notifications.
	 */
	public int getNotificationStatusTypes(INotification notificaiton) {
		// Each requested event sets its own bit: success 2, failure 4, aborted 8. For example,
		// success plus aborted gives 2 | 8 = 10, and all three give 14. A null flag counts as
		// false.
		int iStatus = 0;
		if (notificaiton.onSuccess() != null && notificaiton.onSuccess()) {
			iStatus |= 2;
		}
		if (notificaiton.onAborted() != null && notificaiton.onAborted()) {
			iStatus |= 8;
		}
		if (notificaiton.onFailure() != null && notificaiton.onFailure()) {
			iStatus |= 4;
		}
		return iStatus;
	}

	/**
	 * AccessDeniedException maps to 403, NotFoundException to 404, and any other BlException to
	 * 500. A null result also gives 500, so callers always get a job or an exception.
	 */
	public Job getLatestJobById(Integer jobId) {
		Job job = null;
		try {
			job = this.serviceServiceWrapper.getJobService().findLatestById(jobId);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		if(job == null) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Unable to retrieve job");
		}
		return job;
	}
	
	/**
	 * This method will fetch the list of all DataTypes and their default values from job.
	 */
	public List<IJobProperties> getProperties(Job job) {
		
		PropertySetInstance propertySetInstance = job.getAssociatedInstance();
		List<IJobProperties> localProperties = new ArrayList<>();
		// An instance without a class type yields an empty list.
		if(null == propertySetInstance.getClassType()) {
			return localProperties;
		}
		PropertySetClass propertySetClass = (PropertySetClass) propertySetInstance.getClassType();
		if(propertySetClass != null) {
			Collection<Property> localProperty = propertySetClass.getProperties();
			for(Property property : localProperty) {
				if(property != null) {
					IJobProperties blLocalProperty = new JobPropertiesBean();
					blLocalProperty.setPropertyId(property.getId());
					blLocalProperty.setPropertyName(property.getName());
					blLocalProperty.setOverridable(isSupportedProperty(property, propertySetInstance));
					BlValue value = propertySetClass.getDefaultBlValue(property);
					if(value != null) {
						// An instance-valued default shows the instance name, and a date shows its
						// raw string. Any other value goes through BlValueFormat, and a missing
						// default becomes an empty string rather than null.
						if (value instanceof PropertySetInstance) {
							blLocalProperty.setValue(((PropertySetInstance) value).getName());
						}
						else if(PrimitiveDataType.DATE.equals(value.getValueType()))

						{
							blLocalProperty.setValue(value.getValueAsString());
						}
						else{
							BlValueFormat ValueFormater= new BlValueFormat();

							blLocalProperty.setValue(ValueFormater.format(value));
						}
					}else {
						blLocalProperty.setValue("");
					}
					// Adding a property in list
					localProperties.add(blLocalProperty);
					DataType type = property.getPropertyType();
					if(type != null) {
						if(type instanceof ListDataType) {
							ListDataType listType = (ListDataType) type;
							// The label is "List of " followed by the element type name.
							blLocalProperty.setDataType("List of " + listType.getElementType().getName());
						}else if(type instanceof EnumeratedDataType) {
							// User-defined enumerations are labelled by their element type
							// (integer or string), falling back to the type name. Built-in ones
							// use the display name.
							if(!type.isBuiltIn()) {
								EnumeratedDataType enumType = (EnumeratedDataType) type;
								if(enumType.getElementType().equals(PrimitiveDataType.INTEGER)) {
									blLocalProperty.setDataType(IntegerEnum);
								}else if(enumType.getElementType().equals(PrimitiveDataType.STRING)){
									blLocalProperty.setDataType(StringEnum);
								}else {
									blLocalProperty.setDataType(type.getName());
								}
							}else {
								blLocalProperty.setDataType(type.getDisplayName());
							}
						}else {
							blLocalProperty.setDataType(type.getName());
						}
					}
				}
			}
		}
		return localProperties;
	}
	
	/**
	 * A property is overridable only if it is editable and not native to the instance. Its type
	 * must not be one of the listed ACE or mask types or a list, and it must not be results
	 * retention time or job priority.
	 */
	public boolean isSupportedProperty(Property property, PropertySetInstance propertySetInstance) {
		
		if (!propertySetInstance.isPropertyNative(property) && property.isEditable()) {
			DataType propDataType = property.getDataType();
			if (propDataType == PrimitiveDataType.FILE_AUDIT_ACE
					|| propDataType == PrimitiveDataType.FILE_AUDIT_ACE_MASK
					|| propDataType == PrimitiveDataType.FILE_PERMISSION_ACE
					|| propDataType == PrimitiveDataType.FILE_PERMISSION_ACE_MASK
					|| propDataType == PrimitiveDataType.REGISTRY_AUDIT_ACE
					|| propDataType == PrimitiveDataType.REGISTRY_AUDIT_ACE_MASK
					|| propDataType == PrimitiveDataType.REGISTRY_PERMISSION_ACE
					|| propDataType == PrimitiveDataType.REGISTRY_PERMISSION_ACE_MASK || (propDataType instanceof ListDataType)
					|| property.getId() == PropertySetClassConstants.RESULTS_RETENTION_TIME.getId()
					|| property.getId() == PropertySetClassConstants.JOB_PRIORITY_PROPERTY.getId()) {
				return false;
			}
			return true;
		}
		return false;
	}
}
