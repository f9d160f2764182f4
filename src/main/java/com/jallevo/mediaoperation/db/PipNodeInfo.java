/*
 * Describes the PipNode entity (entity id 5) to the ObjectBox store. It has five Property
 * descriptors, for id, info text, start and end times, and workId, plus a to-one relation that
 * ties each node to a Work row. The static __INSTANCE is shared by every descriptor, and the
 * getters return the static fields, so each call yields the same objects.
 */
package com.jallevo.mediaoperation.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class PipNodeInfo implements EntityInfo<PipNode> {

    public static final String __DB_NAME = "PipNode";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "PipNode";

    public static final Class<PipNode> __ENTITY_CLASS = PipNode.class;

    public static final io.objectbox.internal.CursorFactory<PipNode> __CURSOR_FACTORY = new PipNodeCursor.PipNodeCursorFactory();

    @Internal
    static final PipNodeIdGetter __ID_GETTER = new PipNodeIdGetter();

    /**
     * Declared ahead of the properties so they see a non-null owner when static fields initialize
     * in order.
     */
    public final static PipNodeInfo __INSTANCE = new PipNodeInfo();

    public static final Property<PipNode> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<PipNode> info =
            new Property<>(__INSTANCE, 1, 2, String.class, "info");

    public static final Property<PipNode> startTime =
            new Property<>(__INSTANCE, 2, 3, long.class, "startTime");

    public static final Property<PipNode> endTime =
            new Property<>(__INSTANCE, 3, 4, long.class, "endTime");

    /**
     * Stores the id of the owning Work row and is the key column of the work relation below.
     */
    public static final Property<PipNode> workId =
            new Property<>(__INSTANCE, 4, 5, long.class, "workId", true);

    @SuppressWarnings("unchecked")
    public static final Property<PipNode>[] __ALL_PROPERTIES = new Property[]{
            id, info, startTime, endTime, workId
    };

    public static final Property<PipNode> __ID_PROPERTY = id;
    /**
     * The library reads the target Work id from workId and uses the getter to reach the entity's
     * work ToOne, where the loaded Work is held.
     */
    public static final RelationInfo<PipNode, Work> work = new RelationInfo<>(__INSTANCE,
            WorkEntityInfo.__INSTANCE,
            workId,
            new ToOneGetter<PipNode>() {
                @Override
                public ToOne<Work> getToOne(PipNode entity) {
                    return entity.work;
                }
            });

    /**
     * Returns a PipNode's primary key via getId for the library's id lookups.
     */
    @Internal
    static final class PipNodeIdGetter implements io.objectbox.internal.IdGetter<PipNode> {
        public long getId(PipNode object) {
            return object.getId();
        }
    }

    @Override
    public Property<PipNode>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<PipNode> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PipNode> getEntityClass() {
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
    public io.objectbox.internal.IdGetter<PipNode> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PipNode> getIdProperty() {
        return __ID_PROPERTY;
    }
}
