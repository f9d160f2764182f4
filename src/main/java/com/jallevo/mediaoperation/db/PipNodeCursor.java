/*
 * Stores PipNode entities, each linked to one Work through a to-one relation. put first stores the
 * linked Work if the relation says it needs storing, so the Work's id is known. All node fields
 * then fit into one collect call that both opens and completes the record, and that call returns
 * the assigned id. The entity then receives that id and the store reference.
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
public final class PipNodeCursor extends Cursor<PipNode> {
  private final static PipNodeInfo.PipNodeIdGetter idGetter = PipNodeInfo.__ID_GETTER;

  private final static int __ID_info = PipNodeInfo.info.id;
  private final static int __ID_startTime = PipNodeInfo.startTime.id;
  private final static int __ID_endTime = PipNodeInfo.endTime.id;
  private final static int __ID_workId = PipNodeInfo.workId.id;

  public PipNodeCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, PipNodeInfo.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(PipNode entity) {
      return idGetter.getId(entity);
  }

  /**
   * @return The new entity ID.
   */
  @Override
  public final long put(PipNode entity) {
      // Put related entities before this entity
      ToOne<Work> ToOne_work = entity.work;
      // The linked Work is put through its own cursor, closed in finally, before the node is
      // written.
      if (ToOne_work != null && ToOne_work.internalRequiresPutTarget()) {
          Cursor<Work> targetCursor = getRelationTargetCursor(Work.class);
          try {
              ToOne_work.internalPutTarget(targetCursor);
          } finally {
              targetCursor.close();
          }
      }

      String info = entity.getInfo();
      // A null info gets tag 0 and is not written.
      int __id1 = info != null ? __ID_info : 0;
      // Combining PUT_FLAG_FIRST and PUT_FLAG_COMPLETE lets a single call carry every field along
      // with the entity id. workId is the relation's target id, read after the target put above.
      long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, info, 0, null, 0, null, 0, null,
              __ID_startTime, entity.getStartTime(),
              __ID_endTime, entity.getEndTime(),
              __ID_workId, entity.work.getTargetId(),
              0, 0,
              0, 0,
              0, 0,
              0, 0,
              0, 0);
      entity.setId(__assignedId);
      // Attached after setId, so the entity's relations can be loaded through the store.
      attachBoxStore(entity);
      return __assignedId;
  }

      private void attachBoxStore(PipNode object) {
        // Uses the store passed to this cursor when it was created.
        object.__boxStore = boxStoreForEntities;
    }

  /**
   * INTERNAL
   */
  @Internal
  static final class PipNodeCursorFactory implements CursorFactory<PipNode> {
      @Override
      public Cursor<PipNode> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
          return new PipNodeCursor(tx, cursorHandle, boxStoreForEntities);
      }
  }
}
