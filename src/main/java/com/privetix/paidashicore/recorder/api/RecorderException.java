/*
 * Checked exception tree for recorder failures, grouped by cause: lifecycle state, zoom, audio
 * source, video source, encoder, flash, effect, files and camera. Each group has a catchable base
 * class and final leaf types. Groups about a rejected setting also carry that int value, so a
 * handler can report which value failed. The root's constructors are private, so only the nested
 * types extend it directly. AbstractCamera builds CameraOpenException values and passes them to
 * abortWithError, and RecorderListener.onError receives instances as values.
 */
package com.privetix.paidashicore.recorder.api;

public class RecorderException extends Exception {
    /**
     * Fixed serial id, so serialized instances stay readable as long as this value is unchanged;
     * each nested type keeps its own id.
     */
    private static final long serialVersionUID = -4258079439589025372L;

    /**
     * Private, yet the nested static subclasses can still call it because Java lets nested types
     * use the enclosing class's private members; code outside this class cannot extend the root
     * directly.
     */
    private RecorderException() {
        super();
    }

    /**
     * Message-only form, reached through super(detailMessage) from every group.
     */
    private RecorderException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Keeps the cause, so an underlying failure such as one thrown by Camera.open stays in the
     * stack trace.
     */
    private RecorderException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /** 录制中状态不能修改 */
    public static class StateException extends RecorderException {
        /**
         * Group base for lifecycle-state violations; catching it covers both StartStateException
         * and ReleaseStateException.
         */
        private static final long serialVersionUID = -7712213430861173454L;

        /**
         * Public, unlike the root's constructors, so callers may create this group directly or
         * subclass it.
         */
        public StateException() {
            super();
        }

        public StateException(String detailMessage) {
            super(detailMessage);
        }

        public StateException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        /** 录制中状态不能开始录制 */
        public final static class StartStateException extends StateException {
            /**
             * Leaf for a start request made in a state where recording cannot begin; it is final,
             * so it has no further subtypes.
             */
            private static final long serialVersionUID = -3707645098163404717L;

            public StartStateException() {
                super();
            }

            public StartStateException(String detailMessage) {
                super(detailMessage);
            }

            public StartStateException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }

        /** 释放状态不能释放 */
        public final static class ReleaseStateException extends StateException {
            /**
             * Leaf for a release request made in a state that does not allow one.
             */
            private static final long serialVersionUID = -8081749642405453886L;

            public ReleaseStateException() {
                super();
            }

            public ReleaseStateException(String detailMessage) {
                super(detailMessage);
            }

            public ReleaseStateException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }
    }

    /** 缩放等级不正确 */
    public static class ZoomException extends RecorderException {
        private static final long serialVersionUID = -6752162907496251498L;
        /**
         * The zoom value that was rejected or failed to apply. Each constructor sets it once and
         * getZoom reads it back; nothing checks its range, so any int, negatives included, is
         * stored as given.
         */
        private int zoom;

        /**
         * Each constructor passes the message and cause up first and only then records the value,
         * because Java requires the super call before any field can be assigned.
         */
        public ZoomException(int zoom) {
            super();
            this.zoom = zoom;
        }

        /**
         * Returns the stored zoom unchanged, for example to show which level failed.
         */
        public int getZoom() {
            return zoom;
        }

        public ZoomException(int zoom, String detailMessage) {
            super(detailMessage);
            this.zoom = zoom;
        }

        public ZoomException(int zoom, String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
            this.zoom = zoom;
        }

        /** 设置zoom失败 */
        public final static class ZoomSetException extends ZoomException {
            /**
             * Leaf for a failure while applying a zoom level; a catch of ZoomException also
             * catches it.
             */
            private static final long serialVersionUID = 8245033481761962250L;

            public ZoomSetException(int zoom) {
                super(zoom);
            }

            public ZoomSetException(int zoom, String detailMessage) {
                super(zoom, detailMessage);
            }

            public ZoomSetException(int zoom, String detailMessage, Throwable throwable) {
                super(zoom, detailMessage, throwable);
            }
        }
    }

    /** 声音源不正确 */
    public static class AudioSourceException extends RecorderException {
        private static final long serialVersionUID = -1068786742973211116L;
        /**
         * The audio source code behind the failure, kept as given; RecorderConstants uses 0 for
         * none and single bits for microphone and speaker.
         */
        private int audioSource;

        public AudioSourceException(int audioSource) {
            super();
            this.audioSource = audioSource;
        }

        /**
         * Lets a handler tell which audio source was refused.
         */
        public int getAudioSource() {
            return audioSource;
        }

        public AudioSourceException(int audioSource, String detailMessage) {
            super(detailMessage);
            this.audioSource = audioSource;
        }

        public AudioSourceException(int audioSource, String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
            this.audioSource = audioSource;
        }

        /** 设置音频源失败 */
        public final static class AudioSourceSetException extends AudioSourceException {
            /**
             * Leaf for a failure while applying an audio source; a catch of AudioSourceException
             * also catches it.
             */
            private static final long serialVersionUID = 7135534174043477897L;

