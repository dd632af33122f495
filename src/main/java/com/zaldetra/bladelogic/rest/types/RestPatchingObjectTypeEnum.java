/*
 * Associates each patching operation name used in the REST layer with the integer object type
 * returned by getObjectType.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum RestPatchingObjectTypeEnum {

    analysis(45),
    remediation(7032),
    download(7030),
    deploy_job(30),
    simulate(201),
    stage(202),
    commit(203);

    private Integer objectType;

    RestPatchingObjectTypeEnum(Integer objectType){
        this.objectType = objectType;
    }


    public Integer getObjectType(){
        return objectType;
    }

}
