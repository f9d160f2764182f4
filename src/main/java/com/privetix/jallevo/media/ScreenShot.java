/*
 * Client for a local capture server that speaks a byte-command protocol over one ScreenShotSocket.
 * Each operation sends one command byte, optionally followed by ints, raw bytes or NUL-terminated
 * strings. It then reads whatever reply that command uses: an int, a single status byte where 1
 * means success, a string, or nothing. open must connect before any command is sent. close sends
 * CMD_BYE before dropping the connection.
 */
package com.privetix.jallevo.media;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class ScreenShot
{
    @SuppressWarnings("unused")
    private static final String TAG = "com.privetix.jallevo.media.ScreenShot";

    public static final byte INFO_COMPLETE = 0x1;
    public static final byte INFO_ERROR = 0x2;

    /**
     * Each constant is written as the single leading byte of a request.
     */
    public static final byte CMD_GET_SCREEN_INFO = 20;
    public static final byte CMD_GET_SCREEN_DATA = 21;
    public static final byte CMD_GET_SCREEN_FILE = 22;
    public static final byte CMD_BYE = 23;
    public static final byte CMD_SHUTDOWN = 24;
    public static final byte CMD_GET_SCREEN_COLOR_FORMAT = 25;
    public static final byte CMD_INIT_CAPTURE =  50; 
    public static final byte CMD_SET_CAPTURE_PARAM = 51;
    public static final byte CMD_PREPRARE_CAPTURE = 52;
    public static final byte CMD_START_CAPTURE = 53;
    public static final byte CMD_SEND_AUDIO_DATA = 54;
    public static final byte CMD_STOP_CAPTURE = 55;
    public static final byte CMD_RELEASE_CAPTURE = 56;
    public static final byte CMD_SET_AUDIO_BUFFER_SIZE = 57;
    public static final byte CMD_PAUSE_CAPTURE = 58;
    public static final byte CMD_RESUME_CAPTURE = 59;

    public static final byte CMD_GET_SCREENSHOT_METHOD = 60;
    public static final byte CMD_GET_VIDEO_CODEC = 61;

    public static final byte CMD_GET_OMX_MIN_SAMPLERATE = 62;
    public static final byte CMD_GET_OMX_MAX_SAMPLERATE = 63;
    public static final byte CMD_GET_IS_COLOR_FORMAT_CHECKED = 64;

    public static final byte CMD_TEST = 90;

    private ScreenShotSocket screenShotSocket;

    /**
     * Public field, written only by setCaptureParam with the rotation it sent as video_rotation.
     */
    public int videoOrgOri;

    public ScreenShot(){
        this.screenShotSocket = new ScreenShotSocket();
    }

    public ScreenShot(int port){
        this.screenShotSocket = new ScreenShotSocket(port);
    }

    /**
     * Returns the server's int reply unchanged; no meaning is applied to it here.
     */
    public int IsHardwareCodecSupported() throws IOException{        
        this.screenShotSocket.sendByte(CMD_GET_VIDEO_CODEC);
        return this.screenShotSocket.readInt();
    }

    public void bye() throws IOException {
        this.screenShotSocket.sendByte(CMD_BYE);
    }

    /**
     * Does nothing when the connection was never opened or is already closed. Otherwise it says
     * goodbye to the server before closing the socket.
     */
    public void close() throws IOException {
        if (this.screenShotSocket.isConnected()) {
            bye();
            this.screenShotSocket.close();
        }
    }

    public int getOmxMaxSampleRate() throws IOException{        
        this.screenShotSocket.sendByte(CMD_GET_OMX_MAX_SAMPLERATE);
        return this.screenShotSocket.readInt();
    }

    public int getOmxMinSampleRate() throws IOException{        
        this.screenShotSocket.sendByte(CMD_GET_OMX_MIN_SAMPLERATE);
        return this.screenShotSocket.readInt();
    }
    
    public int getScreenColorFormat() throws IOException {
        this.screenShotSocket.sendByte(CMD_GET_SCREEN_COLOR_FORMAT);
        return this.screenShotSocket.readInt();
    }

    /**
     * Fills data and returns how many bytes arrived, which can be fewer than data.length if the
     * stream ends. The caller sizes the array, for example from FBInfo.getBufferSize.
     */
    public int getScreenData(byte[] data) throws IOException {
        this.screenShotSocket.sendByte(CMD_GET_SCREEN_DATA);
        return this.screenShotSocket.readBuffer(data);
    }

    /**
     * Parses a space-separated reply of at least eight integers: width, height, bits per pixel,
     * the red, green, blue and transparency offsets, then the color format. For example, "720 1280
     * 32 0 8 16 24 5" gives width 720, height 1280 and color format 5. Fields after the eighth are
     * ignored. An empty or shorter reply returns null.
     */
    public FBInfo getScreenInfo() throws IOException {
        FBInfo info = new FBInfo();
        try {
            this.screenShotSocket.sendByte(CMD_GET_SCREEN_INFO);
            String reply = this.screenShotSocket.readString();
            if ((reply == null) || (reply.length() == 0)) {
                return null;
            }
            String[] params = reply.split(" ");
            if (params.length < 8) {
                return null;
            }
            info.setWidth(Integer.parseInt(params[0]));
            info.setHeight(Integer.parseInt(params[1]));
            info.setBitsPerPixel(Integer.parseInt(params[2]));
            info.setRedOffset(Integer.parseInt(params[3]));
            info.setGreenOffset(Integer.parseInt(params[4]));
            info.setBlueOffset(Integer.parseInt(params[5]));
            info.setTranspOffset(Integer.parseInt(params[6]));
            info.setColorFormat(Integer.parseInt(params[7]));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return info;
    }

    public int getScreenShotMethod() throws IOException {
        this.screenShotSocket.sendByte(CMD_GET_SCREENSHOT_METHOD);
        return this.screenShotSocket.readInt();
    }

    /**
     * Only a reply byte of exactly 1 counts as success. prepareCapture, releaseCapture,
     * startCapture, stopCapture and setAudioBufferSize follow the same pattern.
     */
    public boolean initCapture() throws IOException {
        this.screenShotSocket.sendByte(CMD_INIT_CAPTURE);
        return this.screenShotSocket.readByte() == 1;
    }

    public int isColorFormatChecked() throws IOException{
        this.screenShotSocket.sendByte(CMD_GET_IS_COLOR_FORMAT_CHECKED);
        return this.screenShotSocket.readInt();
    }  

    /**
     * Connects only when not already connected, so repeated calls reuse the open socket.
     */
    public void open() throws IOException {
        if (!this.screenShotSocket.isConnected()) {
            this.screenShotSocket.connect();
        }
    }

    /**
     * No reply is read; resumeCapture and shutdownServer behave the same way.
     */
    public void pauseCapture() throws IOException {
        this.screenShotSocket.sendByte(CMD_PAUSE_CAPTURE);
    }

    public boolean prepareCapture() throws IOException {
        this.screenShotSocket.sendByte(CMD_PREPRARE_CAPTURE);
        return this.screenShotSocket.readByte() == 1;
    }

    public boolean releaseCapture() throws IOException {
        this.screenShotSocket.sendByte(CMD_RELEASE_CAPTURE);
        return this.screenShotSocket.readByte() == 1;
    }

    public void resumeCapture() throws IOException {
        this.screenShotSocket.sendByte(CMD_RESUME_CAPTURE);
    }

    /**
     * Sends the 64-bit timestamp as two ints, the low 32 bits first and then the high 32 bits from
     * an arithmetic shift. The raw buffer follows with no length prefix.
     */
    public void sendAudioData(MediaData data) throws IOException {
        this.screenShotSocket.sendByte(CMD_SEND_AUDIO_DATA);        
        this.screenShotSocket.sendInt((int)(data.mTimestamp & 0xFFFFFFFF));
        this.screenShotSocket.sendInt((int)(data.mTimestamp >> 32));
        this.screenShotSocket.sendBuffer(data.mBuffer);       
    }

    /**
     * Sends only the command byte and the raw bytes, with no timestamp words and no length prefix.
     */
    public void sendAudioData(byte[] data) throws IOException {
        this.screenShotSocket.sendByte(CMD_SEND_AUDIO_DATA);
        this.screenShotSocket.sendBuffer(data);       
    }

    /**
     * The size goes out as a four-byte big-endian int, followed by a wait for the one-byte status.
     */
    public boolean setAudioBufferSize(int bufferSize) throws IOException {
        this.screenShotSocket.sendByte(CMD_SET_AUDIO_BUFFER_SIZE);
        this.screenShotSocket.sendInt(bufferSize);
        return this.screenShotSocket.readByte() == 1;
    }

    /**
     * Sends each setting as its own key:value request, in this fixed order, after dumping the
     * parameters. Key names go out exactly as written.
     */
    public void setCaptureParam(AVParameters params) throws IOException {

        params.dump();

        setCaptureParameter("audio_codec",params.mAudioEncoder );
        setCaptureParameter("audio_chnannels", Integer.toString(params.mAudioChannels));
        setCaptureParameter("audio_bit_rate", Integer.toString(params.mAudioEncodingBitRate));
        setCaptureParameter("audio_sample_rate", Integer.toString(params.mAudioSamplingRate));
        setCaptureParameter("video_codec", params.mVideoEncoder);
        setCaptureParameter("video_bit_rate", Integer.toString(params.mVideoEncodingBitRate));
        setCaptureParameter("video_frame_rate", Integer.toString(params.mVideoFrameRate));
        // GOP is the frame rate times the seconds per key frame, truncated to int; for example, 30
        // fps with 2 seconds gives 60.
        setCaptureParameter("video_gop", Integer.toString((int)(params.mVideoFrameRate * params.mSecondPerKeyFrame)));
        setCaptureParameter("video_width_in", Integer.toString(params.mVideoWidthIn));
        setCaptureParameter("video_height_in", Integer.toString(params.mVideoHeightIn));
        setCaptureParameter("video_width_out", Integer.toString(params.mVideoWidthOut));
        setCaptureParameter("video_height_out", Integer.toString(params.mVideoHeightOut));
        setCaptureParameter("video_out_pixel_format", params.mVideoPixelFormatOut);
        setCaptureParameter("video_in_pixel_format", params.mVideoPixelFormatIn);
        setCaptureParameter("video_rotation", Integer.toString(params.mVideoDegrees));
        setCaptureParameter("video_frame_size", params.mVideoFrameSize + "");
        setCaptureParameter("video_adjust_size_mode", params.mAdjustSizeMode + "");
        setCaptureParameter("has_watermark", params.mHasWatermark + "");
        setCaptureParameter("wm_position", params.mWatermarkPosition + "");
        setCaptureParameter("wm_orientation", params.mWatermarkOrientation + "");
        setCaptureParameter("wm_path", params.logo);
        setCaptureParameter("reverse_color", params.reverseColor + "");

        videoOrgOri = params.mVideoDegrees;
        // has_video and has_audio are sent only when true. When false, no pair is sent rather than
        // a 0.
        if (params.mHasVideo)
        setCaptureParameter("has_video", "1");
        if (params.mHasAudio) 
        setCaptureParameter("has_audio", "1");
        setCaptureParameter("output_file", params.mOutputFile);
        setCaptureParameter("preset_file", params.mPreset);
    }

    /**
     * One command byte, then "key:value" as a NUL-terminated ASCII string; no reply is read.
     */
    public void setCaptureParameter(String key, String value) throws IOException {
        this.screenShotSocket.sendByte(CMD_SET_CAPTURE_PARAM);
        String pair = key + ":" + value;
        this.screenShotSocket.sendString(pair);
    }

    /**
     * Only stores the size in the socket object. It takes effect at the next connect, so it must
     * be called before open.
     */
    public void setReceiveBufferSize(int size) {
        this.screenShotSocket.setReceiveBufferSize(size);
    }

    public void setSendBufferSize(int size) {
        this.screenShotSocket.setSendBufferSize(size);
    }

    public void shutdownServer() throws IOException {
        this.screenShotSocket.sendByte(CMD_SHUTDOWN);
    }

    public boolean startCapture() throws IOException {
        this.screenShotSocket.sendByte(CMD_START_CAPTURE);
        return this.screenShotSocket.readByte() == 1;
    }

    public boolean stopCapture() throws IOException {
        this.screenShotSocket.sendByte(CMD_STOP_CAPTURE);
        return this.screenShotSocket.readByte() == 1;
    }

    /**
     * Round-trip check: sends a fixed string and reads a string back, sends 100 and reads an int,
     * then reads one status byte. Each reply is printed to standard output.
     */
    public void test() throws IOException{
        this.screenShotSocket.sendByte(CMD_TEST);
        this.screenShotSocket.sendString("xxxxx");
        String str = this.screenShotSocket.readString();
        System.out.printf("str:%s\n",str);

        this.screenShotSocket.sendInt(100);
        int i = this.screenShotSocket.readInt();
        System.out.printf("i:%d\n",i);
        
        byte b = this.screenShotSocket.readByte();
        System.out.printf("response:%d\n",b);
    }
}
