/*
 * Stores Work entities, the parents that the node classes link to. put writes the three optional
 * strings and five numeric fields in one collect call, which returns the assigned id. The entity
 * receives that id and the store reference. Only then are pending changes to its five to-many
 * lists of music, sound, material, pip and subtitle nodes written. Those nodes link back to a Work
 * through its id, so the Work must have an id first.
 */
package com.jallevo.mediaoperation.db;

import com.jallevo.mediaoperation.db.audio.MusicNode;
import com.jallevo.mediaoperation.db.audio.SoundNode;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR
 */
public final class WorkCursor extends Cursor<Work> {
  private final static WorkEntityInfo.WorkIdGetter idGetter = WorkEntityInfo.__ID_GETTER;

  private final static int __ID_scale = WorkEntityInfo.scale.id;
  private final static int __ID_bgColor = WorkEntityInfo.bgColor.id;
  private final static int __ID_bgBlur = WorkEntityInfo.bgBlur.id;
  private final static int __ID_data = WorkEntityInfo.data.id;
  private final static int __ID_title = WorkEntityInfo.title.id;
  private final static int __ID_startTime = WorkEntityInfo.startTime.id;
  private final static int __ID_endTime = WorkEntityInfo.endTime.id;
  private final static int __ID_videoUrl = WorkEntityInfo.videoUrl.id;

  public WorkCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, WorkEntityInfo.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Work entity) {
      return idGetter.getId(entity);
  }

  /**
   * @return The new entity ID.
   */
  @Override
  public final long put(Work entity) {
      String scale = entity.getScale();
      // Each null string (scale, title, videoUrl) gets tag 0 and is skipped.
      int __id1 = scale != null ? __ID_scale : 0;
      String title = entity.getTitle();
      int __id6 = title != null ? __ID_title : 0;
      String videoUrl = entity.getVideoUrl();
      int __id8 = videoUrl != null ? __ID_videoUrl : 0;
      // The entity id and the three strings go in a single call whose result is used as the
      // assigned id. The float slot is left empty with tag 0 and value 0.0f.
      long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, scale, __id6, title, __id8, videoUrl, 0, null,
              __ID_data, entity.getData(),
              __ID_startTime, entity.getStartTime(),
              __ID_endTime, entity.getEndTime(),
              __ID_bgColor, entity.getBgColor(),
              __ID_bgBlur, entity.getBgBlur(),
              0, 0,
              0, 0.0f,
              0, 0);
      entity.setId(__assignedId);
      // The store reference is set before the to-many lists are handled below.
      attachBoxStore(entity);
      // Runs after setId, because a new Work has no id before the collect call, and the linked
      // nodes keep this Work's id as their workId.
      checkApplyToManyToDb(entity.musics, MusicNode.class);
      checkApplyToManyToDb(entity.sounds, SoundNode.class);
      checkApplyToManyToDb(entity.materials, MaterialNode.class);
      checkApplyToManyToDb(entity.pips, PipNode.class);
      // Subtitles are the last of the five to-many lists. The assigned id is returned only after
      // all five are applied.
      checkApplyToManyToDb(entity.subtitles, SubtitleNode.class);
      return __assignedId;
  }

      private void attachBoxStore(Work object) {
        object.__boxStore = boxStoreForEntities;
    }

  /**
   * INTERNAL
   */
  @Internal
  static final class WorkCursorFactory implements CursorFactory<Work> {
      @Override
      public Cursor<Work> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
          return new WorkCursor(tx, cursorHandle, boxStoreForEntities);
      }
  }
}
