package com.privetix.jallevo.media.waveditor;

/**
 * Lays other WAV files into a source WAV file: configure the source and the result, add the files
 * with where they go, then perform.
 */
public interface WavEditor {

	void reset();

	boolean configure(String sourceWavFile, String destWavFile);

	boolean addSinkWavFile(EditInfo editInfo);

	boolean perform();
}
