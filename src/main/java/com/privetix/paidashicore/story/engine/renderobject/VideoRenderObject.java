/*
 * Wraps a TimelineEditor video player as a clip render object. The constructor injects a player
 * through the Dagger component built with the scene's activity. It then attaches the player to the
 * scene, calls setHideAllView(true) and sets the source. Control calls forward to the player,
 * while a player listener turns completion, progress and status callbacks into MediaRenderObject
 * events. Progress is converted from a fraction into a head time and sent in one reused event. A
 * seek with a true flag makes the next progress callback be dropped.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.privetix.system.api.TimelineEditor;
import com.privetix.system.beans.player.impl.RotationVideoPlayer;
import com.privetix.apvideoplayer.VideoPlayer;
import com.privetix.system.core.player.PlayerEventListener;
import com.privetix.system.core.player.AudioRepository;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

public class VideoRenderObject extends MediaRenderObject {
    private String mSource;
    private FrameLayout mClipScene;

    @Inject
    TimelineEditor player;

    public VideoRenderObject(FrameLayout clipScene, String source) {
        // The scene's context is cast to Activity, so the FrameLayout must belong to an Activity.
        // Injection must finish before initPlayer, which uses player.
        DaggerVideoRenderObject_VideoRenderComponent.builder()
                .myModule(new MyModule((Activity) clipScene.getContext()))
                .build().inject(this);
        mClipScene = clipScene;
        mSource = source;
        initPlayer();
    }

    private void initPlayer() {
        player.attachToViewGroup(mClipScene);
        player.setHideAllView(true);
        player.setVideoSource(mSource);
        player.setPlayerEventListener(new PlayerEventListener() {

            @Override
            public void onCompletion() {
                // The completion event carries the full duration as its time.
                int time = (int) player.getDuration();
                dispatchEvent(new MediaRenderObject.Event(MediaRenderObject.Event.ON_COMPLETE, time));
            }

            @Override
            public void onProgress(float progress) {
                // After seek(position, true), exactly one progress callback is swallowed and the
                // flag is cleared; later callbacks are reported again.
                if (dispatchFlag) {
                    dispatchFlag = false;
                    return;
                }
                //当触摸事件的时候，不获取player的当前时间，直接使用当前指定的seek时间
                int headTime = (int) (progress * player.getDuration());
                mProgressEvent.setTime(headTime);
                Log.e("@@@@","VideoRenderObject   onProgress-------------"+headTime);
                dispatchEvent(mProgressEvent);

            }

            @Override
            public void onStatus(AudioRepository status) {
                switch (status) {
                    case PLAY:
                        // Play and pause events carry the player's head time; READY carries none,
                        // and other statuses are ignored.
                        dispatchEvent(new MediaRenderObject.Event(MediaRenderObject.Event.ON_PLAYING, player.getHeadTime()));
                        break;
                    case PAUSE:
                        dispatchEvent(new MediaRenderObject.Event(MediaRenderObject.Event.ON_PAUSE, player.getHeadTime()));

                        break;
                    case READY:
                        dispatchEvent(new MediaRenderObject.Event(MediaRenderObject.Event.ON_READY));
                        break;

                    default:
                        break;
                }
            }

        });
    }

    private boolean dispatchFlag;
    /**
     * Reused for each progress report, so a listener must read its time while handling the event.
     */
    private MediaRenderObject.Event mProgressEvent = new MediaRenderObject.Event(MediaRenderObject.Event.HEAD_TIME_UPDATE);


    /**
     * 判断视频是否可以旋转
     *
     * @return 当人只有视频可以旋转
     */
    public boolean canRotation() {
        if (player.canRotate()) {
            return true;
        }
        return false;
    }

    @Override
    public void changeRotation(int rotation) {
        player.setVideoRotation(rotation);
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getRealVideoHeight() {
        return player.getRealVideoHeight();
    }

    public int getRealVideoWidth() {
        return player.getRealVideoWidth();
    }

    @Override
    public int getRotation() {
        return player.getVideoRotation();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seek(int position) {
     Log.d("@@@@",position +"      ViedeoRenderObject seek "+mSource);
        // This seek leaves dispatchFlag as it is.
        player.seek(position);
    }

    public void setFullScreen(boolean fullScreen) {
        player.setFullScreen(fullScreen);

    }

    public void setScaleCenterOfParent(float scale,float rotation,float centerOfPlayerX, float centerOfPlayerY) {
            TimelineEditor player =(TimelineEditor)((Object)this.player);

            if(((RelativeLayout) player).getRotation() == 90.0f){

            }else if(((RelativeLayout) player).getRotation() == 180.0f){

            }else
            {

            }
    }


    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            for (int i = 0; i < mClipScene.getChildCount(); i++) {
                // The player is compared with the scene's children and cast to View, so the
                // injected player must be the View attached in initPlayer. Showing this clip hides
                // every other child.
                if (mClipScene.getChildAt(i).equals(player)) {
                    ((View) player).setVisibility(View.VISIBLE);
                } else {
                    mClipScene.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            ((View) player).setVisibility(View.INVISIBLE);
        }
        Log.d("####", mSource + "  设置可见性：   " + visible);
    }

    @Override
    public void setVolume(float leftVolum, float rightVolum) {
        player.setVolume(leftVolum, rightVolum);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void seek(int position, boolean dispatchFlag) {
        // The flag is stored before seeking, so it is in place for the progress callback that
        // follows.
        this.dispatchFlag = dispatchFlag;
        player.seek(position);
    }


    // dagger2
    @Component(modules = MyModule.class)
    public interface VideoRenderComponent {
        void inject(VideoRenderObject videoRenderObject);
    }

    @Module
    public class MyModule {
        private Activity mActivity;

        public MyModule(Activity activity) {
            mActivity = activity;
        }

        @Provides
        public TimelineEditor provideVideoPlayer() {
            TimelineEditor player;
            // Each call creates a new player for the stored activity, picking the class by
            // platform API level; either one gets setVersionPlayFlag(true).
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                player = new RotationVideoPlayer(mActivity);
            } else {
                player = new VideoPlayer(mActivity);
            }
            player.setVersionPlayFlag(true);
            return player;
        }
    }
}
