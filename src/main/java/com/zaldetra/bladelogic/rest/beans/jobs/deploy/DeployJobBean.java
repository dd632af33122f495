/*
 * Turns a platform DeployJob into a REST bean that lists the job's depot software and its deploy
 * settings. The constructor fills the software list first and then builds either basic or advanced
 * settings from the job's deploy type. For each depot object of type 28, setProperties reads the
 * job's associated package property set instance. It turns each user-defined, non-deprecated
 * property into a PropertiesBean holding a formatted value and a display data type. The settings
 * getters carry constraint annotations that validate the basic or advanced settings, and every
 * field can also be replaced through its setter.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.app.api.DepotObjectService;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.JobDepotObjectKey;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.ListDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;
import com.bladelogic.om.infra.shared.typesystem.value.BlValueFormat;
import com.zaldetra.bladelogic.rest.beans.jobs.JobsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.AdvancedDeployJobDeployCommitSettingsConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.AdvancedDeployJobReconfigureRebootConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.AdvancedDeployScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.AdvancedDeployStagingConstraints;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.BasicDeployJobDeployCommitSettingsConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.BasicDeployJobReconfigureRebootConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.BasicDeployScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.DeployMaintenanceWindowConstraint;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.deploy.FlowControlConstraint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DeployJobBean extends JobsBean implements IDeployJobRequest, IDeployJobResponse {

	/**
	 * Only the DeployJob constructor creates this list, in the order of the job's depot object
	 * keys; the no-arg constructor leaves it null until setDeployableSoftwareList is called.
	 */
	private List<IDeployableSoftware> softwareList;
	private IBasicDeployJobSettings basicDeployJobSettings;
	private IDeployJobOptions advancedDeployJobSettings;
	private String ASSIGN_TYPE_VALUE_VALUE_STRING = "value";
	
	/**
	 * Leaves every field null, so an instance built this way holds only what its setters put in.
	 */
	public DeployJobBean() {
	}
	
	public DeployJobBean(DeployJob job) throws BlException, SQLException {
		super(job);
		softwareList = new ArrayList<>();
		// Runs after super(job) has read the shared job fields and before the settings are built;
		// the settings never depend on the software list.
		setDepotSoftwareList(job);
		// deploy type 0 is basic, 1 is advanced
		if (job.getDeployType() == 0) {
			// Any deploy type other than 0 or 1 leaves both settings fields null, and at most one
			// of the two is ever set here.
			basicDeployJobSettings = new BasicDeployJobBean(job);
		} else if (job.getDeployType() == 1) {
			advancedDeployJobSettings = new DeployJobOptionsBean(job);
		}
	}

	/**
	 * Adds one DeployableSoftware per depot object key, even when the key has no id. In that case
	 * the entry keeps a null id and null properties.
	 */
	private void setDepotSoftwareList(DeployJob job) throws BlRemoteException, BlException {
		for (JobDepotObjectKey depotObjectKey : job.getDepotObjectKeys()) {
			DeployableSoftware deployableSoftware = new DeployableSoftware();
			Integer depotId = depotObjectKey.getDepotObjectKey().getDepotObjectId();
			deployableSoftware.setId(depotId);

			if (null != depotId) {
				setProperties(job, deployableSoftware, depotId);
			}
			softwareList.add(deployableSoftware);
		}
	}

	/**
	 * The depot object only decides whether properties are gathered at all; the property values
	 * come from the job's associated package instance. So every type-28 entry of the same job gets
	 * its own list built from the same instance. Lookup failures propagate as BlRemoteException or
	 * BlException.
	 */
	private void setProperties(DeployJob job, DeployableSoftware deployableSoftware, Integer depotId)
			throws BlRemoteException, BlException {
		// display names for user-defined enumeration types
		String IntegerEnum = "Integer enumeration";
		String StringEnum = "String enumeration";

		DepotObjectService depotObjectService = ServiceService.getInstance().getDepotObjectService();
		DepotObject object = depotObjectService.findLatestById(depotId);
		// only package depot objects (type 28) carry properties
		if (object.getType() == 28) {
			IProperties prop = null;
			PropertySetInstance deployJobPackagePSI = job.getAssociatedDeployedPackageInstance();
			if (deployJobPackagePSI != null) {
				PropertySetClass instanceClass = (PropertySetClass) deployJobPackagePSI.getValueType();
				if (instanceClass != null) {
					// Get all properties applicable on given property set
					// class.
					Collection<Property> properties = instanceClass.getProperties();

					// Attached to the software only when the property class has at least one
					// property; a null or empty collection leaves the software's properties null,
					// not an empty list.
					List<IProperties> newProperties = new ArrayList<>();
					if (properties != null && !properties.isEmpty()) {
						for (Property property : properties) {
							PropertySetClass psc = instanceClass.getPropertyDefinitionSource(property);
							// Keeps only properties whose defining class is known and not built-in
							// and that are not deprecated, so built-in properties never reach the
							// response.
							if ((psc == null) || (property.isDeprecated()) || psc.isBuiltIn()) {
								continue;
							}

							prop = new PropertiesBean();
							prop.setPropertyId(property.getId());
							prop.setPropertyName(property.getName());

							// A value overridden on the job's instance wins; otherwise the
							// defining class's default is used. If both are null, the bean is
							// still added with no value.
							BlValue value = deployJobPackagePSI.getOverriddenValue(property);

							if (value == null) {
								// set default value
								value = psc.getDefaultBlValue(property);
							}

							if (value != null) {
							    // A property set instance value is shown by its name, and a DATE
							    // by its raw string form. Every other value goes through
							    // BlValueFormat.
							    if (value instanceof PropertySetInstance) {
							        prop.setValue(((PropertySetInstance)value).getName());
							    } else if (PrimitiveDataType.DATE.equals(value.getValueType())) {
						            prop.setValue(value.getValueAsString());
						        } else {
						            BlValueFormat ValueFormater = new BlValueFormat();
						            prop.setValue(ValueFormater.format(value));
						        }
							}

							DataType type = property.getPropertyType();
							if (type != null) {
								if (type instanceof ListDataType) {
									ListDataType listType = (ListDataType) type;
									// A list type whose element type is named X is reported as
									// "List of X".
									prop.setDataType("List of " + listType.getElementType().getName());
								} else if (type instanceof EnumeratedDataType) {
									// A user-defined enumeration reports whether its elements are
									// integers or strings, or else its type name. Built-in
									// enumerations report their display name instead.
									if (!type.isBuiltIn()) {
										EnumeratedDataType enumType = (EnumeratedDataType) type;
										if (enumType.getElementType().equals(PrimitiveDataType.INTEGER)) {
											prop.setDataType(IntegerEnum);
										} else if (enumType.getElementType().equals(PrimitiveDataType.STRING)) {
											prop.setDataType(StringEnum);
										} else {
											prop.setDataType(type.getName());
										}
									} else {
										prop.setDataType(type.getDisplayName());
									}
								} else {
									prop.setDataType(type.getName());
								}
							}
							// Added even when the value or the type is null, so every kept
							// property appears with its id and name.
							newProperties.add(prop);
						}
						deployableSoftware.setProperties(newProperties);
					}
				}
			}
		}
	}

	@Override
	public List<IDeployableSoftware> getDeployableSoftwareList() {
		return softwareList;
	}

	@Override
	public void setDeployableSoftwareList(List<IDeployableSoftware> deployableSoftwareList) {
		this.softwareList = deployableSoftwareList;
	}

	/**
	 * These constraints check the basic settings: schedule, deploy/commit settings, and
	 * reconfigure/reboot.
	 */
	@Override
	@BasicDeployScheduleConstraint
	@BasicDeployJobDeployCommitSettingsConstraint
	@BasicDeployJobReconfigureRebootConstraint
	public IBasicDeployJobSettings getBasicDeployJobSettings() {
		return basicDeployJobSettings;
	}

	@Override
	public void setBasicDeployJobSettings(IBasicDeployJobSettings settings) {
		this.basicDeployJobSettings = settings;
	}

	/**
	 * These constraints check the advanced settings: maintenance window, deploy/commit, flow
	 * control, reconfigure/reboot, staging and schedule.
	 */
	@Override
	@DeployMaintenanceWindowConstraint
	@AdvancedDeployJobDeployCommitSettingsConstraint
	@FlowControlConstraint
	@AdvancedDeployJobReconfigureRebootConstraint
	@AdvancedDeployStagingConstraints
	@AdvancedDeployScheduleConstraint
	public IDeployJobOptions getAdvancedDeployJobSettings() {
		return advancedDeployJobSettings;
	}

	@Override
	public void setAdvancedDeployJobSettings(IDeployJobOptions settings) {
		this.advancedDeployJobSettings = settings;
	}
}
