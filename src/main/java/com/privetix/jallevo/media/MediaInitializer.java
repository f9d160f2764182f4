package com.privetix.jallevo.media;

import java.io.IOException;

/**
 * Readies the screenshot server for a screen recording before the recorder's service starts:
 * init connects to it, prepare has it set its capture up, start hangs up and leaves the server to
 * the recorder. Each step fails with an IOException when the server cannot be reached or refuses.
 */
public class MediaInitializer {
    private ScreenShot screenShot;

    public void init() throws IOException {
        screenShot = new ScreenShot();
        screenShot.open();
    }

    public void prepare() throws IOException {
        if (!screenShot.initCapture()) {
            throw new IOException("screen capture refused");
        }
    }

    public void start() throws IOException {
        screenShot.close();
    }
}
