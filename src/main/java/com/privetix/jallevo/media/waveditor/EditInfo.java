/*
 * A mutable description of one edit for WavEditorImpl: the WAV file that supplies audio, where in
 * it the clip starts, where in the source it lands, how long it lasts, and whether it replaces or
 * mixes with the source audio. WavEditorImpl reads the timestamps and duration as microseconds and
 * may shorten the duration to fit both files.
 */
package com.privetix.jallevo.media.waveditor;

public class EditInfo {
	/**
	 * Replaces the source region with the sink bytes; WavEditorImpl mixes for any operation value
	 * other than this one.
	 */
	public static final int OVERLAY = 1;
	public static final int MIXTURE = 2;
	
	private String mFileName = null;
	private int mLocalBeginTS = 0;
	private int mTargetBeginTS = 0;
	private int mEditDuration = 0;
	private int mOperation = OVERLAY;

	public EditInfo(String filename, int localBeginTs, int targetBeginTs,
			int editDuration, int operation) {
		this.mFileName = filename;
		this.mLocalBeginTS = localBeginTs;
		this.mTargetBeginTS = targetBeginTs;
		this.mEditDuration = editDuration;
		this.mOperation = operation;
	}
	
	/**
	 * Takes the clip from the start of the sink file and places it at the start of the source as a
	 * replacement.
	 */
	public EditInfo(String filename, int duration) {
		this.mFileName = filename;
		this.mLocalBeginTS = 0;
		this.mTargetBeginTS = 0;
		this.mEditDuration = duration;
		this.mOperation = OVERLAY;
	}

	public int getEditDuration() {
		return mEditDuration;
	}

	public String getFileName() {
		return mFileName;
	}

	public int getLocalBeginTS() {
		return mLocalBeginTS;
	}

	public int getOperation() {
		return mOperation;
	}

	public int getTargetBeginTS() {
		return mTargetBeginTS;
	}

	public void setEditDuration(int mEditDuration) {
		this.mEditDuration = mEditDuration;
	}

	public void setFileName(String filename) {
		this.mFileName = filename;
	}

	public void setLocalBeginTS(int mLocalBeginTS) {
		this.mLocalBeginTS = mLocalBeginTS;
	}

	public void setOperation(int operation) {
		this.mOperation = operation;
	}

	public void setTargetBeginTS(int targetBeginTS) {
		this.mTargetBeginTS = targetBeginTS;
	}

}
