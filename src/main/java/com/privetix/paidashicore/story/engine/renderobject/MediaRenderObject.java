/*
 * Defines the playback contract shared by the photo and video render objects (play, pause, stop,
 * seek, visibility, volume, rotation and release) on top of an event dispatcher, together with the
 * Event type they send. Listeners receive progress as HEAD_TIME_UPDATE events whose time sits in
 * mTime, end of playback as ON_COMPLETE, and status changes as ON_PLAYING, ON_PAUSE and ON_READY.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.framework.mvc.core.BaseEvent;
import com.privetix.common.core.event.EventDispatcher;

/**
 * 视频片段抽象类
 *
 */
public abstract class MediaRenderObject extends EventDispatcher {
    public abstract void pause();

    public abstract void play();

    public abstract void release();

    public abstract void seek(int position);

    /**
     * The extra flag lets an implementation drop the next progress event; VideoRenderObject uses
     * it that way.
     */
    public abstract void seek(int position,boolean dispatchFlag);

    public abstract void setVisible(boolean visible);

    public abstract void setVolume(float left, float right);

    public abstract void stop();

    public abstract int getCurrentPosition();

    public abstract void changeRotation(int rotation);

    public abstract int getRotation();

    /** Event类型--视片段对象的事件 */
    public static class Event extends BaseEvent {

        /**
         * 片头时间变化了
         */
        public final static String HEAD_TIME_CHANGE = "MediaRenderObject_headTimeChange";
        /**
         * 播放状态变化了
         */
        public final static String STATUS_CHANGE = "MediaRenderObject_status_changed";

        /**
         * 加载完成
         */
        public final static String LOADED_EVENT = "MediaRenderObject_LoadedEvent";

        /**
         * 加载错误
         */
        public final static String ERROR_EVENT = "MediaRenderObject_ErrorEvent";

        /**
         * 画布状态变化
         */
        public final static String CANVAS_CHANGE = "MediaRenderObject_CanvasChanged";

        /**
         * The short type codes here and below are the ones the render objects in this package
         * actually dispatch; they are distinct from the longer named types above.
         */
        public final static String ON_PAUSE = "4";


        public final static String ON_PLAYING = "3";
        /**
         * 视点完成
         */
        public final static String COMPLETE = "MediaRenderObject_complete";

        /**
         * Time payload, set only by the int constructor or setTime; otherwise it stays 0.
         */
        public int mTime;

        public final static String HEAD_TIME_UPDATE = "1";

        public final static String ON_READY = "2";

        public final static String ON_COMPLETE = "5";

        /**
         * Delegates to the Object-target constructor, because null cannot match the int overload,
         * so mTime starts at 0.
         */
        public Event(String type) {
            this(type, null);
        }

        public int getTime (){
            return mTime;
        }

        public void setTime(int time) {
            mTime = time;
        }

        /**
         * Used for status and completion events, where the time is the player's head time or the
         * duration.
         */
        public Event(String type, int time) {
            super(type);
            mTime = time;
        }

        /**
         *
         * @param type
         * @param target 通常是时间片段的headTime
         */
        public Event(String type, Object target) {
            super(type, target);
        }

    }


}
