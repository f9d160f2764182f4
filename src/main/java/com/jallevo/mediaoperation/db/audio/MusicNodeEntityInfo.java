/*
 * Describes the MusicNode entity to ObjectBox: its stored name, entity id 12, thirteen properties,
 * the MusicNodeCursor factory and an id getter. A single __INSTANCE is built before the properties
 * so each Property can be bound to it, and MusicNodeCursor reads its property ids from these
 * fields. The overridden methods return the static values unchanged.
 */
package com.jallevo.mediaoperation.db.audio;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MusicNode".
 */
public final class MusicNodeEntityInfo implements EntityInfo<MusicNode> {

    public static final String __DB_NAME = "MusicNode";
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "MusicNode";
    public static final Class<MusicNode> __ENTITY_CLASS = MusicNode.class;
    /**
     * Any MusicNode cursor the store opens is built through this MusicNodeCursor.Factory.
     */
    public static final CursorFactory<MusicNode> __CURSOR_FACTORY = new MusicNodeCursor.Factory();
    @Internal
    static final MusicNodeIdGetter __ID_GETTER = new MusicNodeIdGetter();
    /**
     * Created ahead of the Property fields because Java initializes statics in declaration order;
     * a property built earlier would hold a null entity.
     */
    public static final MusicNodeEntityInfo __INSTANCE = new MusicNodeEntityInfo();
    /**
     * The arguments are entity, ordinal, property id, type and name. Here each id is one above its
     * ordinal, so musicDuration is ordinal 0 with id 1 and maxDuration is ordinal 12 with id 13.
     */
    public static final Property<MusicNode> musicDuration = new Property<>(__INSTANCE, 0, 1, double.class, "musicDuration");
    /**
     * The key is ordinal 1 rather than 0. The true flag and "id" mark it as the primary key that
     * getIdProperty returns.
     */
    public static final Property<MusicNode> id = new Property<>(__INSTANCE, 1, 2, long.class, "id", true, "id");
    public static final Property<MusicNode> startTime = new Property<>(__INSTANCE, 2, 3, double.class, "startTime");
    public static final Property<MusicNode> endTime = new Property<>(__INSTANCE, 3, 4, double.class, "endTime");
    public static final Property<MusicNode> weight = new Property<>(__INSTANCE, 4, 5, float.class, "weight");
    public static final Property<MusicNode> timeOffset = new Property<>(__INSTANCE, 5, 6, long.class, "timeOffset");
    public static final Property<MusicNode> layer = new Property<>(__INSTANCE, 6, 7, int.class, "layer");
    public static final Property<MusicNode> hash = new Property<>(__INSTANCE, 7, 8, String.class, "hash");
    public static final Property<MusicNode> loop = new Property<>(__INSTANCE, 8, 9, boolean.class, "loop");
    public static final Property<MusicNode> duration = new Property<>(__INSTANCE, 9, 10, long.class, "duration");
    public static final Property<MusicNode> filePath = new Property<>(__INSTANCE, 10, 11, String.class, "filePath");
    public static final Property<MusicNode> downloadState = new Property<>(__INSTANCE, 11, 12, int.class, "downloadState");
    public static final Property<MusicNode> maxDuration = new Property<>(__INSTANCE, 12, 13, double.class, "maxDuration");


    /**
     * Kept in ordinal order, so index i holds the property with ordinal i. It is declared after
     * the properties so that no entry is null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MusicNode>[] __ALL_PROPERTIES = new Property[]{
            musicDuration,
            id,
            startTime,
            endTime,
            weight,
            timeOffset,
            layer,
            hash,
            loop,
            duration,
            filePath,
            downloadState,
            maxDuration
    };
    public static final Property<MusicNode> __ID_PROPERTY = id;

    @Override
    public Property<MusicNode> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<MusicNode>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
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
    public Class<MusicNode> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<MusicNode> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MusicNode> getIdGetter() {
        return __ID_GETTER;
    }


    @Internal
    static final class MusicNodeIdGetter implements IdGetter<MusicNode> {
        @Override
        public long getId(MusicNode object) {
            return object.getId();
        }
    }

}
