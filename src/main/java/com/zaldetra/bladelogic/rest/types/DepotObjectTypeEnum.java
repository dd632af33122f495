/*
 * Mirrors a fixed set of depot object kinds from the platform's ModelTypeEnum, copying each one's
 * integer value, name and display name into the constant when the enum class initializes. Callers
 * read these through getters, and fromId turns a stored integer back into a constant by scanning
 * values() in declaration order. Public setters also exist, so the three fields are mutable state
 * shared by every user of a constant. A changed id also changes what fromId matches.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

import java.util.Objects;

@ApiModel
public enum DepotObjectTypeEnum {

	/**
	 * Each constant hands the constructor the int value, name and display name of a ModelTypeEnum
	 * member. These calls run once, while the enum class initializes. If one of them throws, the
	 * whole enum fails to load and every later use of it fails, not just this constant.
	 */
	BLPACKAGE(com.bladelogic.om.infra.model.ModelTypeEnum.BLPACKAGE.getIntValue(),
			com.bladelogic.om.infra.model.ModelTypeEnum.BLPACKAGE.getName(),
			com.bladelogic.om.infra.model.ModelTypeEnum.BLPACKAGE.getDisplayName()),


	/**
	 * Like most constants here, it reads the ModelTypeEnum member of the same name. getName and
	 * getId therefore follow whatever that member reports, not values fixed in this file.
	 */
	DEPOT_FILE_OBJECT(
			com.bladelogic.om.infra.model.ModelTypeEnum.DEPOT_FILE_OBJECT
			.getIntValue(),
			com.bladelogic.om.infra.model.ModelTypeEnum.DEPOT_FILE_OBJECT.getName(),
			com.bladelogic.om.infra.model.ModelTypeEnum.DEPOT_FILE_OBJECT
			.getDisplayName()),
			/**
			 * fromId walks values() in the order the constants are declared and returns the first
			 * one whose id equals the argument, so placement matters only when ids repeat.
			 */
			NSHSCRIPT(com.bladelogic.om.infra.model.ModelTypeEnum.NSHSCRIPT
					.getIntValue(),
					com.bladelogic.om.infra.model.ModelTypeEnum.NSHSCRIPT
					.getName(),
					com.bladelogic.om.infra.model.ModelTypeEnum.NSHSCRIPT
					.getDisplayName()),
					/**
					 * CPE_DICTIONARY_FILE, OVAL_FILE and the SCAP and XCCDF constants after it
					 * each read the ModelTypeEnum member of the same name.
					 */
					CPE_DICTIONARY_FILE(
							com.bladelogic.om.infra.model.ModelTypeEnum.CPE_DICTIONARY_FILE
							.getIntValue(),
							com.bladelogic.om.infra.model.ModelTypeEnum.CPE_DICTIONARY_FILE
							.getName(),
							com.bladelogic.om.infra.model.ModelTypeEnum.CPE_DICTIONARY_FILE
							.getDisplayName()),
							OVAL_FILE(
									com.bladelogic.om.infra.model.ModelTypeEnum.OVAL_FILE
									.getIntValue(),
									com.bladelogic.om.infra.model.ModelTypeEnum.OVAL_FILE
									.getName(),
									com.bladelogic.om.infra.model.ModelTypeEnum.OVAL_FILE
									.getDisplayName()),
									/**
									 * Renaming a constant here changes name() and valueOf but not
									 * getName, which still comes from the source member. The two
									 * names agree only while the constant and its source share a
									 * name.
									 */
									SCAP_COLLECTION(
											com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_COLLECTION
											.getIntValue(),
											com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_COLLECTION
											.getName(),
											com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_COLLECTION
											.getDisplayName()),
											SCAP_DATA_STREAM(
													com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_DATA_STREAM
													.getIntValue(),
													com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_DATA_STREAM
													.getName(),
													com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_DATA_STREAM
													.getDisplayName()),
													SCAP_TAILORED_FILE(
															com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_TAILORED_FILE
															.getIntValue(),
															com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_TAILORED_FILE
															.getName(),
															com.bladelogic.om.infra.model.ModelTypeEnum.SCAP_TAILORED_FILE
															.getDisplayName()),
															XCCDF_BENCHMARK(
																	com.bladelogic.om.infra.model.ModelTypeEnum.XCCDF_BENCHMARK
																	.getIntValue(),
																	com.bladelogic.om.infra.model.ModelTypeEnum.XCCDF_BENCHMARK
																	.getName(),
																	com.bladelogic.om.infra.model.ModelTypeEnum.XCCDF_BENCHMARK
																	.getDisplayName()),
																	/**
																	 * The AIX constants are split:
																	 * AIX_FILESET_INSTALLABLE sits here, while the
																	 * patch, package and container forms come after
																	 * AGENT_BUNDLE. This affects only the order in which
																	 * values() and fromId visit them.
																	 */
																	AIX_FILESET_INSTALLABLE(
																			com.bladelogic.om.infra.model.ModelTypeEnum.AIX_FILESET_INSTALLABLE
																			.getIntValue(),
																			com.bladelogic.om.infra.model.ModelTypeEnum.AIX_FILESET_INSTALLABLE
																			.getName(),
																			com.bladelogic.om.infra.model.ModelTypeEnum.AIX_FILESET_INSTALLABLE
																			.getDisplayName()),
																			CUSTOM_SOFTWARE_INSTALLABLE(
																					com.bladelogic.om.infra.model.ModelTypeEnum.CUSTOM_SOFTWARE_INSTALLABLE
																					.getIntValue(),
																					com.bladelogic.om.infra.model.ModelTypeEnum.CUSTOM_SOFTWARE_INSTALLABLE
																					.getName(),
																					com.bladelogic.om.infra.model.ModelTypeEnum.CUSTOM_SOFTWARE_INSTALLABLE
																					.getDisplayName()),
																					DEBIAN_PACKAGE_INSTALLABLE(
																							com.bladelogic.om.infra.model.ModelTypeEnum.DEBIAN_PACKAGE_INSTALLABLE
																							.getIntValue(),
																							com.bladelogic.om.infra.model.ModelTypeEnum.DEBIAN_PACKAGE_INSTALLABLE
																							.getName(),
																							com.bladelogic.om.infra.model.ModelTypeEnum.DEBIAN_PACKAGE_INSTALLABLE
																							.getDisplayName()),
																							/**
																							 * Reads NIMBUS_TEMPLATE rather than a member named
																							 * UCS_TEMPLATE. So name() returns UCS_TEMPLATE,
																							 * while getName() and getDisplayName() return
																							 * whatever NIMBUS_TEMPLATE reports. Lookups through
																							 * valueOf must use the Java name, and code that
																							 * matches on getName must use the source name.
																							 */
																							UCS_TEMPLATE(com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_TEMPLATE
																									.getIntValue(),
																									com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_TEMPLATE
																									.getName(),
																									com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_TEMPLATE
																									.getDisplayName()),
																									/**
																									 * Also reads a NIMBUS member, NIMBUS_MAC_POOL, so
																									 * the same split between name() and getName() holds.
																									 */
																									UCS_MAC_POOL(com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_MAC_POOL
																											.getIntValue(),
																											com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_MAC_POOL
																											.getName(),
																											com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_MAC_POOL
																											.getDisplayName()),
																											/**
																											 * Reads NIMBUS_UUID_POOL, with the same split
																											 * between the Java name and getName().
																											 */
																											UCS_UUID_POOL(com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_UUID_POOL
																													.getIntValue(),
																													com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_UUID_POOL
																													.getName(),
																													com.bladelogic.om.infra.model.ModelTypeEnum.NIMBUS_UUID_POOL
																													.getDisplayName()),
																													/**
																													 * Unlike the three UCS constants before it, this one
																													 * and UCS_BOOTABLE_STORAGE_POOL read source members
																													 * whose names match the constant.
																													 */
																													UCS_STORAGE_POOL(com.bladelogic.om.infra.model.ModelTypeEnum.UCS_STORAGE_POOL
																															.getIntValue(),
																															com.bladelogic.om.infra.model.ModelTypeEnum.UCS_STORAGE_POOL
																															.getName(),
																															com.bladelogic.om.infra.model.ModelTypeEnum.UCS_STORAGE_POOL
																															.getDisplayName()),
																															UCS_BOOTABLE_STORAGE_POOL(
																																	com.bladelogic.om.infra.model.ModelTypeEnum.UCS_BOOTABLE_STORAGE_POOL
																																	.getIntValue(),
																																	com.bladelogic.om.infra.model.ModelTypeEnum.UCS_BOOTABLE_STORAGE_POOL
																																	.getName(),com.bladelogic.om.infra.model.ModelTypeEnum.UCS_BOOTABLE_STORAGE_POOL
																																	.getDisplayName()),
																																	AGENT_BUNDLE(com.bladelogic.om.infra.model.ModelTypeEnum.AGENT_BUNDLE
																																			.getIntValue(),
																																			com.bladelogic.om.infra.model.ModelTypeEnum.AGENT_BUNDLE
																																			.getName(),
																																			com.bladelogic.om.infra.model.ModelTypeEnum.AGENT_BUNDLE
																																			.getDisplayName()),
																																			AIX_PATCH_INSTALLABLE(
																																					com.bladelogic.om.infra.model.ModelTypeEnum.AIX_PATCH_INSTALLABLE
																																					.getIntValue(),
																																					com.bladelogic.om.infra.model.ModelTypeEnum.AIX_PATCH_INSTALLABLE
																																					.getName(),
																																					com.bladelogic.om.infra.model.ModelTypeEnum.AIX_PATCH_INSTALLABLE
																																					.getDisplayName()),
																																					AIX_PACKAGE_INSTALLABLE(
																																							com.bladelogic.om.infra.model.ModelTypeEnum.AIX_PACKAGE_INSTALLABLE
																																							.getIntValue(),
																																							com.bladelogic.om.infra.model.ModelTypeEnum.AIX_PACKAGE_INSTALLABLE
																																							.getName(),
																																							com.bladelogic.om.infra.model.ModelTypeEnum.AIX_PACKAGE_INSTALLABLE
																																							.getDisplayName()),
																																							AIX_CONTAINER_INSTALLABLE(
																																									com.bladelogic.om.infra.model.ModelTypeEnum.AIX_CONTAINER_INSTALLABLE
																																									.getIntValue(),
																																									com.bladelogic.om.infra.model.ModelTypeEnum.AIX_CONTAINER_INSTALLABLE
																																									.getName(),
																																									com.bladelogic.om.infra.model.ModelTypeEnum.AIX_CONTAINER_INSTALLABLE
																																									.getDisplayName()),
																																									/**
																																									 * HP_PRODUCT_INSTALLABLE, HP_BUNDLE_INSTALLABLE and
																																									 * HP_PATCH_INSTALLABLE each read the source member
																																									 * of the same name.
																																									 */
																																									HP_PRODUCT_INSTALLABLE(
																																											com.bladelogic.om.infra.model.ModelTypeEnum.HP_PRODUCT_INSTALLABLE
																																											.getIntValue(),
																																											com.bladelogic.om.infra.model.ModelTypeEnum.HP_PRODUCT_INSTALLABLE
																																											.getName(),
																																											com.bladelogic.om.infra.model.ModelTypeEnum.HP_PRODUCT_INSTALLABLE
																																											.getDisplayName()),
																																											
																																											
																																											
																																											HP_BUNDLE_INSTALLABLE(
																																													com.bladelogic.om.infra.model.ModelTypeEnum.HP_BUNDLE_INSTALLABLE
																																													.getIntValue(),
																																													com.bladelogic.om.infra.model.ModelTypeEnum.HP_BUNDLE_INSTALLABLE
																																													.getName(),
																																													com.bladelogic.om.infra.model.ModelTypeEnum.HP_BUNDLE_INSTALLABLE
																																													.getDisplayName()),
																																													HP_PATCH_INSTALLABLE(
																																															com.bladelogic.om.infra.model.ModelTypeEnum.HP_PATCH_INSTALLABLE
																																															.getIntValue(),
																																															com.bladelogic.om.infra.model.ModelTypeEnum.HP_PATCH_INSTALLABLE
																																															.getName(),
																																															com.bladelogic.om.infra.model.ModelTypeEnum.HP_PATCH_INSTALLABLE
																																															.getDisplayName()),
																																															ERRATA_INSTALLABLE(
																																																	com.bladelogic.om.infra.model.ModelTypeEnum.ERRATA_INSTALLABLE
																																																	.getIntValue(),
																																																	com.bladelogic.om.infra.model.ModelTypeEnum.ERRATA_INSTALLABLE
																																																	.getName(),
																																																	com.bladelogic.om.infra.model.ModelTypeEnum.ERRATA_INSTALLABLE
																																																	.getDisplayName()),
																																																	RPM_INSTALLABLE(
																																																			com.bladelogic.om.infra.model.ModelTypeEnum.RPM_INSTALLABLE
																																																			.getIntValue(),
																																																			com.bladelogic.om.infra.model.ModelTypeEnum.RPM_INSTALLABLE
																																																			.getName(),
																																																			com.bladelogic.om.infra.model.ModelTypeEnum.RPM_INSTALLABLE
																																																			.getDisplayName()),
																																																			
																																																			/**
																																																			 * The five Solaris constants from here through
																																																			 * SOLARIS_IPS_PACKAGE_INSTALLABLE each read the
																																																			 * ModelTypeEnum member of the same name. fromId
																																																			 * visits them in this order.
																																																			 */
																																																			SOLARIS_PATCH_INSTALLABLE(
																																																					com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_INSTALLABLE
																																																					.getIntValue(),
																																																					com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_INSTALLABLE
																																																					.getName(),
																																																					com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_INSTALLABLE
																																																					.getDisplayName()),
																																																					
																																																					
																																																					SOLARIS_PACKAGE_INSTALLABLE(
																																																							com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PACKAGE_INSTALLABLE
																																																							.getIntValue(),
																																																							com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PACKAGE_INSTALLABLE
																																																							.getName(),
																																																							com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PACKAGE_INSTALLABLE
																																																							.getDisplayName()),
																																																							SOLARIS_PATCH_CLUSTER_INSTALLABLE(
																																																									com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_CLUSTER_INSTALLABLE
																																																									.getIntValue(),
																																																									com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_CLUSTER_INSTALLABLE
																																																									.getName(),
																																																									com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_CLUSTER_INSTALLABLE
																																																									.getDisplayName()),
																																																									SOLARIS_PATCH_TCLUSTER_INSTALLABLE(
																																																											com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_TCLUSTER_INSTALLABLE
																																																											.getIntValue(),
																																																											com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_TCLUSTER_INSTALLABLE
																																																											.getName(),
																																																											com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_PATCH_TCLUSTER_INSTALLABLE
																																																											.getDisplayName()),
																																																											SOLARIS_IPS_PACKAGE_INSTALLABLE(
																																																													com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_IPS_PACKAGE_INSTALLABLE
																																																													.getIntValue(),
																																																													com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_IPS_PACKAGE_INSTALLABLE
																																																													.getName(),
																																																													com.bladelogic.om.infra.model.ModelTypeEnum.SOLARIS_IPS_PACKAGE_INSTALLABLE
																																																													.getDisplayName()),
																																																													SUSE_PATCH_INSTALLABLE(
																																																															com.bladelogic.om.infra.model.ModelTypeEnum.SUSE_PATCH_INSTALLABLE
																																																															.getIntValue(),
																																																															com.bladelogic.om.infra.model.ModelTypeEnum.SUSE_PATCH_INSTALLABLE
																																																															.getName(),
																																																															com.bladelogic.om.infra.model.ModelTypeEnum.SUSE_PATCH_INSTALLABLE
																																																															.getDisplayName()), 
																																																															
																																																															
																																																															
																																																															SYSTEM_PACKAGE(
																																																																	com.bladelogic.om.infra.model.ModelTypeEnum.SYSTEM_PACKAGE
																																																																	.getIntValue(),
																																																																	com.bladelogic.om.infra.model.ModelTypeEnum.SYSTEM_PACKAGE
																																																																	.getName(),
																																																																	com.bladelogic.om.infra.model.ModelTypeEnum.SYSTEM_PACKAGE
																																																																	.getDisplayName()),
																																																																	
																																																																	
																																																																	/**
																																																																	 * Reads VIRTUAL_GUEST_PACKAGE_HYPERV, the same
																																																																	 * member the next constant reads, so both carry the
																																																																	 * same id, name and display name. For that id fromId
																																																																	 * returns this constant because it is declared
																																																																	 * first. For example, passing
																																																																	 * VIRTUAL_GUEST_PACKAGE_HYPERV.getId() returns
																																																																	 * VIRTUAL_GUEST_PACKAGE. Swapping the two lines
																																																																	 * would change which constant fromId returns.
																																																																	 */
																																																																	VIRTUAL_GUEST_PACKAGE(
																																																																			com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_HYPERV
																																																																			.getIntValue(),
																																																																			com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_HYPERV
																																																																			.getName(),
																																																																			com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_HYPERV
																																																																			.getDisplayName()),
																																																																			/**
																																																																			 * Shares its id with VIRTUAL_GUEST_PACKAGE, so
																																																																			 * fromId cannot reach it. Code that needs this exact
																																																																			 * constant must name it directly or call valueOf
																																																																			 * with the Java name.
																																																																			 */
																																																																			VIRTUAL_GUEST_PACKAGE_HYPERV(
																																																																					com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_HYPERV
																																																																					.getIntValue(),
																																																																					com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_HYPERV
																																																																					.getName(),
																																																																					com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_HYPERV
																																																																					.getDisplayName()),
																																																																					/**
																																																																					 * VIRTUAL_GUEST_PACKAGE_RHEV and the guest package
																																																																					 * constants through VIRTUAL_GUEST_PACKAGE_SOLARIS
																																																																					 * each read their own same-named source member.
																																																																					 */
																																																																					VIRTUAL_GUEST_PACKAGE_RHEV(
																																																																							com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_RHEV
																																																																							.getIntValue(),
																																																																							com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_RHEV
																																																																							.getName(),
																																																																							com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_RHEV
																																																																							.getDisplayName()),
																																																																							VIRTUAL_GUEST_PACKAGE_CITRIX_XEN(
																																																																									com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_CITRIX_XEN
																																																																									.getIntValue(),
																																																																									com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_CITRIX_XEN
																																																																									.getName(),
																																																																									com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_CITRIX_XEN
																																																																									.getDisplayName()),
																																																																									VIRTUAL_GUEST_PACKAGE_LPAR(
																																																																											com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_LPAR
																																																																											.getIntValue(),
																																																																											com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_LPAR
																																																																											.getName(),
																																																																											com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_LPAR
																																																																											.getDisplayName()),
																																																																											VIRTUAL_GUEST_PACKAGE_RHEL_KVM(
																																																																													com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_RHEL_KVM
																																																																													.getIntValue(),
																																																																													com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_RHEL_KVM
																																																																													.getName(),
																																																																													com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_RHEL_KVM
																																																																													.getDisplayName()),
																																																																													VIRTUAL_GUEST_PACKAGE_SOLARIS(
																																																																															com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_SOLARIS
																																																																															.getIntValue(),
																																																																															com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_SOLARIS
																																																																															.getName(),
																																																																															com.bladelogic.om.infra.model.ModelTypeEnum.VIRTUAL_GUEST_PACKAGE_SOLARIS
																																																																															.getDisplayName()),
																																																																															
																																																																															/**
																																																																															 * The five Windows constants from here to the end
																																																																															 * each read the source member of the same name.
																																																																															 * INSTALLSHIELD_WINDOWS_INSTALLABLE comes last, so
																																																																															 * fromId checks it only after every other constant.
																																																																															 */
																																																																															HOTFIX_WINDOWS_INSTALLABLE(
																																																																																	com.bladelogic.om.infra.model.ModelTypeEnum.HOTFIX_WINDOWS_INSTALLABLE
																																																																																	.getIntValue(),
																																																																																	com.bladelogic.om.infra.model.ModelTypeEnum.HOTFIX_WINDOWS_INSTALLABLE
																																																																																	.getName(),
																																																																																	com.bladelogic.om.infra.model.ModelTypeEnum.HOTFIX_WINDOWS_INSTALLABLE
																																																																																	.getDisplayName()),
																																																																																	WINDOWS_BULLETIN_INSTALLABLE(
																																																																																			com.bladelogic.om.infra.model.ModelTypeEnum.WINDOWS_BULLETIN_INSTALLABLE
																																																																																			.getIntValue(),
																																																																																			com.bladelogic.om.infra.model.ModelTypeEnum.WINDOWS_BULLETIN_INSTALLABLE
																																																																																			.getName(),
																																																																																			com.bladelogic.om.infra.model.ModelTypeEnum.WINDOWS_BULLETIN_INSTALLABLE
																																																																																			.getDisplayName()),
																																																																																			SERVICEPACK_WINDOWS_INSTALLABLE(
																																																																																					com.bladelogic.om.infra.model.ModelTypeEnum.SERVICEPACK_WINDOWS_INSTALLABLE
																																																																																					.getIntValue(),
																																																																																					com.bladelogic.om.infra.model.ModelTypeEnum.SERVICEPACK_WINDOWS_INSTALLABLE
																																																																																					.getName(),
																																																																																					com.bladelogic.om.infra.model.ModelTypeEnum.SERVICEPACK_WINDOWS_INSTALLABLE
																																																																																					.getDisplayName()),
																																																																																					MSI_WINDOWS_INSTALLABLE(
																																																																																							com.bladelogic.om.infra.model.ModelTypeEnum.MSI_WINDOWS_INSTALLABLE
																																																																																							.getIntValue(),
																																																																																							com.bladelogic.om.infra.model.ModelTypeEnum.MSI_WINDOWS_INSTALLABLE
																																																																																							.getName(),
																																																																																							com.bladelogic.om.infra.model.ModelTypeEnum.MSI_WINDOWS_INSTALLABLE
																																																																																							.getDisplayName()),
																																																																																							INSTALLSHIELD_WINDOWS_INSTALLABLE(
																																																																																									com.bladelogic.om.infra.model.ModelTypeEnum.INSTALLSHIELD_WINDOWS_INSTALLABLE
																																																																																									.getIntValue(),
																																																																																									com.bladelogic.om.infra.model.ModelTypeEnum.INSTALLSHIELD_WINDOWS_INSTALLABLE
																																																																																									.getName(),
																																																																																									com.bladelogic.om.infra.model.ModelTypeEnum.INSTALLSHIELD_WINDOWS_INSTALLABLE
																																																																																									.getDisplayName());

	
	/**
	 * Assigns through the public setters instead of the fields, so any logic added to a setter
	 * also runs for every constant during class initialization. The display name arrives as a
	 * String but is stored in an Object field.
	 */
	private DepotObjectTypeEnum(Integer id, String name, String displayName) {
		setId(id);
		setName(name);
		setDisplayName(displayName);
	}

	/**
	 * fromId reads this through getId. It can be null only if the source returns null or
	 * setId(null) is called, and such a constant would then match fromId(null).
	 */
	private Integer id;
	private String name;
	/**
	 * Held as Object, so callers of getDisplayName get an Object and need toString or a cast to
	 * use it as text. setDisplayName accepts any object, not only strings.
	 */
	private Object displayName;

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		// Changes a field on an enum constant, of which there is one shared instance per JVM, so
		// every caller sees the new id at once. For example, setting OVAL_FILE's id to BLPACKAGE's
		// id makes fromId return BLPACKAGE for that value, because BLPACKAGE is declared first.
		// OVAL_FILE's old id then matches nothing unless another constant has it.
		this.id = id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		// Returns the source member's name captured at initialization, or a later setName value.
		// For the three UCS constants that read NIMBUS members, this differs from name().
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		// Also shared by every caller; it never changes name(), which stays the Java constant
		// name.
		this.name = name;
	}

	/**
	 * @return the displayName
	 */
	public Object getDisplayName() {
		// The result is typed as Object even though the constructor stores a String, so callers
		// must convert it.
		return displayName;
	}

	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplayName(Object displayName) {
		// Replaces the display name for every holder of this constant, with no check on the
		// value's type.
		this.displayName = displayName;
	}

	/**
	 * Gets the depot object type from id.
	 *
	 * @param id
	 * @return the matching depot object type, or null
	 */
	public static DepotObjectTypeEnum fromId(Integer id) {
		// Scans values() from the start on every call, with no cached map, and returns the first
		// match, so with duplicate ids the earlier constant wins.
		for(DepotObjectTypeEnum depot : DepotObjectTypeEnum.values()) {
			// Objects.equals compares Integer values, not references, and treats two nulls as
			// equal. So fromId(Integer.valueOf(n)) finds the constant whose id is n however large
			// n is, and fromId(null) returns a constant only if one has a null id.
			if (Objects.equals(depot.getId(), id)) {
				return depot;	
			}
		}
		// Reached when no id matches, including any id the source enum has that this list leaves
		// out; callers must handle null.
		return null;
	}
}
