/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.group.smartgroup.SmartDepotGroup;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroup;
import com.bladelogic.om.patch.model.group.PatchCatalogImpl;

import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class GroupFactory {
    private static final GroupFactory INSTANCE = new GroupFactory();
    private static final Set<Integer> CATALOG_TYPES = Set.of(5020, 5022, 7035, 7042, 7045);
    private static final Set<Integer> SMART_TYPES = Set.of(5007, 5006, 5012, 5015, 5016, 5044, 5017, 5018, 5019, 5024, 5046, 5049, 5065);
    private static final Set<Integer> SMART_DEPOT_TYPES = Set.of(5012, 5017, 5018, 5019, 5024, 5046, 5049, 5065);
    /** "/" or "/A/B": names without the characters that a group name may not hold. */
    private static final Pattern QUALIFIED_NAME = Pattern.compile("/|(/[^/*?\\\\<>|:]+)+");

    public static GroupFactory getInstance() { return INSTANCE; }

    private static GroupService service() { return ServiceService.getInstance().getGroupService(); }

    /** A new, unsaved group of the model type. */
    public Group createInstance(int modelType) {
        if (CATALOG_TYPES.contains(modelType)) {
            return new PatchCatalogImpl(modelType);
        }
        if (SMART_DEPOT_TYPES.contains(modelType)) {
            return new SmartDepotGroup(modelType);
        }
        return SMART_TYPES.contains(modelType) ? new SmartGroup(modelType) : modelType == 5003 ? new ServerGroup() : new GroupImpl(modelType);
    }

    public String getQualifiedGroupName(int modelType, int groupId) throws BlException {
        return service().getStringPathToGroup(groupId);
    }

    public boolean verifyQualifiedGroupName(String qualifiedName) {
        return qualifiedName != null && QUALIFIED_NAME.matcher(qualifiedName).matches();
    }

    public Group findById(int groupId) throws BlException { return service().findById(groupId); }

    public Group findByDBKey(SBLGroupKey key) throws BlException { return service().findById(key.getGroupId()); }

    public Group findByTypeAndId(int modelType, int groupId) throws BlException { return service().findByTypeAndId(modelType, groupId); }

    public Group getGroupByQualifiedName(int modelType, String path) throws BlException {
        return service().getGroupByQualifiedName(modelType, path);
    }

    public List<GroupSvr> findAllByParentGroup(int groupId) throws BlException {
        return service().findChildren(groupId).stream().map(g -> (GroupSvr) g).collect(java.util.stream.Collectors.toList());
    }
}
