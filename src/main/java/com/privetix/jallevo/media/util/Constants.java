package com.privetix.jallevo.media.util;

/**
 * What the engine knows of the device.
 */
public class Constants {

    /**
     * 1 when the screenshot server reports a hardware video codec.
     */
    public static int IsHardwareCodecSupported = 0;
}
