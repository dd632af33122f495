package com.zaldetra.bladelogic.rest.types;

/**
 * Approval types of a schedule; the description is the host's name of the approval type.
 */
public enum RestApprovalTypeEnum {
	no_approval("No Approval"),
	existing_approval("Existing Approval"),
	automatic_approval("Automatic Approval"),
	emergency_approval("Emergency Approval"),
	manual_approval("Manual Approval");

	private String description;

	private RestApprovalTypeEnum(final String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns null when no description matches.
	 */
	public static RestApprovalTypeEnum getRestApprovalTypeEnumFromApprovalType(final String approvalType) {
		for (final RestApprovalTypeEnum typeEnum : RestApprovalTypeEnum.values()) {
			if (typeEnum.getDescription().equals(approvalType))
				return typeEnum;
		}
		return null;
	}
}
