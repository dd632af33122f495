/*
 * Pairs REST job priority names with platform JobPriorityEnum constants through a value from 1 to
 * 5, and converts from platform to REST by comparing that value with the platform constant's
 * backing integer.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.job.JobPriorityEnum;

public enum RestJobPriorityEnum {

    CRITICAL(1, JobPriorityEnum.CRITICAL),
    HIGH(2, JobPriorityEnum.HIGH),
    NORMAL(3, JobPriorityEnum.NORMAL),
    LOW(4, JobPriorityEnum.LOW),
    LOWEST(5, JobPriorityEnum.LOWEST);

    private Integer value;

    private JobPriorityEnum priorityEnum;

    RestJobPriorityEnum(int val, JobPriorityEnum priorityEnum){
        this.value = val;
        this.setPriorityEnum(priorityEnum);
    }

    public Integer getValue(){
        return value;
    }

    public JobPriorityEnum getPriorityEnum() {
        return priorityEnum;
    }

    /**
     * Enum constants are shared across the whole JVM, so this replaces the mapping for every
     * caller.
     */
    public void setPriorityEnum(JobPriorityEnum priorityEnum) {
        this.priorityEnum = priorityEnum;
    }
    
    /**
     * Returns null when no value matches; a null argument throws NullPointerException.
     */
    public static RestJobPriorityEnum getRestJobPriorityEnum(JobPriorityEnum priorityEnum){
    	RestJobPriorityEnum[] values = RestJobPriorityEnum.values();
    	for (RestJobPriorityEnum enumInstance : values) {
			if (enumInstance.getValue().intValue() == priorityEnum.getBackingIntegerValue()) {
					return enumInstance;
			}
		}
    	return null;
    }

}
