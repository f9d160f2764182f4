/*
 * Builds a new WAV file from a source WAV by replacing or averaging regions of it with audio from
 * other WAV files that have the same channel count, sample rate and bit depth. The required call
 * order is configure, which parses the source header, then one or more addSinkWavFile calls, which
 * validate each edit and keep it in a list ordered by target start, then perform. perform streams
 * the source to the destination once and splices each edit in at its byte offset. The output keeps
 * the source header and byte length. reset clears the configuration and the edit list so the
 * editor can be configured again.
 */
package com.privetix.jallevo.media.waveditor;

import com.privetix.jallevo.media.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class WavEditorImpl implements WavEditor {

	/** whether the editor has been configured */
	private boolean configured = false;
	
	/** the wave audio being edited */
	private String mSrcWavFile = null;
	
	/** the dest wave audio to be generated */
	private String mDestWavFile = null;
	
	/** a list of wave audio to be inserted into the src wave audio */
	private List<SinkFileInfo> mSinkFileInfoList = new ArrayList<SinkFileInfo>();
	
	/** the src wave audio info */
	private WavInfo mSrcAudioInfo;
	
	/**
	 * Pairs an edit with the parsed header of its sink file, so perform can turn timestamps into
	 * byte offsets without reading the header again.
	 */
	private class SinkFileInfo {
		public EditInfo editInfo;
		public WavInfo wavInfo;
		public SinkFileInfo(EditInfo editInfo, WavInfo wavInfo) {
			this.editInfo = editInfo;
			this.wavInfo = wavInfo;
		}
	};
	
	@Override
	public void reset() {
		this.configured = false;
		mSrcAudioInfo = null;
		// Only the configured flag, parsed source info and edits are cleared; the file names stay
		// until the next successful configure overwrites them.
		mSinkFileInfoList.clear();
	}

	@Override
	public boolean addSinkWavFile(EditInfo editInfo) {
		// configure must have succeeded first, because the checks below read mSrcAudioInfo. On
		// success the EditInfo is kept by reference, and verifyEditInfo may have shortened its
		// duration.
		boolean retval = false;
		
		do {
			if (editInfo == null) {
				System.err.println("input editInfo object is null.");
				break;
			}
			
			byte[] header = WavHeaderParser.readWavHeader(editInfo.getFileName());
			if (header == null) {
				System.err.println("can not read wav header from sink file: " + editInfo.getFileName());
				break;
			}
			WavInfo wavInfo = WavHeaderParser.parseWavHeader(header);
			if (wavInfo == null) {
				System.err.println("can not parse wav header from sink file: " + editInfo.getFileName());
				break;
			}
			
			// verify
			if (!verifyAudioInfo(mSrcAudioInfo, wavInfo)) {
				System.err.println("the audio info is dismatch with source audio info");
				break;
			}
			// verifyEditInfo also clamps the duration and checks for overlap with stored edits, so
			// it must run before this edit is inserted.
			if (!verifyEditInfo(editInfo, wavInfo)) {
				System.err.println("the edit info is invalid");
				break;
			}

			insertIntoList(new SinkFileInfo(editInfo, wavInfo));
			
			System.out.println("add sink file info successfully");
			
			retval = true;
		} while (false);
		
		return retval;
	}

	@Override
	public boolean configure(String sourceWavFile, String destWavFile) {
		boolean retval = true;

		do {
			// check the input parameters
			if (sourceWavFile == null || !sourceWavFile.contains(".wav")) {
				System.err.println("input sourceWavFile(" + sourceWavFile + ") is invalid");
				retval = false;
				break;
			}
			
			if (destWavFile == null || !destWavFile.contains(".wav")) {
				System.err.println("input destWavFile(" + destWavFile + ") is invalid");
				retval = false;
				break;
			}
			
			// A second call is rejected until reset clears the flag.
			if (configured) {
				System.err.println("already configured");
				retval = false;
				break;
			}
			
			byte[] header = WavHeaderParser.readWavHeader(sourceWavFile);
			if (header == null) {
				System.err.println("can not read wav header from file: " + sourceWavFile);
				retval = false;
				break;
			}
			// The parsed source header supplies the headerSize, audioSize and totalDuration used
			// by verifyEditInfo and perform.
			mSrcAudioInfo = WavHeaderParser.parseWavHeader(header);
			if (mSrcAudioInfo == null) {
				System.err.println("can not parse wav header from source file: " + sourceWavFile);
				retval = false;
				break;
			}
			
			mSrcWavFile = new String(sourceWavFile);
			mDestWavFile = new String(destWavFile);
			this.configured = true;
			
			System.out.println("configure successfully.");
		} while (false);

		return retval;
	}

	@Override
	public boolean perform() {
		boolean retval = true;
		
		do {
			if (!this.configured) {
				System.err.println("have not configured");
				retval = false;
				break;
			}
			
			if (mSinkFileInfoList.isEmpty()) {
				System.err.println("have not added any sink wav file");
				retval = false;
				break;
			}
			
			// prepare the streams
			FileInputStream srcWavIStream = null;
			FileOutputStream destWavOStream = null;
			
			try {
				srcWavIStream = new FileInputStream(mSrcWavFile);
				destWavOStream = new FileOutputStream(mDestWavFile);
			} catch (Exception e) {
				System.err.println("catch exception when opening file");
				e.printStackTrace();
				// If the destination could not be created, the source opened just before it is
				// closed here; closeQuietly ignores null when the source itself failed to open.
				Utils.closeQuietly(srcWavIStream);
				retval = false;
				break;
			}
			
			// do the real edit
			int posSrc = 0;
			// posSrc is the byte offset reached in both source and destination, which advance in
			// step; it starts at 0 so the first copy also carries the source header into the
			// output. The forward-only streams rely on the list being in ascending target order.
			for (SinkFileInfo sinkFileInfo : mSinkFileInfoList) {
				int localBeginTS = sinkFileInfo.editInfo.getLocalBeginTS();
				int targetBeginTS = sinkFileInfo.editInfo.getTargetBeginTS();
				// The offsets below convert microseconds with the sink's byte rate and round down
				// to whole sample frames; that rate also serves for the source, because
				// addSinkWavFile required an equal format. E.g. 44100 Hz stereo 16-bit gives
				// 176400 bytes/s and blockAlign 4, so a 1,000,000 µs edit covers 176400 bytes, and
				// a 500,000 µs local begin with a 44-byte header starts at byte 88244.
				int editDuration = sinkFileInfo.editInfo.getEditDuration();

				/** number of bytes consumed in one second */
				int bytesPerSecond = sinkFileInfo.wavInfo.bytePerSec;
				
				/** header size in bytes */
				int headerSize = sinkFileInfo.wavInfo.headerSize;
				
				/** bytes of a block */
				int blockAlign = sinkFileInfo.wavInfo.channels * sinkFileInfo.wavInfo.bits / 8;
				
				/** the byte count of the inner edit */
				int cntSink = (int) (editDuration / 1E06F * bytesPerSecond) / blockAlign * blockAlign;
				
				/** begin byte position of the inner edit */
				int posBegin_sink = (int) (localBeginTS / 1E06F * bytesPerSecond) / blockAlign * blockAlign + headerSize;
				
				/** end byte position of the inner edit */
				int posEnd_sink = posBegin_sink + cntSink;
				
				/** begin byte position of the outer edit */
				int posBegin_source = (int) (targetBeginTS / 1E06F * bytesPerSecond) / blockAlign * blockAlign + mSrcAudioInfo.headerSize;
				
				/** end byte position of the outer edit */
				int posEnd_source = posBegin_source + cntSink;
				
				System.out.println("posBegin_sink = " + String.valueOf(posBegin_sink));
				System.out.println("posEnd_sink = " + String.valueOf(posEnd_sink));
				System.out.println("posBegin_source = " + String.valueOf(posBegin_source));
				System.out.println("posEnd_source = " + String.valueOf(posEnd_source));
				
				// copy the region between previous pos and begin pos
				if (posSrc < posBegin_source) {
					// On the first edit this also copies the source header, because
					// posBegin_source includes the source header size.
					if (!copyData(srcWavIStream, destWavOStream,
							posBegin_source - posSrc)) {
						retval = false;
						// This break leaves only the for loop; the streams are closed and the
						// destination deleted further down.
						break;
					}
				}
				
				FileInputStream sinkWavIStream = null;
				// open the current sink wav file and replace the specified region
				try {
					sinkWavIStream = new FileInputStream(sinkFileInfo.editInfo.getFileName());
					// Positions the sink at the first byte of the clip, past the sink's own
					// header.
					sinkWavIStream.skip(posBegin_sink);
				} catch (Exception e) {
					System.err.println("catch exception when opening file: " + sinkFileInfo.editInfo.getFileName());
					e.printStackTrace();
					retval = false;
					break;
				} 
				
				if (sinkFileInfo.editInfo.getOperation() == EditInfo.OVERLAY) {
					if (!copyData(sinkWavIStream, destWavOStream, posEnd_sink - posBegin_sink)) {
						retval = false;
					}
					try {
						// Moves the source past the replaced bytes so it stays level with the
						// destination at posEnd_source.
						srcWavIStream.skip(posEnd_sink - posBegin_sink);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Reading srcWavIStream inside mixData advances the source by the same count,
					// so no separate skip is needed.
					if (!mixData(srcWavIStream, sinkWavIStream, destWavOStream,
							posEnd_sink - posBegin_sink)) {
						retval = false;
					}
				}

				try {
					sinkWavIStream.close();
				} catch (Exception e) {
					System.err.println("catch exception when closing file: " + sinkFileInfo.editInfo.getFileName());
					e.printStackTrace();
				}
				
				// The sink is closed before leaving on failure, and then the outer cleanup runs.
				if (!retval) {
					break;
				}
				// Both streams now stand at the end of the edited region.
				posSrc = posEnd_source;
			}
			
			if (retval) {
				// copy the rest region if needed
				if (posSrc < (mSrcAudioInfo.audioSize + mSrcAudioInfo.headerSize)) {
					// Copies up to the end of the source audio given by its header, so the output
					// length equals the source headerSize plus audioSize.
					retval = copyData(srcWavIStream, destWavOStream,
							(mSrcAudioInfo.audioSize + mSrcAudioInfo.headerSize) - posSrc);
				}
			}
			
			try {
				srcWavIStream.close();
				destWavOStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// remove the dest file if failed
			if (!retval) {
				deleteFile(mDestWavFile);
			}
		} while (false);

		return retval;
	}
	
	/**
	 * Moves exactly size bytes in chunks of at most 8192 and never asks for more than remains, so
	 * the input does not advance past the region; returns false if the input ends early or an
	 * IOException occurs.
	 */
	private boolean copyData(InputStream in, OutputStream out, int size) {
		boolean retval = true;

		/**one block size as 8K */
		byte[] data = new byte[8192];
		
		while (size > 0) {
			try {
				if (size > data.length) {
					int actualLength = in.read(data);
					if (actualLength < 0) {
						retval = false;
						break;
					}
					out.write(data, 0, actualLength);
					size -= actualLength;
				}
				else {
					int actualLength = in.read(data, 0, size);
					if (actualLength < 0) {
						retval = false;
						break;
					}
					out.write(data, 0, actualLength);
					size -= actualLength;
				}
			} catch (IOException e) {
				e.printStackTrace();
				retval = false;
				break;
			}
		}

		return retval;
	}
	
	/**
	 * 实现了混音效果
	 * 
	 * @param in1 src
	 * @param in2 sink
	 * @param size amount data to be written to out
	 */
	private boolean mixData(InputStream in1, InputStream in2, OutputStream out, int size) {
		// Each read from both inputs must return the full chunk; a short read from either one
		// fails the whole mix.
		boolean retval = true;
		
		/**one block size as 8K */
		byte[] data1 = new byte[8192];
		byte[] data2 = new byte[8192];
		
		while (size > 0) {
			int length = 0;
			try {
				if (size > data1.length) {
					length = data1.length;
				} else {
					length = size;
				}
				int readSize1 = in1.read(data1, 0, length);
				int readSize2 = in2.read(data2, 0, length);
				if (readSize1 != length || readSize2 != length) {
					System.err.println("readSize1: " + String.valueOf(readSize1) + " is different with readSize2: " + String.valueOf(readSize2));
					retval = false;
					break;
				}
				
				// blend the two data at the specified ratio
				if (mSrcAudioInfo.bits == 16) {
					// 16-bit samples are little-endian and signed; each pair is scaled to -1..1,
					// averaged and scaled back by 32767. E.g. two samples of 16384 give 0.5 + 0.5
					// = 1.0, halved to 0.5, stored as 16383.
					for (int k = 0; k < length; k += 2) {
						float bValue = ((data1[k + 1] << 8) + (data1[k + 0] & 0x00ff)) / (float) 32768
								+ ((data2[k + 1] << 8) + (data2[k + 0] & 0x00ff)) / (float) 32768;
						// Halving maps the sum of two values in -1..1 back into that range.
						bValue *= 0.5;// mix ratio
						if (bValue > 1.0) {
							bValue = 1.0f;
						}
						if (bValue < -1.0) {
							bValue = -1.0f;
						}
						int sValue = (short) (bValue * 32767);

						// The mixed sample is written back into data1 in little-endian order, and
						// data1 then serves as the output buffer.
						data1[k + 1] = (byte) ((sValue >>> 8) & 0x00ff);
						data1[k + 0] = (byte) (sValue & 0x00ff);
					}
				} else {
					// 8-bit samples are unsigned with 128 as zero; e.g. 200 and 100 become 72/128
					// and -28/128, average 22/128, which times 127 truncates to 21 and is stored
					// as 149.
					for (int w = 0; w < length; w += 1) {
						float bValue = (((data1[w] & 0xff) - 128) / (float) 128)
								+ (((data2[w] & 0xff) - 128) / (float) 128);
						bValue *= 0.5;
						if (bValue > 1.0) {
							bValue = 1.0f;
						}
						if (bValue < -1.0) {
							bValue = -1.0f;
						}
						int sValue = (int) (bValue * 127);
						data1[w] = (byte) (sValue + 128);
					}
				}

				out.write(data1, 0, length);
				size -= length;
			} catch (IOException e) {
				e.printStackTrace();
				retval = false;
				break;
			}
		}

		return retval;
		
	}
	
	/**
	 * Returns true when the path named an existing regular file on which delete was called.
	 */
	private boolean deleteFile(String filename) {
		boolean retval = false;
		File file = new File(filename);
		if (file.isFile() && file.exists()) {
			file.delete();
			retval = true;
		}
		return retval;
	}
	
	/**
	 * Checks an edit against both files and against the edits already added. When the edit runs
	 * past the end of the sink or the source, its duration is shortened. E.g. a 3,000,000 µs sink
	 * with local begin 2,000,000 and duration 2,000,000 is clamped to 1,000,000.
	 */
	private boolean verifyEditInfo(EditInfo editInfo, WavInfo sinkWavInfo) {
		boolean retval = true;
		
		do {
			int localBeginTS = editInfo.getLocalBeginTS();
			int targetBeginTS = editInfo.getTargetBeginTS();
			int editDuration = editInfo.getEditDuration();
			
			// check the basic params
			if (localBeginTS < 0 || targetBeginTS < 0) {
				System.err.println("localBeginTS(" + String.valueOf(localBeginTS)
						+ ") or targetBeginTS(" + String.valueOf(targetBeginTS)
						+ ") is invalid");
				retval = false;
				break;
			}
			if (editDuration <= 0) {
				System.err.println("editDuration(" + String.valueOf(editDuration) + ") is invalid");
				retval = false;
				break;
			}
			
			// check the basic params with the inputData
			if (sinkWavInfo.totalDuration <= localBeginTS) {
				System.err.println("the edit duration(beginTS:" + String.valueOf(localBeginTS)
						+ ",EditDuration:" + String.valueOf(editDuration)
						+ ") exceed total duration( " + String.valueOf(sinkWavInfo.totalDuration)
						+ " ) of the sink wav(" + editInfo.getFileName() + ")");
				retval = false;
				break;
			} else if (sinkWavInfo.totalDuration <= localBeginTS + editDuration) {
				// recheck the edit duration
				editDuration = sinkWavInfo.totalDuration - localBeginTS;
			}
			
			// A duration already clamped to the sink is clamped again to what remains of the
			// source after targetBeginTS.
			if (mSrcAudioInfo.totalDuration <= targetBeginTS) {
				System.err.println("the edit duration(beginTS:" + String.valueOf(targetBeginTS)
						+ " ,Duration:" + String.valueOf(editDuration)
						+ ") exceed total duration( " + String.valueOf(mSrcAudioInfo.totalDuration)
						+ " ) of the source wav(" + mSrcWavFile + ")");
				retval = false;
				break;
			} else if (mSrcAudioInfo.totalDuration <= targetBeginTS + editDuration) {
				// recheck edit duration
				editDuration = mSrcAudioInfo.totalDuration - targetBeginTS;
			}
			
			// reject a target region that overlaps an already added edit
			int targetEndTS = targetBeginTS + editDuration;
			// Regions are half-open, so an edit that ends exactly where another begins is
			// accepted; e.g. [0,1000000) and [1000000,2000000) do not overlap.
			for (SinkFileInfo sinkFileInfo : this.mSinkFileInfoList) {
				int itBeginTS = sinkFileInfo.editInfo.getTargetBeginTS();
				int itEndTS = itBeginTS + sinkFileInfo.editInfo.getEditDuration();
				if ((targetBeginTS < itEndTS)
						&& (targetEndTS > itBeginTS)) {
					System.err.println("the edit region["
							+ String.valueOf(targetBeginTS) + ","
							+ String.valueOf(targetEndTS) + "] of File("
							+ editInfo.getFileName() + ") is overlapped with ["
							+ String.valueOf(itBeginTS) + ","
							+ String.valueOf(itEndTS) + "] of File("
							+ sinkFileInfo.editInfo.getFileName() + ")");
					retval = false;
					break;
				}
			}
			if (!retval) {
				break;
			}
			
			// recheck the edit duration
			if (editInfo.getEditDuration() != editDuration) {
				// The clamped value is stored into the caller's EditInfo only after every check
				// passes, so a rejected edit is left unchanged.
				editInfo.setEditDuration(editDuration);
			}
		} while (false);
		
		return retval;
	}
	
	/**
	 * Only channel count, sample rate and bit depth must match; header sizes may differ, and
	 * perform uses each file's own headerSize.
	 */
	private boolean verifyAudioInfo(WavInfo src, WavInfo cmpWavInfo) {
		if ((src.channels == cmpWavInfo.channels)
				&& (src.sampleRate == cmpWavInfo.sampleRate)
				&& (src.bits == cmpWavInfo.bits)) {
			return true;
		} else {
			System.out.println("audio info is not same.");
			return false;
		}
		
	}

	/**
	 * Inserts before the first entry with a strictly later target start, or appends, so the list
	 * stays in ascending target order as perform requires.
	 */
	private void insertIntoList(SinkFileInfo sinkFileInfo) {
		// sort by edit begin timestamp in ascending order
		boolean found = false;
		for (SinkFileInfo sinkFileInfoInList : mSinkFileInfoList) {
			if (sinkFileInfoInList.editInfo.getTargetBeginTS() > sinkFileInfo.editInfo.getTargetBeginTS()) {
				found = true;
				int pos = mSinkFileInfoList.indexOf(sinkFileInfoInList);
				mSinkFileInfoList.add(pos, sinkFileInfo);
				break;
			}
		}
		
		if (!found) {
			mSinkFileInfoList.add(sinkFileInfo);
		}
	}

}
