package standin.media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the recording engine's encoder (x264 and faac in a native library that is not
 * rebuilt here). It takes the recording's parameters (the engine's key names) and counts the
 * frames it is given; when closed it writes an MP4 file that holds only the header: the running
 * time (pauses left out), the output picture size and the tracks. No picture or sound is encoded.
 */
public class EncoderEngine {
    private final Map<String, String> params;
    private int videoFrames;
    private int audioFrames;
    private long runningMillis;
    private long resumedAt;
    private boolean running;

    public EncoderEngine(Map<String, String> params) {
        this.params = params;
    }

    /**
     * @return false when no output file is set or its folder does not exist
     */
    public boolean open() {
        String output = params.get("output_file");
        if (output == null || output.isEmpty()) {
            return false;
        }
        File dir = new File(output).getAbsoluteFile().getParentFile();
        return dir != null && dir.isDirectory();
    }

    public synchronized void start() {
        runningMillis = 0;
        resumedAt = System.currentTimeMillis();
        running = true;
    }

    public synchronized void pause() {
        if (running) {
            runningMillis += System.currentTimeMillis() - resumedAt;
            running = false;
        }
    }

    public synchronized void resume() {
        if (!running) {
            resumedAt = System.currentTimeMillis();
            running = true;
        }
    }

    public synchronized void videoFrame(byte[] data) {
        videoFrames++;
    }

    public synchronized void audioFrame(byte[] data) {
        audioFrames++;
    }

    public synchronized int getVideoFrames() {
        return videoFrames;
    }

    public synchronized int getAudioFrames() {
        return audioFrames;
    }

    /**
     * Ends the recording and writes the file.
     */
    public synchronized void close() throws IOException {
        pause();
        FileOutputStream out = new FileOutputStream(params.get("output_file"));
        try {
            out.write(Mp4Header.bytes(runningMillis, "1".equals(params.get("has_video")),
                    intParam("video_width_out"), intParam("video_height_out"), "1".equals(params.get("has_audio"))));
        } finally {
            out.close();
        }
    }

    private int intParam(String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
