package com.privetix.jallevo.media;

/**
 * The frame buffers of a recording, one pool for video frames and one for raw audio frames, so
 * that frames are not allocated one by one while recording.
 */
public class MediaBufferPool {

    private static final int VIDEO_BUFFERS = 4;
    private static final int AUDIO_BUFFERS = 16;

    private static final MediaBufferPool INSTANCE = new MediaBufferPool();

    private Pool videoPool = new Pool(VIDEO_BUFFERS, 0);
    private Pool audioPool = new Pool(AUDIO_BUFFERS, 0);

    public static MediaBufferPool getInstance() {
        return INSTANCE;
    }

    public synchronized void setVideoBufferSize(int size) {
        videoPool = new Pool(VIDEO_BUFFERS, size);
    }

    public synchronized void setAudioBufferSizeForRaw(int size) {
        audioPool = new Pool(AUDIO_BUFFERS, size);
    }

    public synchronized int getAudioBufferSizeForRaw() {
        return audioPool.size();
    }

    /**
     * Fills the pool of a type (MediaData.TYPE_VIDEO or TYPE_AUDIO) ahead of recording.
     */
    public synchronized void prepareAlloc(int type) {
        pool(type).preAlloc();
    }

    /**
     * A buffer of the type; a new one when the pool is empty, null while its size is unknown.
     */
    public synchronized byte[] poll(int type) {
        return pool(type).poll();
    }

    public synchronized boolean add(int type, byte[] buffer) {
        return pool(type).add(buffer);
    }

    public synchronized void release() {
        videoPool.release();
        audioPool.release();
    }

    private Pool pool(int type) {
        return type == MediaData.TYPE_AUDIO ? audioPool : videoPool;
    }

    private static class Pool extends BufferPoolBase {

        Pool(int maxQueueSize, int bufferSize) {
            super(maxQueueSize, bufferSize);
        }

        int size() {
            return mBufferSize;
        }

        @Override
        public byte[] poll() {
            if (mBufferSize <= 0) {
                return null;
            }
            byte[] buffer = mBufferQueue.poll();
            return buffer != null ? buffer : new byte[mBufferSize];
        }

        @Override
        public boolean add(byte[] buffer) {
            if (buffer.length != mBufferSize || mBufferQueue.size() >= mMaxQueueSize) {
                return false;
            }
            return mBufferQueue.add(buffer);
        }
    }
}
