/*
 * Describes the SoundNode entity to ObjectBox: its stored name, entity id 13, ten properties, the
 * SoundNodeCursor factory and an id getter. Its property layout matches MusicNode's up to layer,
 * then continues with duration, filePath and maxDuration, so those fields have different ids than
 * in MusicNode. __INSTANCE is built before the properties that bind to it, and the overridden
 * methods return the static values.
 */
package com.jallevo.mediaoperation.db.audio;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SoundNode".
 */
public final class SoundNodeEntityInfo implements EntityInfo<SoundNode> {


    public static final String __DB_NAME = "SoundNode";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "SoundNode";
    public static final Class<SoundNode> __ENTITY_CLASS = SoundNode.class;
    /**
     * SoundNodeCursor.Factory, through which the store opens every SoundNode cursor.
     */
    public static final CursorFactory<SoundNode> __CURSOR_FACTORY = new SoundNodeCursor.Factory();
    @Internal
    static final SoundNodeIdGetter __ID_GETTER = new SoundNodeIdGetter();
    /**
     * Must precede the Property fields, since static fields initialize in order and each property
     * is bound to this instance.
     */
    public static final SoundNodeEntityInfo __INSTANCE = new SoundNodeEntityInfo();
    /**
     * The arguments are entity, ordinal, property id, type and name. Each id is one above its
     * ordinal, so duration is ordinal 7 with id 8, unlike id 10 for duration in MusicNode.
     */
    public static final Property<SoundNode> musicDuration = new Property<>(__INSTANCE, 0, 1, double.class, "musicDuration");
    /**
     * Ordinal 1 is the primary key, as the true flag marks, and getIdProperty returns it.
     */
    public static final Property<SoundNode> id = new Property<>(__INSTANCE, 1, 2, long.class, "id", true, "id");
    public static final Property<SoundNode> startTime = new Property<>(__INSTANCE, 2, 3, double.class, "startTime");
    public static final Property<SoundNode> endTime = new Property<>(__INSTANCE, 3, 4, double.class, "endTime");
    public static final Property<SoundNode> weight = new Property<>(__INSTANCE, 4, 5, float.class, "weight");
    public static final Property<SoundNode> timeOffset = new Property<>(__INSTANCE, 5, 6, long.class, "timeOffset");
    public static final Property<SoundNode> layer = new Property<>(__INSTANCE, 6, 7, int.class, "layer");
    public static final Property<SoundNode> duration = new Property<>(__INSTANCE, 7, 8, long.class, "duration");
    public static final Property<SoundNode> filePath = new Property<>(__INSTANCE, 8, 9, String.class, "filePath");
    public static final Property<SoundNode> maxDuration = new Property<>(__INSTANCE, 9, 10, double.class, "maxDuration");


    /**
     * Kept in ordinal order, so index i holds ordinal i. It must follow the declarations above to
     * avoid null entries.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SoundNode>[] __ALL_PROPERTIES = new Property[]{
            musicDuration,
            id,
            startTime,
            endTime,
            weight,
            timeOffset,
            layer,
            duration,
            filePath,
            maxDuration
    };
    public static final Property<SoundNode> __ID_PROPERTY = id;

    @Override
    public Property<SoundNode>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SoundNode> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<SoundNode> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SoundNode> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }


    @Override
    public Class<SoundNode> getEntityClass() {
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


    @Internal
    static final class SoundNodeIdGetter implements IdGetter<SoundNode> {
        @Override
        public long getId(SoundNode object) {
            return object.getId();
        }
    }


}
