/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.patching;

import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKeyImpl;
import com.bladelogic.om.infra.model.group.DepotGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The patches and patch groups a patching job includes and excludes; each list is null until something is put in it. */
public class PatchIncludeExcludeOptionsImpl implements Serializable {
    private ArrayList<SDepotObjectKey> includeObjects;
    private ArrayList<SDepotObjectKey> excludeObjects;
    private ArrayList<Integer> includeGroups;
    private ArrayList<Integer> excludeGroups;

    public void clearLists() {
        includeObjects = null;
        excludeObjects = null;
        includeGroups = null;
        excludeGroups = null;
    }

    public void addDepotObjectToIncludeList(SDepotObjectKeyImpl key, Integer type) {
        includeObjects = add(includeObjects, key);
    }

    public void addDepotObjectToExcludeList(SDepotObjectKeyImpl key, Integer type) {
        excludeObjects = add(excludeObjects, key);
    }

    public void addDepotGroupToIncludeList(DepotGroup group) {
        includeGroups = add(includeGroups, group.getGroupId());
    }

    public void addDepotGroupToExcludeList(DepotGroup group) {
        excludeGroups = add(excludeGroups, group.getGroupId());
    }

    private static <T> ArrayList<T> add(ArrayList<T> list, T item) {
        ArrayList<T> out = list == null ? new ArrayList<>() : list;
        out.add(item);
        return out;
    }

    public List<SDepotObjectKey> getIncludeDepotObjectList() { return includeObjects; }

    public List<SDepotObjectKey> getExcludeDepotObjectList() { return excludeObjects; }

    public List<Integer> getIncludeDepotGroupList() { return includeGroups; }

    public List<Integer> getExcludeDepotGroupList() { return excludeGroups; }
}
