package com.privetix.jallevo.media;

/**
 * One frame of media: its bytes, taken from the MediaBufferPool, and its time (TimeUtil units)
 * from the start of the recording. release() gives the bytes back to the pool.
 */
public class MediaData {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    public byte[] mBuffer;
    public long mTimestamp;
    public int mType;

    /**
     * A frame whose buffer the caller sets.
     */
    public MediaData(int type) {
        mType = type;
    }

    private MediaData(int type, byte[] buffer) {
        mType = type;
        mBuffer = buffer;
    }

    /**
     * @return null when the pool has no buffer of that type
     */
    public static MediaData factory(int type) {
        byte[] buffer = MediaBufferPool.getInstance().poll(type);
        return buffer == null ? null : new MediaData(type, buffer);
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public void setData(byte[] data, int size) {
        System.arraycopy(data, 0, mBuffer, 0, Math.min(size, mBuffer.length));
    }

    public void release() {
        if (mBuffer != null) {
            MediaBufferPool.getInstance().add(mType, mBuffer);
            mBuffer = null;
        }
    }
}
