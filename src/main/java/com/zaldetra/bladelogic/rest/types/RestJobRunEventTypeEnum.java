/*
 * Names job-run event levels for the REST API, each tied to a negative integer event type that
 * getEventTypeById resolves back to a constant.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum RestJobRunEventTypeEnum {

    info                    (-2),
    error                   (-1),
    warning                 (-5),
    fine                    (-6),
    finer                   (-7),
    finest                  (-8);

    private Integer eventType;

    RestJobRunEventTypeEnum(Integer objectType){

        this.eventType = objectType;

    }

    /**
     * Linear search in declaration order, which is not numeric order; returns null when no
     * constant carries the given id.
     */
    public static RestJobRunEventTypeEnum getEventTypeById(Integer id) {
        for (RestJobRunEventTypeEnum event : RestJobRunEventTypeEnum.values()) {
            if (event.getEventType() == id)
                return event;
        }
        return null;
    }

    public Integer getEventType(){
        return eventType;
    }

}
