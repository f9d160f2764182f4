/*
 * Builds a canonical 44-byte PCM WAV header from a WavInfo. packWavHeader allocates headerSize
 * bytes and fills fixed offsets through three little-endian helpers, which copy ASCII tags and
 * 32-bit and 16-bit values into the same shared array.
 */
package com.privetix.jallevo.media.waveditor;

import java.io.UnsupportedEncodingException;

public class WavHeaderPacker {
	
	/**
	 * Copies the encoded bytes of str into dst starting at byteOffset with no bounds check, so the
	 * caller must size dst; each four-letter tag used here yields four bytes.
	 */
	private static void String2ByteArray(String str, byte[] dst, int byteOffset)
	{
		try {
			byte[] Bytes = str.getBytes("UTF8");
			
			int Len = Bytes.length;
			for (int i=0; i < Len; i++) {
				dst[byteOffset + i] = Bytes[i];
			}
		} catch (UnsupportedEncodingException e) {
			System.err.println("catch UnsupportedEncodingException.");
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the least significant byte first, as RIFF requires: 0x12345678 at offset 4 puts 78 56
	 * 34 12 into indices 4 to 7.
	 */
	private static void int2ByteArray(int v, byte[] dst, int byteOffset)
	{
		dst[byteOffset + 3] = (byte)((v >> 24) & 0xFF);
		dst[byteOffset + 2] = (byte)((v >> 16) & 0xFF);
		dst[byteOffset + 1] = (byte)((v >> 8) & 0xFF);
		dst[byteOffset + 0] = (byte)((v >> 0) & 0xFF);
	}
	
	private static void short2ByteArray(short v, byte[] dst, int byteOffset)
	{
		dst[byteOffset + 1] = (byte)((v >> 8) & 0xFF);
		dst[byteOffset + 0] = (byte)((v >> 0) & 0xFF);
	}
	
	public static byte[] packWavHeader(WavInfo wavInfo)
	{
		if (wavInfo == null) {
			System.err.println("input wavInfo is null");
			return null;
		}
		
		byte[] headerBytes;
		// Any bytes beyond 44 are left zero, because every field below is written at its fixed
		// canonical offset.
		if (wavInfo.headerSize < 44) {
			System.err.println("wavInfo.headerSize is less than 44");
			return null;
		}
		
		headerBytes = new byte[wavInfo.headerSize];
		
		String2ByteArray(new String("RIFF"), headerBytes, 0);
		
		// RIFF chunk size: 'WAVE' + 'fmt ' subchunk + 'data' subchunk
		int fileSize = wavInfo.subchunk1Size + 8 + 4 + (wavInfo.audioSize + 8);
		// For subchunk1Size 16 and audioSize 1000 this gives 16+8+4+1008 = 1036, which is the
		// total file length of 1044 minus the 8 bytes of RIFF tag and size.
		int2ByteArray(fileSize, headerBytes, 4);
		
		String2ByteArray(new String("WAVE"), headerBytes, 8);
		
		String2ByteArray(new String("fmt "), headerBytes, 12);
		
		int2ByteArray(wavInfo.subchunk1Size, headerBytes, 16);
		
		short2ByteArray((short)1, headerBytes, 20); // PCM type has offset of 20, value is 1 indeed.
		
		short2ByteArray((short)wavInfo.channels, headerBytes, 22);
		
		int2ByteArray(wavInfo.sampleRate, headerBytes, 24);
		
		int2ByteArray(wavInfo.bytePerSec, headerBytes, 28);
		
		// This is the block align, in bytes per frame: 2 channels of 16 bits give 2*(16/8) = 4.
		// Integer division truncates, so 12-bit samples count as 1 byte.
		short2ByteArray((short)(wavInfo.channels * (wavInfo.bits / 8)), headerBytes, 32);
		
		short2ByteArray((short)wavInfo.bits, headerBytes, 34);
		
		String2ByteArray(new String("data"), headerBytes, 36);
		
		int2ByteArray(wavInfo.audioSize, headerBytes, 40);
		
		return headerBytes;
	}
}
