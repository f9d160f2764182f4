/*
 * Holds the audio and video encoding settings for one recording, and picks the video output size,
 * frame rate and bitrate from a shared static table of four quality tiers. CreateQualArray must
 * run before any tier lookup, ForCamera, ForScreen or setParamsByQualityLevel, because they all
 * index sQualvAll. The factories set the input size, then getQualityLevel maps its shorter side to
 * a tier, and setParamsByQualityLevel derives the output values from that tier. Instances move
 * between components as a Parcelable, so writeToParcel and the parcel constructor must keep the
 * same field order.
 */
package com.privetix.jallevo.media;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.privetix.jallevo.R;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.jallevo.media.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AVParameters implements Parcelable {

    private static final String TAG = AVParameters.class.getName();
    //质量等级，1,2,3,4依次递进
    private int level;

    /**
     * One tier of the quality table. sizelimit is both the upper bound for the shorter input side
     * this tier accepts and the shorter output side it produces, and fps and bitrate are copied
     * into the parameters. Nothing in this class reads preset, profile or level.
     */
    public static class Quality {
        public Quality(String preset, String profile, String level, int sizelimit, int fps, int bitrate) {
            this.preset = preset;
            this.profile = profile;
            this.level = level;
            this.sizelimit = sizelimit;
            this.fps = fps;
            this.bitrate = bitrate;
        }

        /**
         * Overwrites all six values in place. getQualityByLevel returns the shared array element,
         * so a change here affects every later lookup of that tier.
         */
        public void SetParams(String preset, String profile, String level, int sizelimit, int fps, int bitrate) {
            this.preset = preset;
            this.profile = profile;
            this.level = level;
            this.sizelimit = sizelimit;
            this.fps = fps;
            this.bitrate = bitrate;
        }

        public String preset;
        public String profile;
        public String level;
        public int sizelimit;
        public int fps;
        public int bitrate;
    }

    /**
     * Shared by all instances and null until CreateQualArray runs. The lookup takes the first tier
     * whose sizelimit fits, so tiers need ascending sizelimit order, as in the built-in tables.
     */
    public static Quality[] sQualvAll;

    /**
     * Combines the two lookups: with the built-in table, 1280x720 gives level 3 and returns the
     * 720 tier.
     */
    public static Quality getQualityBySize(int w, int h) {
        int level = getQualityLevel(w, h);
        return getQualityByLevel(level);
    }

    /**
     * Level 0 is treated like level 1. Any other value must lie in 1..sQualvAll.length, or the
     * array access throws.
     */
    public static Quality getQualityByLevel(int level) {
        if (level == 0) {
            return sQualvAll[0];
        }
        return sQualvAll[level - 1];
    }

    /**
     * Returns the 1-based index of the first tier whose sizelimit is at least the shorter side, or
     * the tier count when none fits. With limits 360, 480, 720 and 1080: 1280x720 gives 3,
     * 720x1280 also gives 3 after the swap, 200x100 gives 1, and 3840x2160 matches nothing and
     * gives 4.
     */
    public static int getQualityLevel(int w, int h) {
        if (w < h) {
            // make h the shorter side
            int t = w;
            w = h;
            h = t;
        }

        // Default when no tier is large enough: the highest tier.
        int retLevel = sQualvAll.length;
        for (int i = 0; i < sQualvAll.length; i++) {
            if (h <= sQualvAll[i].sizelimit) {
                retLevel= i + 1;
                break;
            }

        }
        return retLevel;
    }

    /**
     * Builds sQualvAll from one of two built-in tables. When the raw qualityconfig JSON array can
     * be read, the table is then replaced by tiers parsed from that file.
     */
    public static void CreateQualArray(Context context,String resPreset){
        // The lower table is used only when Constants reports no hardware codec support and the
        // SDK level is below 18. It has 15 fps and lower bitrates at every tier.
        if(Constants.IsHardwareCodecSupported == 0 && Build.VERSION.SDK_INT < 18){
            sQualvAll = new Quality[] {
                    new Quality("superfast", "baseline", "2.1", 360, 15, 600000),
                    new Quality("superfast", "baseline", "2.1", 480, 15, 1000000),
                    new Quality("superfast", "baseline", "2.1", 720, 15, 1500000),
                    new Quality("superfast", "baseline", "2.1", 1080, 15, 2000000),
            };
        }else{
            sQualvAll = new Quality[] {
                    new Quality("superfast", "baseline", "2.1", 360, 15, 1000000),
                    new Quality("superfast", "baseline", "2.1", 480, 20, 2000000),
                    new Quality("superfast", "baseline", "2.1", 720, 25, 3000000),
                    new Quality("superfast", "baseline", "2.1", 1080, 30, 5000000),
            };
        }
        JSONArray mResArray = FileUtils.readRawJsonTextArrayFile(context, R.raw.qualityconfig);

        if(mResArray != null){
            // A fresh four-slot array replaces the built-in table, so from here on tiers come only
            // from the file. Each element's "data" object supplies the six values; an element that
            // throws JSONException is printed and leaves its slot null.
            sQualvAll = new Quality[4];
            for(int i=0;i< mResArray.length()-1;i++){
                try {
                    JSONObject qualityObj = mResArray.getJSONObject(i)
                            .getJSONObject("data");
                    String mPresentQuality = qualityObj.getString("preset");
                    String mPresentProfile = qualityObj.getString("profile");
                    String mPresentLevel = qualityObj.getString("level");
                    int mPresentSizeLimit = qualityObj.getInt("sizelimit");
                    int mPresentFPS = qualityObj.getInt("fps");
                    int mPresentBitrate = qualityObj.getInt("bitrate");

                    Quality quality = new Quality(mPresentQuality,mPresentProfile,mPresentLevel,mPresentSizeLimit,mPresentFPS,mPresentBitrate);
                   sQualvAll[i] = quality;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Chooses the built-in table the same way as the other overload, but from the caller's
     * isUseHardware flag. The file to read is the raw resource id passed in.
     */
    public static void CreateQualArray(Context context, boolean  isUseHardware, int resPreset){
        if(!isUseHardware && Build.VERSION.SDK_INT < 18){
            sQualvAll = new Quality[] {
                    new Quality("superfast", "baseline", "2.1", 360, 15, 600000),
                    new Quality("superfast", "baseline", "2.1", 480, 15, 1000000),
                    new Quality("superfast", "baseline", "2.1", 720, 15, 1500000),
                    new Quality("superfast", "baseline", "2.1", 1080, 15, 2000000),
            };
        }else{
            sQualvAll = new Quality[] {
                    new Quality("superfast", "baseline", "2.1", 360, 15, 1000000),
                    new Quality("superfast", "baseline", "2.1", 480, 20, 2000000),
                    new Quality("superfast", "baseline", "2.1", 720, 25, 3000000),
                    new Quality("superfast", "baseline", "2.1", 1080, 30, 5000000),
            };
        }
        // -1 keeps the built-in table and skips any file.
        if(resPreset == -1){
            return;
        }
        JSONArray mResArray = FileUtils.readRawJsonTextArrayFile(context, resPreset);

        if(mResArray != null){
            sQualvAll = new Quality[4];
            for(int i=0;i< mResArray.length()-1;i++){
                try {
                    JSONObject qualityObj = mResArray.getJSONObject(i)
                            .getJSONObject("data");
                    String mPresentQuality = qualityObj.getString("preset");
                    String mPresentProfile = qualityObj.getString("profile");
                    String mPresentLevel = qualityObj.getString("level");
                    int mPresentSizeLimit = qualityObj.getInt("sizelimit");
                    int mPresentFPS = qualityObj.getInt("fps");
                    int mPresentBitrate = qualityObj.getInt("bitrate");

                    Quality quality = new Quality(mPresentQuality,mPresentProfile,mPresentLevel,mPresentSizeLimit,mPresentFPS,mPresentBitrate);
                    sQualvAll[i] = quality;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public String mAudioEncoder;
    public int mAudioChannels;
    public int mAudioEncodingBitRate;
    public int mAudioSamplingRate;
    public int mAudioSource;
    public int mAudioFormatIn;

    public float mLatitude;
    public float mLongitude;
    public long mMaxDurationMs;
    public long mMaxFileSize;

    public String mVideoEncoder;
    public int mVideoEncodingBitRate;
    public int mVideoFrameRate;
    public float mSecondPerKeyFrame;
    public int mVideoWidthIn;
    public int mVideoWidthOut;
    public int mVideoHeightIn;
    public int mVideoHeightOut;
    public String mVideoPixelFormatIn;
    public String mVideoPixelFormatOut;

    public int mVideoSource;
    public int mVideoDegrees;
    public int mVideoFrameSize;

    public String mOutputFile;

    public boolean mHasAudio;
    public boolean mHasVideo;

    public String mPreset;

    public int cameraType;

    public int mAdjustSizeMode;

    public int mHasWatermark;

    public int mWatermarkPosition;

    public int mWatermarkOrientation;

    public String logo;

    public int reverseColor;

    /**
     * Defaults applied before any tier is chosen. mHasAudio and mHasVideo start false, so no track
     * is enabled until a caller sets them. logo, cameraType and the source fields are left at Java
     * defaults.
     */
    public AVParameters() {
        mAudioEncoder = "libfaac";
        mAudioChannels = 1;
        mAudioEncodingBitRate = 32000;
        mAudioSamplingRate = 22050;
        mAudioFormatIn = AudioFormat.ENCODING_PCM_16BIT;
        
        mVideoEncoder = "libx264";
        mVideoEncodingBitRate = 500000;
        mVideoFrameRate = 15;
        mSecondPerKeyFrame = 0.9f;

        mVideoWidthIn = 320;
        mVideoWidthOut = 480;
        mVideoHeightIn = 240;
        mVideoHeightOut = 480;
        mVideoPixelFormatIn = "";
        mVideoPixelFormatOut = "";

        mOutputFile = "";

        mHasAudio = false;
        mHasVideo = false;

        mPreset = "libx264ffpreset";

        mAdjustSizeMode = 0;
        mHasWatermark = 0;
        mWatermarkPosition = 0;
        mWatermarkOrientation = 0;
        reverseColor = 0;
    }

    /**
     * Builds defaults, records the input size and applies the tier that matches it. ForScreen
     * below does exactly the same.
     */
    public static AVParameters ForCamera(int videoWidth, int videoHeight) {
        AVParameters params = new AVParameters();
        params.initVideoParams(videoWidth, videoHeight);
        return params;
    }

    public static AVParameters ForScreen(int videoWidth, int videoHeight) {
        AVParameters params = new AVParameters();
        params.initVideoParams(videoWidth, videoHeight);
        return params;
    }

    private void initVideoParams(int videoWidth, int videoHeight) {
        mVideoWidthIn = videoWidth;

        mVideoHeightIn = videoHeight;
        
        setQualityByScreenSize(videoWidth, videoHeight);
    }

    private void setQualityByScreenSize(int w, int h) {
        int level = getQualityLevel(w, h);
        setParamsByQualityLevel(level);
    }

    /**
     * Returns the level that the last setParamsByQualityLevel call clamped and stored. It is 0 if
     * that method never ran on this instance, which includes instances rebuilt from a parcel.
     */
    public int getLevel(){
        return level;
    }

    /**
     * Clamps level into 1..sQualvAll.length. The shorter output side becomes the tier's sizelimit,
     * and the longer side is scaled by the input aspect ratio and rounded down to an even number.
     * Example: input 640x360 at level 2 (limit 480) gives height 480 and width 480*640/360 = 853,
     * which becomes 852. The input size must already be set, with a non-zero divisor side.
     */
    public void setParamsByQualityLevel(int level) {
        if (level < 1) {
            level = 1;
        } else if (level > sQualvAll.length) {
            level = sQualvAll.length;
        }
        this.level = level;
        Quality quality = sQualvAll[level - 1];
        
        // Portrait input makes width the shorter side. Square input falls to the landscape branch,
        // where both outputs equal sizelimit.
        if (mVideoHeightIn > mVideoWidthIn) {
            mVideoWidthOut = quality.sizelimit;
            // Halving and then doubling drops an odd last pixel, so the dimension stays even.
            mVideoHeightOut = ((quality.sizelimit * mVideoHeightIn / mVideoWidthIn)/2)*2;
        } else {
            mVideoHeightOut = quality.sizelimit;
            mVideoWidthOut = ((quality.sizelimit * mVideoWidthIn / mVideoHeightIn)/2)*2;
        }
        mVideoFrameRate = quality.fps;
        mVideoEncodingBitRate = quality.bitrate;
    }

    public void dump() {
        Log.d(TAG, "mAudioEncoder:" + mAudioEncoder);
        Log.d(TAG, "mAudioChannels:" + mAudioChannels);
        Log.d(TAG, "mAudioEncodingBitRate:" + mAudioEncodingBitRate);
        Log.d(TAG, "mAudioSamplingRate:" + mAudioSamplingRate);
        Log.d(TAG, "mAudioSource:" + mAudioSource);
        Log.d(TAG, "mAudioFormatIn:" + mAudioFormatIn);

        Log.d(TAG, "mLatitude:" + mLatitude);
        Log.d(TAG, "mLongitude:" + mLongitude);
        Log.d(TAG, "mMaxDurationMs:" + mMaxDurationMs);
        Log.d(TAG, "mMaxFileSize:" + mMaxFileSize);
        
        Log.d(TAG, "mVideoEncoder:" + mVideoEncoder);
        Log.d(TAG, "mVideoEncodingBitRate:" + mVideoEncodingBitRate);
        Log.d(TAG, "mVideoFrameRate:" + mVideoFrameRate);
        Log.d(TAG, "mVideoWidthIn:" + mVideoWidthIn);
        Log.d(TAG, "mVideoWidthOut:" + mVideoWidthOut);
        Log.d(TAG, "mVideoHeightIn:" + mVideoHeightIn);
        Log.d(TAG, "mVideoHeightOut:" + mVideoHeightOut);
        Log.d(TAG, "mVideoPixelFormatIn:" + mVideoPixelFormatIn);
        Log.d(TAG, "mVideoPixelFormatOut:" + mVideoPixelFormatOut);
        
        Log.d(TAG, "mVideoSource:" + mVideoSource);
        Log.d(TAG, "mVideoDegrees:" + mVideoDegrees);
        Log.d(TAG, "mVideoFrameSize:" + mVideoFrameSize);
        
        
        Log.d(TAG, "mOutputFile:" + mOutputFile);
        Log.d(TAG, "mHasVideo:" + mHasVideo);
        Log.d(TAG, "mHasAudio:" + mHasAudio);

        Log.d(TAG, "mPreset:" + mPreset);
        Log.d(TAG, "mAdjustSizeMode:" + mAdjustSizeMode);
        Log.d(TAG, "mHasWatermark:" + mHasWatermark);
        Log.d(TAG, "mWatermarkPosition:" + mWatermarkPosition);
        Log.d(TAG, "mWatermarkOrientation:" + mWatermarkOrientation);
        Log.d(TAG, "mResetColor:" + reverseColor);
    }
    /**
     * The parcel carries no file descriptors, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes must match the parcel constructor read for read. The two flags travel as a
     * two-element boolean array, video first. mSecondPerKeyFrame, cameraType and level are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAudioEncoder);
        dest.writeInt(mAudioChannels);
        dest.writeInt(mAudioEncodingBitRate);
        dest.writeInt(mAudioSamplingRate);
        dest.writeInt(mAudioSource);
        dest.writeInt(mAudioFormatIn);

        dest.writeFloat(mLatitude);
        dest.writeFloat(mLongitude);
        dest.writeLong(mMaxDurationMs);
        dest.writeLong(mMaxFileSize);
        
        dest.writeString(mVideoEncoder);
        dest.writeInt(mVideoEncodingBitRate);
        dest.writeInt(mVideoFrameRate);
        dest.writeInt(mVideoWidthIn);
        dest.writeInt(mVideoWidthOut);
        dest.writeInt(mVideoHeightIn);
        dest.writeInt(mVideoHeightOut);
        dest.writeString(mVideoPixelFormatIn);
        dest.writeString(mVideoPixelFormatOut);

        dest.writeInt(mVideoSource);
        dest.writeInt(mVideoDegrees);
        dest.writeInt(mVideoFrameSize);

        dest.writeString(mOutputFile);

        boolean[] flagArray = new boolean[2];
        flagArray[0] = mHasVideo;
        flagArray[1] = mHasAudio;
        dest.writeBooleanArray(flagArray);

        dest.writeString(mPreset);

        dest.writeInt(mAdjustSizeMode);
        dest.writeInt(mHasWatermark);
        dest.writeInt(mWatermarkPosition);
        dest.writeInt(mWatermarkOrientation);
        dest.writeString(logo);
        dest.writeInt(reverseColor);
    }
    
    /**
     * Rebuilds instances through the private parcel constructor, as the Parcelable contract
     * requires.
     */
    public static final Parcelable.Creator<AVParameters> CREATOR =
        new Parcelable.Creator<AVParameters>() {

            @Override
            public AVParameters createFromParcel(Parcel source) {
                return new AVParameters(source);
            }

            @Override
            public AVParameters[] newArray(int size) {
                return new AVParameters[size];
            }
            
        };
    
    /**
     * Reads in exactly the order writeToParcel wrote. It does not run the default constructor, so
     * fields absent from the parcel keep Java defaults: mSecondPerKeyFrame is 0 and getLevel
     * returns 0.
     */
    private AVParameters(Parcel source) {
        mAudioEncoder = source.readString();
        mAudioChannels = source.readInt();
        mAudioEncodingBitRate = source.readInt();
        mAudioSamplingRate = source.readInt();
        mAudioSource = source.readInt();
        mAudioFormatIn = source.readInt();

        mLatitude = source.readFloat();
        mLongitude = source.readFloat();
        mMaxDurationMs = source.readLong();
        mMaxFileSize = source.readLong();
        
        mVideoEncoder = source.readString();
        mVideoEncodingBitRate = source.readInt();
        mVideoFrameRate = source.readInt();
        mVideoWidthIn = source.readInt();
        mVideoWidthOut = source.readInt();
        mVideoHeightIn = source.readInt();
        mVideoHeightOut = source.readInt();
        mVideoPixelFormatIn = source.readString();
        mVideoPixelFormatOut = source.readString();
        
        mVideoSource = source.readInt();
        mVideoDegrees = source.readInt();
        mVideoFrameSize = source.readInt();
        
        mOutputFile = source.readString();

        // The array length must equal the written length of 2, or readBooleanArray throws.
        boolean[] flagArray = new boolean[2];
        source.readBooleanArray(flagArray);
        mHasVideo = flagArray[0];
        mHasAudio = flagArray[1];

        mPreset = source.readString();

        mAdjustSizeMode = source.readInt();
        mHasWatermark = source.readInt();
        mWatermarkPosition = source.readInt();
        mWatermarkOrientation = source.readInt();
        logo = source.readString();
        reverseColor = source.readInt();
    }

}
