/*
 * Describes the MaterialTable entity (entity id 4) to the ObjectBox store: its table name, eleven
 * Property descriptors and the id property, with no relations of its own. Other entities point at
 * it instead. MaterialNodeInfo's material relation takes this class's __INSTANCE as its target, so
 * initializing that relation also initializes this class.
 */
package com.jallevo.mediaoperation.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

public final class MaterialTableInfo implements EntityInfo<MaterialTable> {

    public static final String __DB_NAME = "MaterialTable";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "MaterialTable";

    public static final Class<MaterialTable> __ENTITY_CLASS = MaterialTable.class;

    public static final io.objectbox.internal.CursorFactory<MaterialTable> __CURSOR_FACTORY = new MaterialTableCursor.MaterialTableCursorFactory();

    @Internal
    static final MaterialTableIdGetter __ID_GETTER = new MaterialTableIdGetter();

    /**
     * Must precede the Property fields, which capture it as their owner during static
     * initialization in declaration order.
     */
    public final static MaterialTableInfo __INSTANCE = new MaterialTableInfo();

    /**
     * Flagged as the primary key and named id in the store; __ID_PROPERTY refers to this same
     * descriptor.
     */
    public static final Property<MaterialTable> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<MaterialTable> path =
            new Property<>(__INSTANCE, 1, 2, String.class, "path");

    public static final Property<MaterialTable> width =
            new Property<>(__INSTANCE, 2, 3, int.class, "width");

    public static final Property<MaterialTable> height =
            new Property<>(__INSTANCE, 3, 4, int.class, "height");

    public static final Property<MaterialTable> date =
            new Property<>(__INSTANCE, 4, 5, long.class, "date");

    public static final Property<MaterialTable> duration =
            new Property<>(__INSTANCE, 5, 6, long.class, "duration");

    public static final Property<MaterialTable> source =
            new Property<>(__INSTANCE, 6, 7, int.class, "source");

    public static final Property<MaterialTable> type =
            new Property<>(__INSTANCE, 7, 8, int.class, "type");

    public static final Property<MaterialTable> isCanUse =
            new Property<>(__INSTANCE, 8, 9, boolean.class, "isCanUse");

    public static final Property<MaterialTable> orientationData =
            new Property<>(__INSTANCE, 9, 10, String.class, "orientationData");

    /**
     * Ordinal 10 but property id 12: ordinals are contiguous positions in __ALL_PROPERTIES, while
     * property ids come from the model, and no property here uses id 11.
     */
    public static final Property<MaterialTable> parentName =
            new Property<>(__INSTANCE, 10, 12, String.class, "parentName");

    /**
     * Listed in ordinal order 0 to 10; getAllProperties returns this exact array, not a copy.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MaterialTable>[] __ALL_PROPERTIES = new Property[]{
            id, path, width, height, date, duration, source, type, isCanUse, orientationData, parentName
    };

    public static final Property<MaterialTable> __ID_PROPERTY = id;

    /**
     * Supplies the primary key of a MaterialTable object by delegating to its getId.
     */
    @Internal
    static final class MaterialTableIdGetter implements io.objectbox.internal.IdGetter<MaterialTable> {
        public long getId(MaterialTable object) {
            return object.getId();
        }
    }

    @Override
    public Property<MaterialTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MaterialTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MaterialTable> getEntityClass() {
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
    public io.objectbox.internal.IdGetter<MaterialTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<MaterialTable> getIdProperty() {
        return __ID_PROPERTY;
    }
}
