/*
 * Writes MaterialBean objects into an ObjectBox store through a native cursor handle. Static
 * fields cache each property id from MaterialBean_ once. put reads every getter of the entity and
 * sends the values in four collect calls: the first carries PUT_FLAG_FIRST, the middle two
 * continue the same put, and the last carries PUT_FLAG_COMPLETE and returns the stored id, which
 * is written back into materialId. The nested Factory is how MaterialBean_ hands the store new
 * cursors of this type.
 */
package com.jallevo.mediaoperation.bean.http.material;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MaterialBeanCursor extends Cursor<MaterialBean> {
    /**
     * Reads materialId, the key property, not the plain int field named id.
     */
    private final static MaterialBean_.MaterialBeanIdGetter ID_GETTER = MaterialBean_.__ID_GETTER;

    /**
     * Each constant is the property id from the matching Property in MaterialBean_, so strData is
     * 1 and saveData is 18.
     */
    private final static int __ID_strData = MaterialBean_.strData.id;
    private final static int __ID_id = MaterialBean_.id.id;
    private final static int __ID_name = MaterialBean_.name.id;
    private final static int __ID_description = MaterialBean_.description.id;
    private final static int __ID_vip = MaterialBean_.vip.id;
    private final static int __ID_share = MaterialBean_.share.id;
    private final static int __ID_price = MaterialBean_.price.id;
    private final static int __ID_productId = MaterialBean_.productId.id;
    private final static int __ID_iconUrl = MaterialBean_.iconUrl.id;
    private final static int __ID_categoryId = MaterialBean_.categoryId.id;
    private final static int __ID_downloadUrl = MaterialBean_.downloadUrl.id;
    private final static int __ID_contentUrl = MaterialBean_.contentUrl.id;
    private final static int __ID_playUrl = MaterialBean_.playUrl.id;
    private final static int __ID_downloadState = MaterialBean_.downloadState.id;
    private final static int __ID_lastTime = MaterialBean_.lastTime.id;
    private final static int __ID_type = MaterialBean_.type.id;
    private final static int __ID_saveData = MaterialBean_.saveData.id;

    public MaterialBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // MaterialBean_.__INSTANCE gives the base class the entity's property list and id
        // property.
        super(tx, cursor, MaterialBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MaterialBean entity) {
        // Delegates to the shared getter, so the id reported here is always the entity's
        // materialId.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into its database table and also sets relevant object ID properties.
     *
     * @return the ID of entity within its database table.
     */
    @Override
    public final long put(MaterialBean entity) {
        String strData = entity.getStrData();
        // A null string gets property id 0, which tells the collect call to skip that slot; for
        // example, a null name makes __id3 0, so no name value is written.
        int __id1 = strData != null ? __ID_strData : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String iconUrl = entity.getIconUrl();
        int __id10 = iconUrl != null ? __ID_iconUrl : 0;

        // PUT_FLAG_FIRST opens the put, so this call must come before the others; the id argument
        // stays 0 until the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, strData, __id3, name, __id4, description, __id10, iconUrl);

        String downloadUrl = entity.getDownloadUrl();
        int __id12 = downloadUrl != null ? __ID_downloadUrl : 0;
        String contentUrl = entity.getContentUrl();
        int __id13 = contentUrl != null ? __ID_contentUrl : 0;
        String playUrl = entity.getPlayUrl();
        int __id14 = playUrl != null ? __ID_playUrl : 0;
        String saveData = entity.getSaveData();
        int __id18 = saveData != null ? __ID_saveData : 0;

        // Flag 0 adds these four strings to the put already opened, without finishing it.
        collect400000(cursor, 0, 0, __id12, downloadUrl, __id13, contentUrl, __id14, playUrl, __id18, saveData);

        // Sends the scalar fields: lastTime as a long, id, vip, share, productId and categoryId as
        // ints, and price as a double. Unused slots are filled with 0 ids and null or 0 values.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_lastTime, entity.getLastTime(), __ID_id, entity.getId(), __ID_vip, entity.getVip(), __ID_share, entity.getShare(), __ID_productId , entity.getProductId(), __ID_categoryId, entity.getCategoryId(), 0,0, __ID_price, entity.getPrice());
        // Passes the entity's current materialId together with PUT_FLAG_COMPLETE, which closes the
        // put and returns the id the object was stored under; downloadState and type travel in
        // this same call.
        long materialId = collect004000(cursor, entity.getMaterialId(), PUT_FLAG_COMPLETE, __ID_downloadState, entity.getDownloadState(), __ID_type, entity.getType(), 0, 0, 0, 0);
        // Stores the returned id on the object so that getId and ID_GETTER then report the stored
        // key.
        entity.setMaterialId(materialId);
        return materialId;
    }

    /**
     * Turns the native cursor handle of a transaction into a MaterialBeanCursor;
     * MaterialBean_.__CURSOR_FACTORY holds the single instance of this factory.
     */
    @Internal
    static final class Factory implements CursorFactory<MaterialBean> {
        @Override
        public Cursor<MaterialBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MaterialBeanCursor(tx, cursor, boxStore);
        }
    }
}
