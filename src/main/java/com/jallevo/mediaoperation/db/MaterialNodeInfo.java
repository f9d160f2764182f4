/*
 * Describes the MaterialNode entity to the ObjectBox store: its table name, entity id, one
 * Property descriptor per stored field, the id property, and two to-one relations. The relations
 * link each node to a MaterialTable row through the materialId column and to a Work row through
 * the workId column. The single __INSTANCE is passed into every Property and RelationInfo. The
 * EntityInfo getters at the bottom hand these static descriptors to the library, which uses the
 * cursor factory to read and write rows and the id getter to read an object's key.
 */
package com.jallevo.mediaoperation.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class MaterialNodeInfo implements EntityInfo<MaterialNode> {

    public static final String __DB_NAME = "MaterialNode";

    /**
     * Entity id in the store model, distinct from the other entities here (MaterialTable 4,
     * PipNode 5, SubtitleNode 6).
     */
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "MaterialNode";

    public static final Class<MaterialNode> __ENTITY_CLASS = MaterialNode.class;

    public static final io.objectbox.internal.CursorFactory<MaterialNode> __CURSOR_FACTORY = new MaterialNodeCursor.MaterialNodeCursorFactory();

    @Internal
    static final MaterialNodeIdGetter __ID_GETTER = new MaterialNodeIdGetter();

    /**
     * Created before any Property field because static fields initialize in textual order; a
     * Property declared above this line would receive null as its owning entity.
     */
    public final static MaterialNodeInfo __INSTANCE = new MaterialNodeInfo();

    /**
     * In each Property the first number is the ordinal, which matches the field's index in
     * __ALL_PROPERTIES, and the second is the property id in the model. The two vary
     * independently: materialIndex has ordinal 1 but id 18, and isNeedBgNode has ordinal 16 but id
     * 19. Reordering fields therefore means updating ordinals, not ids.
     */
    public static final Property<MaterialNode> rotation =
            new Property<>(__INSTANCE, 0, 1, int.class, "rotation");

    public static final Property<MaterialNode> materialIndex =
            new Property<>(__INSTANCE, 1, 18, int.class, "materialIndex");

    /**
     * Flagged as the primary key by the true argument and stored under the column name id;
     * __ID_PROPERTY below points to this same object.
     */
    public static final Property<MaterialNode> id =
            new Property<>(__INSTANCE, 2, 2, long.class, "id", true, "id");

    public static final Property<MaterialNode> startTime =
            new Property<>(__INSTANCE, 3, 3, long.class, "startTime");

    public static final Property<MaterialNode> endTime =
            new Property<>(__INSTANCE, 4, 4, long.class, "endTime");

    public static final Property<MaterialNode> backWeight =
            new Property<>(__INSTANCE, 5, 5, float.class, "backWeight");

    public static final Property<MaterialNode> transDuration =
            new Property<>(__INSTANCE, 6, 6, long.class, "transDuration");

    public static final Property<MaterialNode> transType =
            new Property<>(__INSTANCE, 7, 7, int.class, "transType");

    public static final Property<MaterialNode> filter =
            new Property<>(__INSTANCE, 8, 8, int.class, "filter");

    public static final Property<MaterialNode> mirror =
            new Property<>(__INSTANCE, 9, 9, int.class, "mirror");

    public static final Property<MaterialNode> speed =
            new Property<>(__INSTANCE, 10, 10, double.class, "speed");

    public static final Property<MaterialNode> bgBlur =
            new Property<>(__INSTANCE, 11, 11, int.class, "bgBlur");

    public static final Property<MaterialNode> bgColor =
            new Property<>(__INSTANCE, 12, 12, int.class, "bgColor");

    public static final Property<MaterialNode> lOffsetX =
            new Property<>(__INSTANCE, 13, 13, int.class, "lOffsetX");

    public static final Property<MaterialNode> lOffsetY =
            new Property<>(__INSTANCE, 14, 14, int.class, "lOffsetY");

    public static final Property<MaterialNode> scaling =
            new Property<>(__INSTANCE, 15, 15, float.class, "scaling");

    public static final Property<MaterialNode> isNeedBgNode =
            new Property<>(__INSTANCE, 16, 19, boolean.class, "isNeedBgNode");

    /**
     * Holds the id of the linked MaterialTable row and is the key column of the material relation
     * below; workId plays the same role for the work relation.
     */
    public static final Property<MaterialNode> materialId =
            new Property<>(__INSTANCE, 17, 16, long.class, "materialId", true);

    public static final Property<MaterialNode> workId =
            new Property<>(__INSTANCE, 18, 17, long.class, "workId", true);

    /**
     * Order must follow the ordinals 0 to 18; getAllProperties returns this exact array, so every
     * caller shares it.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MaterialNode>[] __ALL_PROPERTIES = new Property[]{
            rotation, materialIndex, id, startTime, endTime, backWeight, transDuration, transType, filter, mirror, speed, bgBlur, bgColor, lOffsetX, lOffsetY, scaling, isNeedBgNode, materialId, workId
    };

    public static final Property<MaterialNode> __ID_PROPERTY = id;
    /**
     * Links a node to one MaterialTable row: the target id comes from the materialId column, and
     * the anonymous getter hands the library the entity's own material ToOne so it can load or set
     * the target.
     */
    public static final RelationInfo<MaterialNode, MaterialTable> material = new RelationInfo<>(__INSTANCE,
            MaterialTableInfo.__INSTANCE,
            materialId,
            new ToOneGetter<MaterialNode>() {
                @Override
                public ToOne<MaterialTable> getToOne(MaterialNode entity) {
                    return entity.material;
                }
            });
    /**
     * Same pattern for Work, keyed by workId and reading the entity's work field.
     */
    public static final RelationInfo<MaterialNode, Work> work = new RelationInfo<>(__INSTANCE,
            WorkEntityInfo.__INSTANCE,
            workId,
            new ToOneGetter<MaterialNode>() {
                @Override
                public ToOne<Work> getToOne(MaterialNode entity) {
                    return entity.work;
                }
            });

    /**
     * Supplies the primary key the library needs for a MaterialNode by delegating to the entity's
     * getId.
     */
    @Internal
    static final class MaterialNodeIdGetter implements io.objectbox.internal.IdGetter<MaterialNode> {
        public long getId(MaterialNode object) {
            return object.getId();
        }
    }

    @Override
    public Property<MaterialNode>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MaterialNode> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MaterialNode> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public io.objectbox.internal.IdGetter<MaterialNode> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<MaterialNode> getIdProperty() {
        return __ID_PROPERTY;
    }
}
