/*
 * Shows a still image as a clip driven by a simulated clock. Construction adds an ImageView for
 * the source URI to the scene. play posts a runnable that adds 500 to the current time and reposts
 * itself with a 500 delay. Each tick below the duration dispatches a reused HEAD_TIME_UPDATE
 * event; the first tick at or past the duration dispatches ON_COMPLETE with the duration and stops
 * reposting. pause and stop cancel the loop without resetting the time.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privetix.util.UiHandler;

public class PhotoRenderObject extends MediaRenderObject {
    private String mSource;
    private ImageView mImageView;
    private FrameLayout mClipScene;
    private UiHandler mHander;
    private int mCurrentTime;

    /**
     * Must be set before play: at the default 0, the first tick (500) already reaches it and
     * completes at once.
     */
    private int mDuration;


    public void setDuration(int duration) {
        mDuration = duration;
    }

    public PhotoRenderObject(FrameLayout clipScene, String source) {
        mClipScene = clipScene;
        mSource = source;
        init();
    }

    /**
     * One event object is reused for every progress report, so a listener must read its time
     * during dispatch, before the next tick overwrites it.
     */
    private MediaRenderObject.Event mProgressEvent = new MediaRenderObject.Event(MediaRenderObject.Event.HEAD_TIME_UPDATE);

    private void dispatchCurrentTime() {
        mProgressEvent.setTime(mCurrentTime);
        Log.e("@@@@","PhotoRenderObject   onProgress-------------"+mCurrentTime);
        dispatchEvent(mProgressEvent);
    }

    private void init(){
        mImageView = new ImageView(mClipScene.getContext());
        mImageView.setImageURI(Uri.parse(mSource));
        mClipScene.addView(mImageView);
        Log.d("####", "加载图片资源  " + mSource);
        mHander = new UiHandler();
    }

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            mCurrentTime += 500;
            // With duration 1200, the ticks report 500 and 1000; then 1500 reaches the duration
            // and ON_COMPLETE carries 1200, not 1500.
            if (mCurrentTime >= mDuration){
                dispatchEvent(new Event(Event.ON_COMPLETE,mDuration));
            }else{
                dispatchCurrentTime();
                mHander.postDelayed(mRunnable, 500);
            }
        }
    };

    @Override
    public int getCurrentPosition() {
        return mCurrentTime;
    }

    @Override
    public void changeRotation(int rotation) {

    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public void pause() {
        Log.d("####", "图片资源暂停播放");
        mHander.removeCallbacks(mRunnable);
    }

    @Override
    public void play() {
        Log.d("####", "图片资源开始播放了");
        // The first advance comes only after the delay, so the starting time is not reported when
        // play is called.
        mHander.postDelayed(mRunnable, 500);
    }

    @Override
    public void release() {
        // Cancels the loop before dropping the view; after this, mImageView is null, so setVisible
        // must not be called again.
        mHander.removeCallbacks(mRunnable);
        if(mImageView.getParent() != null){
            mClipScene.removeView(mImageView);
        }
        mImageView = null;
    }

    @Override
    public void seek(int position) {
        // Does not start or stop the loop, so a running loop continues counting from the new
        // position.
        mCurrentTime = position;
        dispatchCurrentTime();
    }

    @Override
    public void seek(int position,boolean fromTouch) {

    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // Showing this clip hides every other child of the scene, leaving only this image
            // visible.
            for (int i = 0; i < mClipScene.getChildCount(); i++) {
                if (mClipScene.getChildAt(i).equals(mImageView)) {
                    mImageView.setVisibility(View.VISIBLE);
                } else {
                    mClipScene.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            mImageView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setVolume(float leftVolum, float rightVolum) {

    }

    @Override
    public void stop() {
        Log.d("####", "图片资源结束播放");
        mHander.removeCallbacks(mRunnable);
    }

}
