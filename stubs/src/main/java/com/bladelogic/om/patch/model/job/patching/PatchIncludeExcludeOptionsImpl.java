/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.patching;

import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKeyImpl;
import com.bladelogic.om.infra.model.group.DepotGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The patches and patch groups a patching job includes and excludes. */
public class PatchIncludeExcludeOptionsImpl implements Serializable {
    private final List<SDepotObjectKey> includeObjects = new ArrayList<>();
    private final List<SDepotObjectKey> excludeObjects = new ArrayList<>();
    private final List<Integer> includeGroups = new ArrayList<>();
    private final List<Integer> excludeGroups = new ArrayList<>();

    public void clearLists() {
        includeObjects.clear();
        excludeObjects.clear();
        includeGroups.clear();
        excludeGroups.clear();
    }

    public void addDepotObjectToIncludeList(SDepotObjectKeyImpl key, Integer type) { includeObjects.add(key); }

    public void addDepotObjectToExcludeList(SDepotObjectKeyImpl key, Integer type) { excludeObjects.add(key); }

    public void addDepotGroupToIncludeList(DepotGroup group) { includeGroups.add(group.getGroupId()); }

    public void addDepotGroupToExcludeList(DepotGroup group) { excludeGroups.add(group.getGroupId()); }

    public List<SDepotObjectKey> getIncludeDepotObjectList() { return includeObjects; }

    public List<SDepotObjectKey> getExcludeDepotObjectList() { return excludeObjects; }

    public List<Integer> getIncludeDepotGroupList() { return includeGroups; }

    public List<Integer> getExcludeDepotGroupList() { return excludeGroups; }
}
