/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group;

import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SBLGroupModelKeyImpl;

import java.util.HashMap;
import java.util.Map;

public class GroupImpl extends BlModelObjectImpl implements GroupSvr {
    /** Database group type to model type. */
    private static final Map<Integer, Integer> DB_TO_MODEL = new HashMap<>();
    private static final Map<Integer, Integer> MODEL_TO_DB = new HashMap<>();

    static {
        int[][] pairs = { { 1, 5003 }, { 2, 5001 }, { 4, 5005 }, { 7, 5008 }, { 11, 5014 }, { 6, 5007 }, { 9, 5006 },
                { 10, 5012 }, { 12, 5015 }, { 13, 5016 }, { 41, 5044 }, { 30, 5017 }, { 31, 5018 }, { 32, 5019 },
                { 33, 5024 }, { 34, 5046 }, { 35, 5049 }, { 36, 5065 }, { 40, 5043 }, { 20, 5020 }, { 21, 5021 },
                { 22, 5022 }, { 23, 7035 }, { 25, 7042 }, { 26, 7045 } };
        for (int[] p : pairs) {
            DB_TO_MODEL.put(p[0], p[1]);
            MODEL_TO_DB.put(p[1], p[0]);
        }
    }

    private int groupId;
    private int parentGroupId;
    private final int type;
    private String name;
    private String description;

    public GroupImpl(int modelType) { this.type = modelType; }

    public static int dbType2ModelType(int dbType) {
        Integer model = DB_TO_MODEL.get(dbType);
        if (model == null) {
            throw new IllegalArgumentException("No model type for group type " + dbType);
        }
        return model;
    }

    public static int modelType2DBType(int modelType) {
        Integer db = MODEL_TO_DB.get(modelType);
        if (db == null) {
            throw new IllegalArgumentException("No group type for model type " + modelType);
        }
        return db;
    }

    public static Integer modelType2DBTypeIfOneExists(int modelType) { return MODEL_TO_DB.get(modelType); }

    public static String dbType2ModelTypeName(int dbType) { return ModelTypeEnum.id2DisplayString(dbType2ModelType(dbType)); }

    public int getGroupId() { return groupId; }

    public void setGroupId(int groupId) { this.groupId = groupId; }

    public void setId(Integer groupId) { this.groupId = groupId; }

    public int getParentGroupId() { return parentGroupId; }

    public void setParentGroupId(int parentGroupId) { this.parentGroupId = parentGroupId; }

    public int getGroupTypeId() { return modelType2DBType(type); }

    @Override
    public int getType() { return type; }

    @Override
    public DBKey getDBKey() { return new SBLGroupModelKeyImpl(groupId); }

    @Override
    public SBLGroupKey getSBLGroupKey() { return new SBLGroupKeyImpl(groupId); }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }
}
