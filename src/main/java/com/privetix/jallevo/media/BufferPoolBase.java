/*
 * Base for pools of equally sized byte arrays kept in a concurrent queue. Subclasses decide how
 * poll and add hand buffers out and take them back; this class fills the queue in advance and
 * empties it.
 */
package com.privetix.jallevo.media;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BufferPoolBase {

    private static final String TAG = BufferPoolBase.class.getCanonicalName();

    protected int mMaxQueueSize;
    protected int mBufferSize;
    protected Queue<byte[]> mBufferQueue = new ConcurrentLinkedQueue<>();

    public BufferPoolBase(int maxQueueSize, int bufferSize) {
        mMaxQueueSize = maxQueueSize;
        mBufferSize = bufferSize;
    }

    /**
     * Tops the queue up to mMaxQueueSize, counting buffers already present, so a second call adds
     * nothing.
     */
    public void preAlloc() {
        for (;mBufferQueue.size() < mMaxQueueSize;) {
            byte[] buffer = new byte[mBufferSize];
            mBufferQueue.add(buffer);
        }
    }

    public abstract byte[] poll();

    public abstract boolean add(byte[] buffer);

    public void release() {
        for (; ! mBufferQueue.isEmpty();) {
            mBufferQueue.poll();
        }

        System.gc();
        System.gc();
    }
}
