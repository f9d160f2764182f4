package com.privetix.baselib.utils;

/**
 * Limits the length of typed text, where a character outside ASCII (a Chinese character, say)
 * counts as one and an ASCII character as half.
 */
public class InputStringChecker {

    /**
     * Returns null when text fits in max; otherwise the longest beginning of text that fits.
     */
    public static String truncate(String text, double max) {
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 0.5 : 1.0;
            if (length > max) {
                return text.substring(0, i);
            }
        }
        return null;
    }
}
