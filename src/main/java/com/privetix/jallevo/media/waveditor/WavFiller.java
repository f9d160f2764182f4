package com.privetix.jallevo.media.waveditor;

/**
 * Writes a WAV file.
 */
public interface WavFiller {

	boolean fill();
}
