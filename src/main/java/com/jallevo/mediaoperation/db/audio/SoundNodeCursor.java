/*
 * Writes SoundNode objects into the ObjectBox store, using the same two-call put as
 * MusicNodeCursor with fewer fields. Property ids come from SoundNodeEntityInfo into static
 * fields, and the nested factory registered there creates one cursor per transaction handle. put
 * returns the id the store assigns, after storing it back on the object.
 */
package com.jallevo.mediaoperation.db.audio;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class SoundNodeCursor extends Cursor<SoundNode> {


    /**
     * Each constant is a property id from SoundNodeEntityInfo; for example, __ID_filePath is 9 and
     * __ID_maxDuration is 10.
     */
    private final static SoundNodeEntityInfo.SoundNodeIdGetter idGetter = SoundNodeEntityInfo.__ID_GETTER;
    private final static int __ID_musicDuration = SoundNodeEntityInfo.musicDuration.id;
    private final static int __ID_startTime = SoundNodeEntityInfo.startTime.id;
    private final static int __ID_endTime = SoundNodeEntityInfo.endTime.id;
    private final static int __ID_weight = SoundNodeEntityInfo.weight.id;
    private final static int __ID_timeOffset = SoundNodeEntityInfo.timeOffset.id;
    private final static int __ID_layer = SoundNodeEntityInfo.layer.id;
    private final static int __ID_duration = SoundNodeEntityInfo.duration.id;
    private final static int __ID_filePath = SoundNodeEntityInfo.filePath.id;
    private final static int __ID_maxDuration = SoundNodeEntityInfo.maxDuration.id;

    public SoundNodeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SoundNodeEntityInfo.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(SoundNode entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SoundNode entity) {
        // filePath is the only string. When it is null, __id9 becomes 0 and the slot is skipped;
        // otherwise it carries id 9.
        String filePath = entity.getFilePath();
        int __id9 = filePath != null ? __ID_filePath : 0;

        // Opens the batch with key 0. The three unused int slots and the other string and
        // byte-array slots are passed with 0 ids, since SoundNode has no hash, loop or
        // downloadState.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id9, filePath, 0, null, 0, null, 0, null,
                __ID_timeOffset, entity.getTimeOffset(),
                __ID_duration, entity.getDuration(),
                __ID_layer, entity.getLayer(),
                0, 0, 0, 0, 0, 0,
                __ID_weight, entity.getWeight(),
                __ID_musicDuration, entity.getMusicDuration());

        // Collect all doubles; this final call returns the object's ID.
        long __assignedId2 = collect002033(cursor, entity.getId(), 2,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0,
                __ID_startTime, entity.getStartTime(),
                __ID_endTime, entity.getEndTime(),
                __ID_maxDuration, entity.getMaxDuration());


        // Stored back so that later puts of this object update the same record.
        entity.setId(__assignedId2);

        return __assignedId2;
    }

    /**
     * Registered as SoundNodeEntityInfo.__CURSOR_FACTORY, it wraps the transaction and native
     * handle in a new SoundNodeCursor.
     */
    @Internal
    static final class Factory implements CursorFactory<SoundNode> {
        @Override
        public Cursor<SoundNode> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SoundNodeCursor(tx, cursor, boxStore);
        }
    }
}
