/*
 * Holds a deleted object's id and deleted flag, which are set only in the constructor and read
 * through the IDeleteResponse getters that define its JSON form.
 */
package com.zaldetra.bladelogic.rest.beans.job;

public class DeleteResponseBean implements IDeleteResponse
{
    private Integer id;
    private Boolean isDeleted;
    public DeleteResponseBean(Integer id, Boolean status)
    {
        this.id = id;
        this.isDeleted = status;
    }
    @Override
    public Integer getId()
    {
        return this.id;
    }
    @Override
    public Boolean getisDeleted()
    {
        return this.isDeleted;
    }
}