            public AudioSourceSetException(int audioSource) {
                super(audioSource);
            }

            public AudioSourceSetException(int audioSource, String detailMessage) {
                super(audioSource, detailMessage);
            }

            public AudioSourceSetException(int audioSource, String detailMessage, Throwable throwable) {
                super(audioSource, detailMessage, throwable);
            }
        }
    }

    /** 画面源不正确 */
    public static class VideoSourceException extends RecorderException {
        private static final long serialVersionUID = 8837702773586680504L;
        /**
         * The video source code involved, kept as a raw int, so values outside the
         * RecorderConstants set still reach the report.
         */
        private int videoSource;

        public VideoSourceException(int videoSource) {
            super();
            this.videoSource = videoSource;
        }

        /**
         * Returns the video source code given at construction.
         */
        public int getVideoSource() {
            return videoSource;
        }

        public VideoSourceException(int videoSource, String detailMessage) {
            super(detailMessage);
            this.videoSource = videoSource;
        }

        public VideoSourceException(int videoSource, String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
            this.videoSource = videoSource;
        }

        /** 设置画面源失败 */
        public final static class VideoSourceSetException extends VideoSourceException {
            /**
             * Leaf for a failure while switching the video source.
             */
            private static final long serialVersionUID = 5963867898593235511L;

            public VideoSourceSetException(int videoSource) {
                super(videoSource);
            }

            public VideoSourceSetException(int videoSource, String detailMessage) {
                super(videoSource, detailMessage);
            }

            public VideoSourceSetException(int videoSource, String detailMessage, Throwable throwable) {
                super(videoSource, detailMessage, throwable);
            }
        }
    }

    /** 编码配置不正确 */
    public static class VideoEncoderException extends RecorderException {
        private static final long serialVersionUID = 1871435231703642776L;
        /**
         * The encoder code involved; RecorderConstants defines 1 for custom and 2 for system
         * encoding.
         */
        private int videoEncoder;

        public VideoEncoderException(int videoEncoder) {
            super();
            this.videoEncoder = videoEncoder;
        }

        /**
         * Returns the encoder code given at construction.
         */
        public int getVideoEncoder() {
            return videoEncoder;
        }

        public VideoEncoderException(int videoEncoder, String detailMessage) {
            super(detailMessage);
            this.videoEncoder = videoEncoder;
        }

        public VideoEncoderException(int videoEncoder, String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
            this.videoEncoder = videoEncoder;
        }

        /** 设置编码信息失败 */
        public final static class VideoEncoderSetException extends VideoEncoderException {
            /**
             * Leaf for a failure while applying encoder settings; a catch of VideoEncoderException
             * also catches it.
             */
            private static final long serialVersionUID = -1769527387693351940L;

            public VideoEncoderSetException(int videoEncoder) {
                super(videoEncoder);
            }

            public VideoEncoderSetException(int videoEncoder, String detailMessage) {
                super(videoEncoder, detailMessage);
            }

            public VideoEncoderSetException(int videoEncoder, String detailMessage, Throwable throwable) {
                super(videoEncoder, detailMessage, throwable);
            }
        }
    }

    /** 闪光灯设置失败 */
    public static class FlashException extends RecorderException {
        /**
         * Flash failures carry no value, unlike zoom or effect failures, so any mode string a
         * handler needs has to go into the message.
         */
        private static final long serialVersionUID = 4502681193276568268L;

        public FlashException() {
            super();
        }

        public FlashException(String detailMessage) {
            super(detailMessage);
        }

        public FlashException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        /** 设置闪光灯失败 */
        public final static class FlashSetException extends FlashException {
            /**
             * Leaf for a failure while applying a flash mode.
             */
            private static final long serialVersionUID = 2125493371518573043L;

            public FlashSetException() {
                super();
            }

            public FlashSetException(String detailMessage) {
                super(detailMessage);
            }

            public FlashSetException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }
    }

    /** 画面特效设置失败 */
    public static class EffectException extends RecorderException {
        private static final long serialVersionUID = -1629453247408299521L;
        /**
         * The effect code that failed, stored as given with no range check.
         */
        private int effect;

        public EffectException(int effect) {
            super();
            this.effect = effect;
        }

        /**
         * Returns the effect code given at construction.
         */
        public int getEffect() {
            return effect;
        }

        public EffectException(int effect, String detailMessage) {
            super(detailMessage);
            this.effect = effect;
        }

        public EffectException(int effect, String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
            this.effect = effect;
        }

        /** 设置画面特效失败 */
        public final static class EffectSetException extends EffectException {
            /**
             * Leaf for a failure while applying an effect.
             */
            private static final long serialVersionUID = 1340383935783961505L;

            public EffectSetException(int effect) {
                super(effect);
            }

            public EffectSetException(int effect, String detailMessage) {
                super(effect, detailMessage);
            }

