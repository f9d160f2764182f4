package com.privetix.jallevo.media.waveditor;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavHeaderParser {
	public static WavInfo parseWavHeader(byte[] headerBytes)
	{
		WavInfo wavInfo = new WavInfo();
		
		if (headerBytes == null) {
			System.err.println("input headerBytes is null");
			return null;
		}
		
		//TODO: add more field checking and also return pass or fail flag to know if really succeed.
		boolean bHeaderOK = false;
		try {
			// for now just get some basic info
			
			ByteBuffer bb;
			
			// get subChunk1Size, which determines all header size
			bb = ByteBuffer.wrap(headerBytes, 16, 4);
			bb.order(ByteOrder.LITTLE_ENDIAN); 
			wavInfo.subchunk1Size = bb.getInt();
			wavInfo.headerSize = wavInfo.subchunk1Size + 20 + 8; // suppose 'data' subChunkSize has 8 bytes len.
			
			if (headerBytes.length < wavInfo.headerSize) {
				System.err.println("the size of input headerBytes is less than headerSize in fact");
				return null;
			}
			
			bb = ByteBuffer.wrap(headerBytes, 22, 2);
			bb.order(ByteOrder.LITTLE_ENDIAN); 
			wavInfo.channels = bb.getShort();
			
			bb = ByteBuffer.wrap(headerBytes, 24, 4);
			bb.order(ByteOrder.LITTLE_ENDIAN); 
			wavInfo.sampleRate = bb.getInt();
			
			bb = ByteBuffer.wrap(headerBytes, 28, 4);
			bb.order(ByteOrder.LITTLE_ENDIAN); 
			wavInfo.bytePerSec = bb.getInt();
			
			bb = ByteBuffer.wrap(headerBytes, 32, 2);
			bb.order(ByteOrder.LITTLE_ENDIAN); 
			// calculate bit per sample
			wavInfo.bits = (bb.getShort()/wavInfo.channels) * 8;
			
			//TODO: add data type offset definition
			// get audioSize, which gives total data bytes
			bb = ByteBuffer.wrap(headerBytes, wavInfo.headerSize-4, 4);
			bb.order(ByteOrder.LITTLE_ENDIAN); 
			wavInfo.audioSize = bb.getInt();
			
			// calculate total duration of this wave
			double t = wavInfo.audioSize * 1E06 / wavInfo.bytePerSec;
			wavInfo.totalDuration = (int)t;
			
			
			System.out.println("channels = " + String.valueOf(wavInfo.channels));
			System.out.println("sampleRate = " + String.valueOf(wavInfo.sampleRate));
			System.out.println("bytePerSec = " + String.valueOf(wavInfo.bytePerSec));
			System.out.println("bits = " + String.valueOf(wavInfo.bits));
			System.out.println("audioSize = " + String.valueOf(wavInfo.audioSize));
			System.out.println("totalDuration = " + String.valueOf(wavInfo.totalDuration));
			System.out.println("headerSize = " + String.valueOf(wavInfo.headerSize));
			
			bHeaderOK = true;
		} catch (IndexOutOfBoundsException e) {
			System.out.println("catch IndexOutOfBoundsException due to illegal headerBytes");
		}
		
		if (bHeaderOK) {
			return wavInfo;
		} else {
			return null;
		}
		
	}
	
	public static byte[] readWavHeader(String wavFileName)
	{
		if (wavFileName == null || (wavFileName.isEmpty() == true)) {
			System.err.println("input wavFileName is invalid");
			return null;
		}
		
		FileInputStream finStream = null;
		int headerSize = 0;
		try {
			// just check the fmt chunk
			// read 20 bytes to locate 'fmt' chunk and 'data' chunk(20-bytes chunk head + headsize)
			boolean isWav = true;
			byte[] hdr20 = new byte[20];
			finStream = new FileInputStream(wavFileName);
			int bytesRead = finStream.read(hdr20);
			if (bytesRead != 20) {
				isWav = false;
			} else {
				// check first 8 bytes to see if there are RIFF and WAVE subchunk
				if (hdr20[0] != 'R' || hdr20[1] != 'I' || hdr20[2] != 'F' || hdr20[3] != 'F') {
					isWav = false;
				} else if (hdr20[8] != 'W' || hdr20[9] != 'A' || hdr20[10] != 'V' || hdr20[11] != 'E') {
					isWav = false;
				} else {
					ByteBuffer bb = ByteBuffer.wrap(hdr20, 16, 4);
					bb.order(ByteOrder.LITTLE_ENDIAN); 
					headerSize = bb.getInt();
				}
			}
			
			// also locate 'data' subchunk to return
			if (isWav == false) {
				return null;
			} else {
				long fileLength = finStream.getChannel().size();
				if (headerSize < 0 || (long) headerSize + 20 + 8 > fileLength) {
					System.err.println("header size in fmt chunk is invalid");
					return null;
				}
				// currently header size includes 'data' subchunk head of 8 bytes
				headerSize += 20 + 8;
			}
			
		} catch (Exception e) {
			System.err.println("catch exception when reading file error");
			e.printStackTrace();
			return null;
		} finally {
			if (finStream != null) {
				try {
					finStream.close();
				} catch (Exception e) {
				}
			}
		}
		
		byte[] wavHeaderBytes = new byte[headerSize];
		
		try {
			finStream = new FileInputStream(wavFileName);
			int bytesRead = finStream.read(wavHeaderBytes);
			if (bytesRead != headerSize) {
				wavHeaderBytes = null;
			}
			
		} catch (Exception e) {
			System.err.println("catch exception when reading file error");
			e.printStackTrace();
			return null;
		} finally {
			if (finStream != null) {
				try {
					finStream.close();
				} catch (Exception e) {
				}
			}
		}
		
		return wavHeaderBytes;
	}
}
