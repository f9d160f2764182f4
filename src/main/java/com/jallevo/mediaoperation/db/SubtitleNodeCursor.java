/*
 * Stores SubtitleNode entities, each linked to one Work through a to-one relation. put first
 * writes the linked Work when the relation says it still needs storing, so the Work id is
 * available. A single collect call then opens and completes the node record with the info string,
 * the start and end times and that Work id. The returned id is written back, and the store is
 * attached to the entity.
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
public final class SubtitleNodeCursor extends Cursor<SubtitleNode> {
  private final static SubtitleNodeInfo.SubtitleNodeIdGetter idGetter = SubtitleNodeInfo.__ID_GETTER;

  private final static int __ID_info = SubtitleNodeInfo.info.id;
  private final static int __ID_startTime = SubtitleNodeInfo.startTime.id;
  private final static int __ID_endTime = SubtitleNodeInfo.endTime.id;
  private final static int __ID_workId = SubtitleNodeInfo.workId.id;

  public SubtitleNodeCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, SubtitleNodeInfo.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(SubtitleNode entity) {
      return idGetter.getId(entity);
  }

  /**
   * @return The new entity ID.
   */
  @Override
  public final long put(SubtitleNode entity) {
      // Put related entities before this entity
      ToOne<Work> ToOne_work = entity.work;
      // Nothing is put when the relation field is null or reports no pending target.
      if (ToOne_work != null && ToOne_work.internalRequiresPutTarget()) {
          Cursor<Work> targetCursor = getRelationTargetCursor(Work.class);
          try {
              ToOne_work.internalPutTarget(targetCursor);
          } finally {
              // The target cursor is closed in finally whether or not the target put succeeds.
              targetCursor.close();
          }
      }

      String info = entity.getInfo();
      // A null info gets tag 0, so no info value is stored.
      int __id1 = info != null ? __ID_info : 0;
      // One call is enough because all fields fit its slots. The completing flag makes it return
      // the assigned id.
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
      // Called after the id is set so the entity carries both its id and its store.
      attachBoxStore(entity);
      return __assignedId;
  }

      private void attachBoxStore(SubtitleNode object) {
        object.__boxStore = boxStoreForEntities;
    }

  /**
   * INTERNAL
   */
  @Internal
  static final class SubtitleNodeCursorFactory implements CursorFactory<SubtitleNode> {
      @Override
      public Cursor<SubtitleNode> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
          return new SubtitleNodeCursor(tx, cursorHandle, boxStoreForEntities);
      }
  }
}
