/*
 * Writes a new WAV file of the given duration and format whose audio bytes are all zero. It builds
 * a WavInfo, has WavHeaderPacker pack a header from it and writes that header, then writes
 * audioSize zero bytes in chunks of up to 8192. fill returns false if the header cannot be packed
 * or the file cannot be written.
 */
package com.privetix.jallevo.media.waveditor;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavFillerImpl_EmptyFile implements WavFiller {

	private String mOutputFile = null;
	/**
	 * Length in microseconds, since fill divides it by 1E06.
	 */
	private int mDuration = 0;
	private int mSampleRate;
	private int mChannels;
	private int mBits;
	
	public WavFillerImpl_EmptyFile(String outputFile, int duration, 
			int sampleRate, int channelCount, int bits) {
		mOutputFile = outputFile;
		mDuration = duration;
		mSampleRate = sampleRate;
		mChannels = channelCount;
		mBits = bits;
	}
	@Override
	public boolean fill() {
		
		int blockAlign = mChannels * mBits / 8;
		WavInfo wavInfo = new WavInfo();
		wavInfo.channels = mChannels;
		wavInfo.sampleRate = mSampleRate;
		wavInfo.bytePerSec = mSampleRate * blockAlign;
		wavInfo.bits = mBits;
		
		// update audio info
		int realAudioSize = (int) (mDuration / 1E06 * wavInfo.bytePerSec);
		// Rounds down to whole sample frames; e.g. 100 µs at 44100 Hz stereo 16-bit gives 17.64
		// bytes, truncated to 17 and then trimmed to 16.
		realAudioSize -= realAudioSize % blockAlign;
		wavInfo.audioSize = realAudioSize;
		wavInfo.totalDuration = mDuration;
		wavInfo.headerSize = 44;
		wavInfo.subchunk1Size = 16;

		// pack the header
		byte[] header = WavHeaderPacker.packWavHeader(wavInfo);
		if (header == null) {
			return false;
		}
		
		// verify parse again
		WavHeaderParser.parseWavHeader(header);
		
		// copy data
		FileOutputStream oFileStream = null;
		boolean retval = true;
		
		do {
			try {
				oFileStream = new FileOutputStream(mOutputFile);
				oFileStream.write(header, 0, header.length);
				int remains = wavInfo.audioSize;
				// Java zero-fills new arrays and nothing is ever stored into data, so every audio
				// byte written is 0.
				byte[] data = new byte[8192];
				
				while (remains > 0) {
					int writeSize = 0;

					if (remains > data.length) {
						writeSize = data.length;
					} else {
						writeSize = remains;
					}
					byte[] cachedData = null;
					if (writeSize == data.length) {
						cachedData = data;
					} else {
						cachedData = new byte[writeSize];
					}
					oFileStream.write(data, 0, writeSize);
					remains -= writeSize;
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				retval = false;break;
			} catch (IOException e) {
				e.printStackTrace();
				retval = false;break;
			} finally {
				try {
					// Any exception from close is ignored, including the one raised when the
					// stream was never opened.
					oFileStream.close();
				} catch (Exception e) {
				}
			}
		} while (false);

		return retval;
	}
}
