package com.privetix.jallevo.media.waveditor;

/**
 * The format and size of a PCM WAV file, as its header gives them. totalDuration is in
 * microseconds.
 */
public class WavInfo {

	public int channels;
	public int sampleRate;
	public int bytePerSec;
	public int bits;
	public int subchunk1Size;
	public int headerSize;
	public int audioSize;
	public int totalDuration;
}
