/*
 * Describes the SubtitleNode entity (entity id 6) to the ObjectBox store with the same layout as
 * PipNode. Its id, info, startTime, endTime and workId columns sit at ordinals 0 to 4 with
 * property ids 1 to 5, and a to-one relation links each subtitle to Work. Store code gets the
 * cursor factory, id getter and property list from the getters at the bottom, which return static
 * fields created once when the class loads.
 */
package com.jallevo.mediaoperation.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class SubtitleNodeInfo implements EntityInfo<SubtitleNode> {

    public static final String __DB_NAME = "SubtitleNode";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "SubtitleNode";

    public static final Class<SubtitleNode> __ENTITY_CLASS = SubtitleNode.class;

    public static final io.objectbox.internal.CursorFactory<SubtitleNode> __CURSOR_FACTORY = new SubtitleNodeCursor.SubtitleNodeCursorFactory();

    @Internal
    static final SubtitleNodeIdGetter __ID_GETTER = new SubtitleNodeIdGetter();

    /**
     * Has to be initialized before the Property fields below, each of which stores it as its
     * owning entity.
     */
    public final static SubtitleNodeInfo __INSTANCE = new SubtitleNodeInfo();

    /**
     * Primary key column, flagged by the true argument and stored under the name id; getIdProperty
     * returns it through __ID_PROPERTY.
     */
    public static final Property<SubtitleNode> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SubtitleNode> info =
            new Property<>(__INSTANCE, 1, 2, String.class, "info");

    public static final Property<SubtitleNode> startTime =
            new Property<>(__INSTANCE, 2, 3, long.class, "startTime");

    public static final Property<SubtitleNode> endTime =
            new Property<>(__INSTANCE, 3, 4, long.class, "endTime");

    /**
     * Foreign key holding the linked Work's id; the work relation below is keyed on it.
     */
    public static final Property<SubtitleNode> workId =
            new Property<>(__INSTANCE, 4, 5, long.class, "workId", true);

    /**
     * Order matches the ordinals 0 to 4; getAllProperties exposes this array directly.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SubtitleNode>[] __ALL_PROPERTIES = new Property[]{
            id, info, startTime, endTime, workId
    };

    public static final Property<SubtitleNode> __ID_PROPERTY = id;
    /**
     * Resolves a subtitle's Work by taking the target id from workId and handing the library the
     * entity's own work ToOne.
     */
    public static final RelationInfo<SubtitleNode, Work> work = new RelationInfo<>(__INSTANCE,
            WorkEntityInfo.__INSTANCE,
            workId,
            new ToOneGetter<SubtitleNode>() {
                @Override
                public ToOne<Work> getToOne(SubtitleNode entity) {
                    return entity.work;
                }
            });

    /**
     * Delegates to getId so the library can read a SubtitleNode's key.
     */
    @Internal
    static final class SubtitleNodeIdGetter implements io.objectbox.internal.IdGetter<SubtitleNode> {
        public long getId(SubtitleNode object) {
            return object.getId();
        }
    }

    @Override
    public Property<SubtitleNode>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<SubtitleNode> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SubtitleNode> getEntityClass() {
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
    public io.objectbox.internal.IdGetter<SubtitleNode> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<SubtitleNode> getIdProperty() {
        return __ID_PROPERTY;
    }
}
