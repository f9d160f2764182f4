/*
 * Stores MaterialTable entities, which have no relations, through a native cursor. put pairs each
 * of its three optional strings with its property id, or with 0 when the string is null. It then
 * sends the strings and six numeric fields in an opening collect call. A second call adds
 * isCanUse, passes the entity id, completes the record and returns the id the store assigned. That
 * id is copied back into the entity.
 */
package com.jallevo.mediaoperation.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR
 */
public final class MaterialTableCursor extends Cursor<MaterialTable> {
  private final static MaterialTableInfo.MaterialTableIdGetter idGetter = MaterialTableInfo.__ID_GETTER;

  private final static int __ID_path = MaterialTableInfo.path.id;
  private final static int __ID_width = MaterialTableInfo.width.id;
  private final static int __ID_height = MaterialTableInfo.height.id;
  private final static int __ID_date = MaterialTableInfo.date.id;
  private final static int __ID_duration = MaterialTableInfo.duration.id;
  private final static int __ID_source = MaterialTableInfo.source.id;
  private final static int __ID_type = MaterialTableInfo.type.id;
  private final static int __ID_isCanUse = MaterialTableInfo.isCanUse.id;
  private final static int __ID_orientationData = MaterialTableInfo.orientationData.id;
  private final static int __ID_parentName = MaterialTableInfo.parentName.id;

  public MaterialTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, MaterialTableInfo.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(MaterialTable entity) {
      return idGetter.getId(entity);
  }

  /**
   * @return The new entity ID.
   */
  @Override
  public final long put(MaterialTable entity) {
      String path = entity.getPath();
      // Tag 0 marks the slot unused, so a null path is left out instead of stored as a value.
      int __id1 = path != null ? __ID_path : 0;
      String orientationData = entity.getOrientationData();
      // orientationData and parentName below follow the same null-to-0 rule as path.
      int __id9 = orientationData != null ? __ID_orientationData : 0;
      String parentName = entity.getParentName();
      int __id10 = parentName != null ? __ID_parentName : 0;
      // All three string slots are used here, and the two trailing numeric pairs are left empty.
      collect313311(cursor, 0, PUT_FLAG_FIRST, __id1, path, __id9, orientationData, __id10, parentName, 0, null,
              __ID_date, entity.getDate(),
              __ID_duration, entity.getDuration(),
              __ID_width, entity.getWidth(),
              __ID_height, entity.getHeight(),
              __ID_source, entity.getSource(),
              __ID_type, entity.getType(),
              0, 0,
              0, 0);

      // isCanUse is the only field left, sent as 1 or 0. The other three pairs are empty.
      long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
              __ID_isCanUse, entity.isCanUse() ? 1 : 0,
              0, 0,
              0, 0,
              0, 0);
      // Copying the id back makes the next put of this object update the same record.
      entity.setId(__assignedId);
      return __assignedId;
  }

  /**
   * INTERNAL
   */
  @Internal
  static final class MaterialTableCursorFactory implements CursorFactory<MaterialTable> {
      @Override
      public Cursor<MaterialTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
          return new MaterialTableCursor(tx, cursorHandle, boxStoreForEntities);
      }
  }
}
