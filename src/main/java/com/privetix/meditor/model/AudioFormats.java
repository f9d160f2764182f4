/*
 * Groups integer codes for audio sample formats, nested in SampleFormat so callers write them as
 * AudioFormats.SampleFormat constants.
 */
package com.privetix.meditor.model;

public class AudioFormats {
	
	public static class SampleFormat{
		/**
		 * -1 marks an unknown format; the known codes run from 0 to 9 with no gaps.
		 */
		public static final int AUDIO_SAMPLE_FMT_UNKNOWN = -1;
		public static final int AUDIO_SAMPLE_FMT_U8  = 0; 
		public static final int AUDIO_SAMPLE_FMT_S16 = 1;
		public static final int AUDIO_SAMPLE_FMT_S32  = 2; 
		public static final int AUDIO_SAMPLE_FMT_FLT = 3;
		public static final int AUDIO_SAMPLE_FMT_DBL = 4;
		public static final int AUDIO_SAMPLE_FMT_U8P = 5;
		public static final int AUDIO_SAMPLE_FMT_S16P = 6;
		public static final int AUDIO_SAMPLE_FMT_S32P = 7;
		public static final int AUDIO_SAMPLE_FMT_FLTP = 8;
		public static final int AUDIO_SAMPLE_FMT_DBLP = 9;
	}
}
