/*
 * Base for addon render objects that are shown over a time window given by a begin time and a
 * length. play() only sets the playing flag, and each later onTime() call then keeps the object
 * visible while the time is inside the window. Once the time leaves the window, onTime() calls
 * stop(), which clears the flag and hides the object. Subclasses supply setVisible() and the other
 * visibility members.
 */
package com.privetix.paidashicore.story.engine.renderobject.addon.base;

public abstract class AbsAddonRenderObject implements IAddonRenderObject {
	protected float mBeginTime;
	protected float mLength;
	protected float mCurrentTime;
	protected boolean isPlaying;

	@Override
	public float getBeginTime() {
		return mBeginTime;
	}

	@Override
	public float getLength() {
		return mLength;
	}

	@Override
	public boolean isInPlayTime(float ratio) {
		// Multiplying by 100 and then dividing by 100 leaves ratio unchanged. The window starts
		// 0.01 early and its end is exclusive: with begin 2 and length 3, 1.995 counts as in play
		// and 5 does not.
		float nowLength = ratio * 100 / 100;
		return nowLength >= mBeginTime - 0.01f
				&& nowLength < mBeginTime + mLength;
	}

	@Override
	public boolean isPlaying() {
		return isPlaying;
	}

	@Override
	public void onTime(float nowClipPercent) {
		// The time is recorded even when not playing. Once stop() runs, later calls only update
		// mCurrentTime until play() is called again.
		mCurrentTime = nowClipPercent;
		if (isPlaying) {
			if (isInPlayTime(nowClipPercent)) {
				setVisible(true);
			} else {
				stop();
			}
		}
	}

	@Override
	public void play() {
		isPlaying = true;
	}

	@Override
	public void setBeginTime(float beginTime) {
		mBeginTime = beginTime;
	}

	@Override
	public void setLength(float length) {
		mLength = length;
	}

	@Override
	public void stop() {
		isPlaying = false;
		setVisible(false);
	}
}
