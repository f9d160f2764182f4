package standin.media;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Part of the recording stand-ins (EncoderEngine, standin.device.ScreenProjection): the MP4 file
 * they write, which holds only the header: the length, the picture size and the tracks, no
 * pictures or sound.
 */
public final class Mp4Header {

    private Mp4Header() {
    }

    /**
     * @param width  the video track's picture size (with withVideo)
     * @param height the video track's picture size (with withVideo)
     */
    public static byte[] bytes(long durationMillis, boolean withVideo, int width, int height, boolean withAudio)
            throws IOException {
        ByteArrayOutputStream moov = new ByteArrayOutputStream();
        moov.write(box("mvhd", mvhd(durationMillis)));
        if (withVideo) {
            moov.write(box("trak", track(1, durationMillis, width, height, "vide")));
        }
        if (withAudio) {
            moov.write(box("trak", track(2, durationMillis, 0, 0, "soun")));
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(box("ftyp", "isom\0\0\2\0isomiso2mp41".getBytes("ISO-8859-1")));
        file.write(box("moov", moov.toByteArray()));
        return file.toByteArray();
    }

    private static byte[] mvhd(long durationMillis) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(bytes);
        d.writeInt(0);                  // version, flags
        d.writeInt(0);                  // creation time
        d.writeInt(0);                  // modification time
        d.writeInt(1000);               // time scale: ms
        d.writeInt((int) durationMillis);
        d.writeInt(0x00010000);         // rate 1.0
        d.writeShort(0x0100);           // volume 1.0
        d.write(new byte[10]);
        writeMatrix(d);
        d.write(new byte[24]);
        d.writeInt(3);                  // next track id
        return bytes.toByteArray();
    }

    private static byte[] track(int id, long durationMillis, int width, int height, String handler) throws IOException {
        ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(tkhd);
        d.writeInt(3);                  // version 0, flags: enabled, in movie
        d.writeInt(0);
        d.writeInt(0);
        d.writeInt(id);
        d.writeInt(0);
        d.writeInt((int) durationMillis);
        d.write(new byte[8]);
        d.writeShort(0);                // layer
        d.writeShort(0);                // alternate group
        d.writeShort("soun".equals(handler) ? 0x0100 : 0);
        d.writeShort(0);
        writeMatrix(d);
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

    private static void writeMatrix(DataOutputStream d) throws IOException {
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
