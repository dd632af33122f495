/*
 * Mutable holder for a page of static group children plus a total count. Extending
 * RepresentationModel lets it carry hypermedia links, and IGroupChildren supplies the JSON naming
 * for it.
 */
package com.zaldetra.bladelogic.rest.beans.staticgroups;

import com.zaldetra.bladelogic.rest.beans.IGenericObject;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/*
  Bean class for Children under static group with count of children
 */
public class GroupChildrenBean extends RepresentationModel implements IGroupChildren
{
    /**
     * Holds whatever list the setter receives, so it stays null until set.
     */
    private List<IGenericObject> childrenList;
    /**
     * Separate from childrenList so it can report a total larger than the list it holds.
     */
    private Integer totalRecords;
    @Override
    public void setChildrenList(List<IGenericObject> childrenList)
    {
        this.childrenList = childrenList;
    }
    @Override
    public void setTotalRecords(Integer totalRecords)
    {
        this.totalRecords = totalRecords;
    }
    @Override
    public List<IGenericObject> getChildrenList()
    {
        return childrenList;
    }

    @Override
    public Integer getTotalRecords()
    {
        return totalRecords;
    }
}
