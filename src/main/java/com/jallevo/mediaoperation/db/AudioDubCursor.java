/*
 * Stores AudioDub entities in an ObjectBox store through a native cursor handle. put spreads the
 * entity's eight non-id fields over two collect calls. The first call opens the record with
 * PUT_FLAG_FIRST. The second passes the entity's current id, closes the record with
 * PUT_FLAG_COMPLETE and returns the id the store assigned, which is then written back into the
 * entity. The property ids used to tag each value are read once from AudioDubInfo when the class
 * loads.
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
public final class AudioDubCursor extends Cursor<AudioDub> {
  private final static AudioDubInfo.AudioDubIdGetter idGetter = AudioDubInfo.idGetter;

  private final static int __ID_path = AudioDubInfo.path.id;
  private final static int __ID_duration = AudioDubInfo.duration.id;
  private final static int __ID_startTime = AudioDubInfo.startTime.id;
  private final static int __ID_endTime = AudioDubInfo.endTime.id;
  private final static int __ID_timeOffset = AudioDubInfo.timeOffset.id;
  private final static int __ID_playDuration = AudioDubInfo.playDuration.id;
  private final static int __ID_weight = AudioDubInfo.weight.id;
  private final static int __ID_isLoop = AudioDubInfo.isLoop.id;

  public AudioDubCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, AudioDubInfo.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(AudioDub entity) {
      return idGetter.getId(entity);
  }

  /**
   * @return The new entity ID.
   */
  @Override
  public final long put(AudioDub entity) {
      String path = entity.getPath();
      // A null path gets property id 0, the same tag used for the unused string slots, so no path
      // value is written.
      int __id1 = path != null ? __ID_path : 0;
      // The id argument is 0 here because the entity id is passed only on the completing call.
      // isLoop goes in as 1 or 0 because these slots take numbers, not booleans.
      collect313311(cursor, 0, PUT_FLAG_FIRST, __id1, path, 0, null, 0, null, 0, null,
              __ID_duration, entity.getDuration(),
              __ID_startTime, entity.getStartTime(),
              __ID_endTime, entity.getEndTime(),
              __ID_isLoop, entity.isLoop() ? 1 : 0,
              0, 0,
              0, 0,
              __ID_weight, entity.getWeight(),
              0, 0);

      // Finishes the record and returns the id the store used. An entity with id 0 gets a new id,
      // while a nonzero id writes over the stored record.
      long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
              __ID_timeOffset, entity.getTimeOffset(),
              __ID_playDuration, entity.getPlayDuration(),
              0, 0,
              0, 0);
      // Writing the id back means a later put of the same object updates that record instead of
      // inserting another.
      entity.setId(__assignedId);
      return __assignedId;
  }

  /**
   * INTERNAL
   */
  @Internal
  static final class AudioDubCursorFactory implements CursorFactory<AudioDub> {
      @Override
      public Cursor<AudioDub> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
          return new AudioDubCursor(tx, cursorHandle, boxStoreForEntities);
      }
  }
}
