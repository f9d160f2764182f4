/*
 * Writes MusicNode objects into the ObjectBox store. The nested Factory is what
 * MusicNodeEntityInfo registers, so each MusicNode cursor the store opens is one of these,
 * wrapping a transaction's native cursor handle. Property ids are read once from
 * MusicNodeEntityInfo into static fields. put then sends the field values to the native side in
 * two batched calls and writes the assigned id back onto the object.
 */
package com.jallevo.mediaoperation.db.audio;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MusicNodeCursor extends Cursor<MusicNode> {


    /**
     * Reading these fields triggers MusicNodeEntityInfo's static setup. Each value is a property
     * id, so for example __ID_hash is 8 and __ID_maxDuration is 13.
     */
    private final static MusicNodeEntityInfo.MusicNodeIdGetter idGetter = MusicNodeEntityInfo.__ID_GETTER;
    private final static int __ID_musicDuration = MusicNodeEntityInfo.musicDuration.id;
    private final static int __ID_startTime = MusicNodeEntityInfo.startTime.id;
    private final static int __ID_endTime = MusicNodeEntityInfo.endTime.id;
    private final static int __ID_weight = MusicNodeEntityInfo.weight.id;
    private final static int __ID_timeOffset = MusicNodeEntityInfo.timeOffset.id;
    private final static int __ID_layer = MusicNodeEntityInfo.layer.id;
    private final static int __ID_hash = MusicNodeEntityInfo.hash.id;
    private final static int __ID_loop = MusicNodeEntityInfo.loop.id;
    private final static int __ID_duration = MusicNodeEntityInfo.duration.id;
    private final static int __ID_filePath = MusicNodeEntityInfo.filePath.id;
    private final static int __ID_downloadState = MusicNodeEntityInfo.downloadState.id;
    private final static int __ID_maxDuration = MusicNodeEntityInfo.maxDuration.id;

    public MusicNodeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MusicNodeEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MusicNode entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(MusicNode entity) {
        // A property id of 0 marks an unused slot. When hash is null, __id5 becomes 0 instead of 8
        // and the string is left out of the write; filePath is handled the same way.
        String hash = entity.getHash();
        int __id5 = hash != null ? __ID_hash : 0;
        String filePath = entity.getFilePath();
        int __id10 = filePath != null ? __ID_filePath : 0;

        // The first call opens the batch with PUT_FLAG_FIRST and passes key 0 because the object
        // is not complete yet. Unused string, byte-array and int slots get 0 ids, and loop is
        // stored as 1 or 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id5, hash, __id10, filePath, 0, null, 0, null,
                __ID_timeOffset, entity.getTimeOffset(),
                __ID_duration, entity.getDuration(),
                __ID_layer, entity.getLayer(),
                __ID_downloadState, entity.getDownloadState(),
                __ID_loop, entity.getLoop() ? 1 : 0, 0, 0,
                __ID_weight, entity.getWeight(),
                __ID_musicDuration, entity.getMusicDuration());

        // Collect all doubles; this final call returns the object's ID.
        long __assignedId2 = collect002033(cursor, entity.getId(), 2,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0,
                __ID_startTime, entity.getStartTime(),
                __ID_endTime, entity.getEndTime(),
                __ID_maxDuration, entity.getMaxDuration());


        // Writing the id back means a second put of the same object updates it instead of
        // inserting another.
        entity.setId(__assignedId2);

        return __assignedId2;
    }


    /**
     * Registered as MusicNodeEntityInfo.__CURSOR_FACTORY, it builds a new cursor for each given
     * transaction and native handle.
     */
    @Internal
    static final class Factory implements CursorFactory<MusicNode> {
        @Override
        public Cursor<MusicNode> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MusicNodeCursor(tx, cursor, boxStore);
        }
    }
}
