/*
 * Stores MaterialNode entities, which link to one MaterialTable and one Work through to-one
 * relations. put first stores any linked target that still needs storing, using a short-lived
 * cursor for that target class. This ensures the target ids exist before the node's own record is
 * written. The node's fields then go through three collect calls: one opens the record, one adds
 * more fields with no flag, and the last passes the node id, completes the record and returns the
 * assigned id. Afterwards the entity receives its id and the store reference.
 */
package com.jallevo.mediaoperation.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * CURSOR
 */
public final class MaterialNodeCursor extends Cursor<MaterialNode> {
  private final static MaterialNodeInfo.MaterialNodeIdGetter idGetter = MaterialNodeInfo.__ID_GETTER;

  private final static int __ID_startTime = MaterialNodeInfo.startTime.id;
  private final static int __ID_endTime = MaterialNodeInfo.endTime.id;
  private final static int __ID_transDuration = MaterialNodeInfo.transDuration.id;
  private final static int __ID_rotation = MaterialNodeInfo.rotation.id;
  private final static int __ID_lOffsetX = MaterialNodeInfo.lOffsetX.id;
  private final static int __ID_lOffsetY = MaterialNodeInfo.lOffsetY.id;
  private final static int __ID_scaling = MaterialNodeInfo.scaling.id;
  private final static int __ID_materialIndex = MaterialNodeInfo.materialIndex.id;
  private final static int __ID_transType = MaterialNodeInfo.transType.id;
  private final static int __ID_materialId = MaterialNodeInfo.materialId.id;
  private final static int __ID_workId = MaterialNodeInfo.workId.id;
  private final static int __ID_filter = MaterialNodeInfo.filter.id;
  private final static int __ID_mirror = MaterialNodeInfo.mirror.id;
  private final static int __ID_speed = MaterialNodeInfo.speed.id;
  private final static int __ID_bgBlur = MaterialNodeInfo.bgBlur.id;
  private final static int __ID_bgColor = MaterialNodeInfo.bgColor.id;
  private final static int __ID_isNeedBgNode = MaterialNodeInfo.isNeedBgNode.id;
  private final static int __ID_backWeight = MaterialNodeInfo.backWeight.id;

  public MaterialNodeCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, MaterialNodeInfo.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(MaterialNode entity) {
      return idGetter.getId(entity);
  }

  /**
   * @return The new entity ID.
   */
  @Override
  public final long put(MaterialNode entity) {
      // Put related entities before this entity
      ToOne<MaterialTable> ToOne_material = entity.material;
      // Skipped when the relation field is null or the relation reports that its target needs no
      // put.
      if (ToOne_material != null && ToOne_material.internalRequiresPutTarget()) {
          Cursor<MaterialTable> targetCursor = getRelationTargetCursor(MaterialTable.class);
          try {
              ToOne_material.internalPutTarget(targetCursor);
          } finally {
              // Closed in finally so the target cursor is released even when putting the target
              // throws.
              targetCursor.close();
          }
      }
      ToOne<Work> ToOne_work = entity.work;
      if (ToOne_work != null && ToOne_work.internalRequiresPutTarget()) {
          // Handled the same way as the material link, using a cursor for the Work class.
          Cursor<Work> targetCursor = getRelationTargetCursor(Work.class);
          try {
              ToOne_work.internalPutTarget(targetCursor);
          } finally {
              targetCursor.close();
          }
      }

      // No string fields exist, so all four string slots are empty (id 0, null) and only numeric
      // fields are sent.
      collect313311(cursor, 0, PUT_FLAG_FIRST, 0, null, 0, null, 0, null, 0, null,
              __ID_startTime, entity.getStartTime(),
              __ID_endTime, entity.getEndTime(),
              __ID_transDuration, entity.getTransDuration(),
              __ID_rotation, entity.getRotation(),
              __ID_materialIndex, entity.getMaterialIndex(),
              __ID_transType, entity.getTransType(),
              __ID_backWeight, entity.getBackWeight(),
              __ID_speed, entity.getSpeed());

      // Flag 0 neither starts nor completes the record, so these fields join the one opened above.
      // The material and work target ids are read here, after the targets were put, because a
      // target that is stored only now gets its id during that put.
      collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
              __ID_materialId, entity.material.getTargetId(),
              __ID_workId, entity.work.getTargetId(),
              __ID_filter, entity.getFilter(),
              __ID_mirror, entity.getMirror(),
              __ID_bgBlur, entity.getBgBlur(),
              __ID_bgColor, entity.getBgColor(),
              __ID_scaling, entity.getScaling(),
              0, 0);

      // isNeedBgNode is sent as 1 or 0. The entity id and PUT_FLAG_COMPLETE finish the record.
      long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
              __ID_lOffsetX, entity.getLOffsetX(),
              __ID_lOffsetY, entity.getLOffsetY(),
              __ID_isNeedBgNode, entity.isNeedBgNode() ? 1 : 0,
              0, 0);
      entity.setId(__assignedId);
      // Done after setId so the entity has both its id and the store it came from.
      attachBoxStore(entity);
      return __assignedId;
  }

      private void attachBoxStore(MaterialNode object) {
        // Gives the entity the store that created this cursor, so its relations can be loaded
        // through it.
        object.__boxStore = boxStoreForEntities;
    }

  /**
   * INTERNAL
   */
  @Internal
  static final class MaterialNodeCursorFactory implements CursorFactory<MaterialNode> {
      @Override
      public Cursor<MaterialNode> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
          return new MaterialNodeCursor(tx, cursorHandle, boxStoreForEntities);
      }
  }
}
