/*
 * Records 16-bit PCM from the microphone into a WAV file. start opens the AudioRecord and starts a
 * writer thread. That thread reserves a 44-byte header, appends each buffer it reads while the
 * volatile recording flag holds, then seeks back and fills in the header with the final data
 * length. stop clears the flag from the caller's thread and joins the writer, so the header is
 * complete before the stop listener hears of the file on the main thread. Errors reach their
 * listener through the same main-thread Handler, and release stops before freeing the AudioRecord.
 */
package com.privetix.jallevo.media.audio.recorder.impl;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.privetix.jallevo.media.audio.recorder.AudioRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone (AudioRecord, 44.1 kHz, 16 bit) into a WAV file on its own thread; the
 * stop listener hears of the file on the main thread. Error 101: the microphone could not be
 * opened; 102: the file could not be written.
 */
public class AudioRecorderImpl implements AudioRecorder {
    private static final int RATE = 44100;

    private AudioRecord record;
    private Thread thread;
    private volatile boolean recording;
    private boolean started;
    private String path;
    private int channels;
    private RecorderErrorListener errorListener;
    private RecorderStopListener stopListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void start(String dir, String fileName, int channels) {
        this.channels = channels;
        // No separator is added, so dir "/sdcard/rec/" with name "a" gives "/sdcard/rec/a.wav".
        path = dir + fileName + ".wav";
        int config = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        // getMinBufferSize returns a negative error code for settings it rejects, so the max with
        // 4096 also yields a usable size then.
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, config, AudioFormat.ENCODING_PCM_16BIT), 4096);
        // whole frames only
        size -= size % (channels * 2);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, config, AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            // startRecording can return without throwing yet leave the device stopped, so only the
            // RECORDING state counts as started.
            started = record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        } catch (RuntimeException e) {
            started = false;
        }
        if (!started) {
            // recording stays false here, so a later stop() returns at once.
            error(101, "microphone unavailable");
            return;
        }
        // Set before the thread starts so its loop runs; volatile so the writer sees stop's false.
        recording = true;
        final byte[] buffer = new byte[size];
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
                    // Truncates any older file at this path, so no stale bytes follow the new
                    // audio.
                    out.setLength(0);
                    // Zero placeholder for the header, which is written only once recording ends.
                    out.write(new byte[44]);
                    while (recording) {
                        int n = record.read(buffer, 0, buffer.length);
                        // Negative read results are error codes and are skipped without ending the
                        // loop.
                        if (n > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Data length is everything after the header: 10 s of mono is 44100 × 2 × 10 =
                    // 882000 bytes.
                    writeHeader(out, (int) out.length() - 44);
                } catch (IOException e) {
                    error(102, e.getMessage());
                }
            }
        });
        thread.start();
    }

    /**
     * RandomAccessFile writes big-endian but WAV fields are little-endian, hence every
     * reverseBytes. For stereo, the byte rate is 44100 × 2 × 2 = 176400 and the block align is 4.
     */
    private void writeHeader(RandomAccessFile out, int dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + dataLength));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) channels));
        out.writeInt(Integer.reverseBytes(RATE));
        out.writeInt(Integer.reverseBytes(RATE * channels * 2));
        out.writeShort(Short.reverseBytes((short) (channels * 2)));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataLength));
    }

    private void error(final int code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(code, message);
                }
            }
        });
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void stop() {
        // Makes repeated stops, and a stop after a failed start, do nothing.
        if (!recording) {
            return;
        }
        if (stopListener != null) {
            // Runs on the caller's thread while audio is still being written.
            stopListener.beforeStop();
        }
        recording = false;
        try {
            // Waits until the header is written, so the reported file is complete.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        record.stop();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stopListener != null) {
                    // The state passed is always 0.
                    stopListener.onStopCompleted(0, path);
                }
            }
        });
    }

    @Override
    public void release() {
        // Stopping first ensures the writer thread has ended before the AudioRecord it reads from
        // is released.
        stop();
        if (record != null) {
            record.release();
            record = null;
        }
    }

    @Override
    public void setmOnErrorListener(RecorderErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnStopListener(RecorderStopListener listener) {
        stopListener = listener;
    }
}
