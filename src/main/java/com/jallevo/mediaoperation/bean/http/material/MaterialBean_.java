/*
 * Describes the MaterialBean entity to ObjectBox. It declares one Property per field, each with an
 * ordinal, a property id, a Java type and a name; it also gathers them in __ALL_PROPERTIES, marks
 * materialId as the key, and supplies the id getter and cursor factory through the EntityInfo
 * methods. The singleton __INSTANCE is handed both to every Property and to MaterialBeanCursor.
 * Static fields initialize in textual order, so __INSTANCE has to stay above the Property
 * declarations that read it.
 */
package com.jallevo.mediaoperation.bean.http.material;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MaterialBean_ implements EntityInfo<MaterialBean> {

    /**
     * If this line moved below the Property fields, each Property would receive null as its
     * entity, because static initializers run top to bottom.
     */
    public final static MaterialBean_ __INSTANCE = new MaterialBean_();

    /**
     * The arguments are the ordinal (the position in __ALL_PROPERTIES), the property id that
     * MaterialBeanCursor uses, the Java type and the name; throughout this class the id is the
     * ordinal plus one.
     */
    public static final Property<MaterialBean> strData = new Property<>(__INSTANCE, 0, 1, String.class, "strData");

    /**
     * The extra true flag and database name mark this long as the id property, which matches
     * __ID_PROPERTY and the value that put writes back.
     */
    public static final Property<MaterialBean> materialId = new Property<>(__INSTANCE, 1, 2, long.class, "materialId", true, "materialId");

    /**
     * An ordinary int column, separate from the materialId key.
     */
    public static final Property<MaterialBean> id = new Property<>(__INSTANCE, 2, 3, int.class, "id");

    public static final Property<MaterialBean> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public static final Property<MaterialBean> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");

    public static final Property<MaterialBean> vip = new Property<>(__INSTANCE, 5, 6, int.class, "vip");

    public static final Property<MaterialBean> share = new Property<>(__INSTANCE, 6, 7, int.class, "share");

    /**
     * The only double property; put sends it in the scalar batch.
     */
    public static final Property<MaterialBean> price = new Property<>(__INSTANCE, 7, 8, double.class, "price");

    public static final Property<MaterialBean> productId = new Property<>(__INSTANCE, 8, 9, int.class, "productId");

    public static final Property<MaterialBean> iconUrl = new Property<>(__INSTANCE, 9, 10, String.class, "iconUrl");

    public static final Property<MaterialBean> categoryId = new Property<>(__INSTANCE, 10, 11, int.class, "categoryId");

    public static final Property<MaterialBean> downloadUrl = new Property<>(__INSTANCE, 11, 12, String.class, "downloadUrl");

    public static final Property<MaterialBean> contentUrl = new Property<>(__INSTANCE, 12, 13, String.class, "contentUrl");

    public static final Property<MaterialBean> playUrl = new Property<>(__INSTANCE, 13, 14, String.class, "playUrl");

    public static final Property<MaterialBean> downloadState = new Property<>(__INSTANCE, 14, 15, int.class, "downloadState");

    /**
     * A long property, sent alongside the int fields in put.
     */
    public static final Property<MaterialBean> lastTime = new Property<>(__INSTANCE, 15, 16, long.class, "lastTime");

    public static final Property<MaterialBean> type = new Property<>(__INSTANCE, 16, 17, int.class, "type");

    public static final Property<MaterialBean> saveData = new Property<>(__INSTANCE, 17, 18, String.class, "saveData");

    /**
     * The entries are listed in ordinal order, 0 to 17, so each Property's ordinal is its index in
     * this array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MaterialBean>[] __ALL_PROPERTIES = new Property[]{
        strData,
        materialId,
        id,
        name,
        description,
        vip,
        share,
        price,
        productId,
        iconUrl,
        categoryId,
        downloadUrl,
        contentUrl,
        playUrl,
        downloadState,
        lastTime,
        type,
        saveData
    };

    /**
     * getIdProperty returns this, and it must be the same property that the id getter reads.
     */
    public final static Property<MaterialBean> __ID_PROPERTY = materialId;

    /**
     * Creates the cursor factory once, when the class loads, and returns it for every call to
     * getCursorFactory.
     */
    public final static CursorFactory<MaterialBean> __CURSOR_FACTORY = new MaterialBeanCursor.Factory();

    /**
     * MaterialBeanCursor copies this into its own ID_GETTER.
     */
    @Internal
    final static MaterialBeanIdGetter __ID_GETTER = new MaterialBeanIdGetter();

    @Internal
    static final class MaterialBeanIdGetter implements IdGetter<MaterialBean> {

        @Override
        public long getId(MaterialBean object) {
            // The key is materialId, not the int field id.
            return object.getMaterialId();
        }
    }
    @Override
    public Property<MaterialBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MaterialBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MaterialBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MaterialBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // The literal matches __DB_NAME and __ENTITY_NAME.
        return "MaterialBean";
    }

    @Override
    public Class<MaterialBean> getEntityClass() {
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

    /**
     * Returned by getEntityId. The int and String constants below are compile-time constants, so
     * reading them before this point still gives their values.
     */
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "MaterialBean";

    public static final Class<MaterialBean> __ENTITY_CLASS = MaterialBean.class;

    public static final String __DB_NAME = "MaterialBean";
}
