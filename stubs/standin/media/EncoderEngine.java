package standin.media;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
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
            out.write(mp4());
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

    private byte[] mp4() throws IOException {
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        moov.write(box("mvhd", mvhd()));
        if ("1".equals(params.get("has_video"))) {
            moov.write(box("trak", track(1, intParam("video_width_out"), intParam("video_height_out"), "vide")));
        }
        if ("1".equals(params.get("has_audio"))) {
            moov.write(box("trak", track(2, 0, 0, "soun")));
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(box("ftyp", "isom\0\0\2\0isomiso2mp41".getBytes("ISO-8859-1")));
        file.write(box("moov", moov.toByteArray()));
        return file.toByteArray();
    }

    private byte[] mvhd() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(bytes);
        d.writeInt(0);                  // version, flags
        d.writeInt(0);                  // creation time
        d.writeInt(0);                  // modification time
        d.writeInt(1000);               // time scale: ms
        d.writeInt((int) runningMillis);
        d.writeInt(0x00010000);         // rate 1.0
        d.writeShort(0x0100);           // volume 1.0
        d.write(new byte[10]);
        matrix(d);
        d.write(new byte[24]);
        d.writeInt(3);                  // next track id
        return bytes.toByteArray();
    }

    private byte[] track(int id, int width, int height, String handler) throws IOException {
        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(tkhd);
        d.writeInt(3);                  // version 0, flags: enabled, in movie
        d.writeInt(0);
        d.writeInt(0);
        d.writeInt(id);
        d.writeInt(0);
        d.writeInt((int) runningMillis);
        d.write(new byte[8]);
        d.writeShort(0);                // layer
        d.writeShort(0);                // alternate group
        d.writeShort("soun".equals(handler) ? 0x0100 : 0);
        d.writeShort(0);
        matrix(d);
        d.writeInt(width << 16);
        d.writeInt(height << 16);

        ByteArrayOutputStream hdlr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(hdlr);
        h.writeInt(0);
        h.writeInt(0);                  // pre-defined
        h.writeBytes(handler);
        h.write(new byte[12]);
        h.writeByte(0);                 // empty name

        ByteArrayOutputStream trak = new ByteArrayOutputStream();
        trak.write(box("tkhd", tkhd.toByteArray()));
        trak.write(box("mdia", box("hdlr", hdlr.toByteArray())));
        return trak.toByteArray();
    }

    private static void matrix(DataOutputStream d) throws IOException {
        int[] unity = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int v : unity) {
            d.writeInt(v);
        }
    }

    private static byte[] box(String type, byte[] body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(bytes);
        d.writeInt(8 + body.length);
        d.writeBytes(type);
        d.write(body);
        return bytes.toByteArray();
    }
}
