package com.privetix.jallevo.media;

/**
 * The engine's picture-in-picture client (libpip.so in the engine's library folder): it lays a
 * small picture, such as the camera's, over the recorded screen. Each call returns the library's
 * result code.
 */
public class PipClient {

    static {
        System.load(MediaLibray.getConvContext().getSoFileDir() + "/libpip.so");
    }

    public native int init(String packageName, int bgWidth, int bgHeight, int pipWidth, int pipHeight,
                           int pixelFormat, int loc, int pipLevel);

    public native int readdata(byte[] data);

    public native int release();

    public native int writedata(byte[] data, int dataSize);

    public native int writedata_withloc(byte[] data, int dataSize, int x, int y, int w, int h);
}
