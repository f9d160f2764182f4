package com.privetix.paidashicore.media.convert;

import com.privetix.jallevo.media.AVConvert;

/**
 * Turns an animated GIF into a movie file, which the editor's engine can play.
 */
public class GifConverter {

    /**
     * @return false when the conversion failed
     */
    public static boolean gif2Mov(String gifPath, String movPath) {
        return new AVConvert().gifToMovNail(gifPath, movPath);
    }
}