            public EffectSetException(int effect, String detailMessage, Throwable throwable) {
                super(effect, detailMessage, throwable);
            }
        }
    }

    /** 文件异常 */
    public static class FileException extends RecorderException {
        /**
         * Group base for file failures. Its four leaves split by role (output or input file) and
         * by operation (write or read), and a catch of FileException handles all four.
         */
        private static final long serialVersionUID = -7258447747743667663L;

        public FileException() {
            super();
        }

        public FileException(String detailMessage) {
            super(detailMessage);
        }

        public FileException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        /** 视频输出文件异常 */
        public final static class OutputFileException extends FileException {
            /**
             * Leaf for a problem with the output video file.
             */
            private static final long serialVersionUID = 2373135876300956877L;

            public OutputFileException() {
                super();
            }

            public OutputFileException(String detailMessage) {
                super(detailMessage);
            }

            public OutputFileException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }

        /** 视频输入文件异常 */
        public final static class InputFileException extends FileException {
            /**
             * Leaf for a problem with an input video file.
             */
            private static final long serialVersionUID = 4741948840596418899L;

            public InputFileException() {
                super();
            }

            public InputFileException(String detailMessage) {
                super(detailMessage);
            }

            public InputFileException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }

        /** 文件写入错误 */
        public final static class FileWriteException extends FileException {
            /**
             * Leaf for a failed file write.
             */
            private static final long serialVersionUID = -3089337930972812346L;

            public FileWriteException() {
                super();
            }

            public FileWriteException(String detailMessage) {
                super(detailMessage);
            }

            public FileWriteException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }

        /** 文件读取异常 */
        public final static class FileReadException extends FileException {
            /**
             * Leaf for a failed file read.
             */
            private static final long serialVersionUID = 5246740652239214543L;

            public FileReadException() {
                super();
            }

            public FileReadException(String detailMessage) {
                super(detailMessage);
            }

            public FileReadException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }
    }

    /** 摄影头异常 */
    public static class CameraException extends RecorderException {
        /**
         * Group base for camera hardware failures; AbstractCamera reports open failures through
         * the CameraOpenException leaf.
         */
        private static final long serialVersionUID = -3793193132286118721L;

        public CameraException() {
            super();
        }

        public CameraException(String detailMessage) {
            super(detailMessage);
        }

        public CameraException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        /**
         * 摄像头打开异常
         * @see android.hardware.Camera#open(int)
         * */
        public final static class CameraOpenException extends CameraException {
            /**
             * AbstractCamera creates this when Camera.open throws or leaves no camera, and
             * includes the original exception as the cause when there is one.
             */
            private static final long serialVersionUID = 5817538023613408819L;

            public CameraOpenException() {
                super();
            }

            public CameraOpenException(String detailMessage) {
                super(detailMessage);
            }

            public CameraOpenException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }

        /** 没找到摄像头 */
        public final static class CameraNotFoundException extends CameraException {
            /**
             * Leaf for the case where no matching camera exists.
             */
            private static final long serialVersionUID = -8797220203591689396L;

            public CameraNotFoundException() {
                super();
            }

            public CameraNotFoundException(String detailMessage) {
                super(detailMessage);
            }

            public CameraNotFoundException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }
        }

        /**
         * 视频编码异常
         */
        public final static class CameraEncoderException extends CameraException {
            private static final long serialVersionUID = -1377441022983633918L;
            /**
             * Encoder code held by this camera leaf. It is a separate field from
             * VideoEncoderException's, and because this type sits under CameraException, a catch
             * of VideoEncoderException does not catch it.
             */
            private int videoEncoder;

            public CameraEncoderException(int videoEncoder) {
                super();
                this.videoEncoder = videoEncoder;
            }

            /**
             * Returns the encoder code given at construction.
             */
            public int getVideoEncoder() {
                return videoEncoder;
            }

            public CameraEncoderException(int videoEncoder, String detailMessage) {
                super(detailMessage);
                this.videoEncoder = videoEncoder;
            }

            public CameraEncoderException(int videoEncoder, String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
                this.videoEncoder = videoEncoder;
            }
        }

        /**
         * 摄像头源异常
         * */
        public final static class CameraSourceException extends CameraException {
            private static final long serialVersionUID = 4962403760208842579L;
            /**
             * Video source held by this camera leaf; like CameraEncoderException it is not a
             * VideoSourceException, so only a catch of this type, CameraException or a broader
             * type handles it.
             */
            private int videoSource;

            public CameraSourceException(int videoSource) {
                super();
                this.videoSource = videoSource;
            }

            /**
             * Returns the video source code given at construction.
             */
            public int getVideoSource() {
                return videoSource;
            }

            public CameraSourceException(int videoSource, String detailMessage) {
                super(detailMessage);
                this.videoSource = videoSource;
            }

            public CameraSourceException(int videoSource, String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
                this.videoSource = videoSource;
            }
        }
    }
}
