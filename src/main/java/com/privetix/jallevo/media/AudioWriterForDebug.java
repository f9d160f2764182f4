/*
 * Writes raw audio buffers to two files at fixed paths: writeForOrigin fills one and writeForNS
 * the other, until close().
 */
package com.privetix.jallevo.media;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioWriterForDebug {

    private FileOutputStream mOriginOut;
    private FileOutputStream mNSOut;

    private final String ORIGIN_FILE_NAME = "/mnt/sdcard/Pictures/MyCameraApp/origin.raw";
    private final String NS_FILE_NAME = "/mnt/sdcard/Pictures/MyCameraApp/ns.raw";

    /**
     * If a file cannot be opened, the error is printed and that stream stays null; its write
     * method then does nothing.
     */
    public AudioWriterForDebug() {
        try {
            mOriginOut = new FileOutputStream(new File(ORIGIN_FILE_NAME));
            mNSOut = new FileOutputStream(new File(NS_FILE_NAME));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    public void close() {
        try {
            if (mNSOut != null) {
                mNSOut.close();
            }
            if (mOriginOut != null) {
                mOriginOut.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void writeForNS(MediaData data) {
        if (mNSOut == null) return;
        try {
            // Writes the whole buffer array, whatever the MediaData's valid length.
            mNSOut.write(data.mBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeForOrigin(MediaData data) {
        if (mOriginOut == null) return;
        try {
            mOriginOut.write(data.mBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
