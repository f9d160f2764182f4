/*
 * ORMLite-persisted, Parcelable video clip whose orientation is stored as a string of
 * space-separated "orientation,time" pairs. Rotation is derived from the first pair through
 * OrientationConverter, using the import or the local mapping depending on isImportSource.
 * setRotation replaces the data with a single pair at time 0. getCurrentTimeRotation picks the
 * pair in effect at a given time and, when needReserve holds, reports it relative to the base
 * rotation. isHorizontalVideo combines the pairs with the frame size and source.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.privetix.util.CryptoUtils;
import com.privetix.util.SystemProperties;
import com.privetix.jallevo.media.MediaLibray;
import com.privetix.jallevo.system.BuildProperties;
import com.privetix.paidashicore.capture.command.RootOrShellHelper;
import com.privetix.paidashicore.config.VideoThumbConfig;
import com.privetix.paidashicore.media.orientation.OrientationConverter;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable
public class VideoClipVO extends AbsClipVO implements Parcelable {
    @DatabaseField
    private String orientationData;

    /**
     * Both branches test the same three conditions: the build property key, root or shell need,
     * and a camera source. Above API 25 they go through BuildProperties; below it SystemProperties
     * is used, and an IOException there yields false.
     */
    private boolean needReserve() {
        boolean result = true;

        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            result = BuildProperties.newInstance().containsKey("ro.yunos.device.cpu") || RootOrShellHelper.isNeedRootOrShell(MediaLibray.getApp())
                            || VideoThumbConfig.isCamera(getSourceFrom());
            return result;
        }

        try {
            if (!SystemProperties.newInstance().containsKey("ro.yunos.device.cpu") && (!RootOrShellHelper.isNeedRootOrShell(MediaLibray.getApp()))
                            && !VideoThumbConfig.isCamera(getSourceFrom())) {
                result = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public VideoClipVO() {
    }

    /**
     * 获取当前时间点视频旋转角度
     */
    public int getCurrentTimeRotation(int curTimeInclipTime) {
        List<int[]> rotationDataList = new ArrayList<>();
        int result = 0;
        // Null or blank data yields 0.
        if (orientationData != null && !CryptoUtils.isEmptyOrNull(orientationData.trim())) {
            String[] datalist = orientationData.split(" ");
            // Imported clips use only the first pair's orientation, with no time lookup and no
            // base-rotation adjustment.
            if (isImportSource()) {
                String[] arg = datalist[0].split(",");
                result = OrientationConverter.getRotationByOrientationImport(Integer.valueOf(arg[0])) % 360;

            } else {
                String[] arg;
                // Assumes pairs are in ascending time order: the loop keeps the last pair whose
                // time is not after the given time. For "a,0 b,3000", time 1000 uses a and time
                // 5000 uses b.
                for (int i = 0; i < datalist.length; i++) {
                    arg = datalist[i].split(",");
                    if (curTimeInclipTime < Integer.valueOf(arg[1]))
                        break;
                    if (isImportSource()) {
                        result = OrientationConverter.getRotationByOrientationImport(Integer.valueOf(arg[0])) % 360;
                    } else {
                        result = OrientationConverter.getRotationByOrientationLocal(Integer.valueOf(arg[0])) % 360;
                    }
                }
                if (needReserve() && getSourceFrom() != 3) {
                    // Subtracts the base rotation from the first pair and adds 360 before the
                    // modulo so the result stays non-negative, e.g. 0 with base 90 gives 270.
                    result = (result - (int) getRotation() + 360) % 360;
                }
            }
        }
        return result;
    }

    public String getOrientationData() {
        // Null or empty data returns a fixed default string instead of null.
        if (!CryptoUtils.isEmptyOrNull(orientationData)) {
            return orientationData;
        } else {
            return "80, 0";
        }
    }

    public List<int[]> getOrientations() {
        List<int[]> rotationDataList = new ArrayList<>();
        if (orientationData != null && !CryptoUtils.isEmptyOrNull(orientationData.trim())) {
            String[] datalist = orientationData.split(" ");
            String[] arg;
            for (int i = 0; i < datalist.length; i++) {
                arg = datalist[i].split(",");
                // Each entry becomes {orientation, time}; a malformed entry throws
                // NumberFormatException.
                rotationDataList.add(new int[]{Integer.valueOf(arg[0]), Integer.valueOf(arg[1])});
            }
        }
        return rotationDataList;
    }

    public final int getPicDegree(int value) {
        int degree = value + (int) getRotation();
        // Adding 360 before the modulo keeps results in 0..359 for sums down to -360, e.g. value
        // 300 with rotation 90 gives 30.
        return (degree + 360) % 360;
    }

    @Override
    public float getRotation() {
        if (CryptoUtils.isEmptyOrNull(orientationData)) {
            return 0f;
        } else {
            // Splitting on commas alone is enough here because only the first token, the first
            // pair's orientation, is read.
            String values[] = orientationData.split(",");
            int value = 0;
            int result = 0;
            value = Integer.valueOf(values[0]);
            if (isImportSource()) {
                result = OrientationConverter.getRotationByOrientationImport(value) % 360;
            } else {
                result = OrientationConverter.getRotationByOrientationLocal(value) % 360;
            }
            Log.d("getOrientation", result + "");
            return result;
        }
    }

    /**
     * 是否是横向拍摄视频
     */
    public boolean isHorizontalVideo() {
        List<int[]> orientations = getOrientations();
        // Imported clips with one pair treat orientation values 3 and 5 as flipping which frame
        // dimension counts as horizontal. With no pair or several pairs, the frame size alone
        // decides.
        if (isImportSource()){
            if (orientations.size() == 1) {
                int orientation = orientations.get(0)[0];
                if (getWidth() > getHeight()) {
                    return orientation == 3 || orientation == 5;
                } else {
                    return orientation != 3 && orientation != 5;
                }
            } else {
                return getWidth() > getHeight();
            }
        }else {
            // For local clips, several pairs always count as horizontal, a single pair is judged
            // only for sources 3 and 0, and no data counts as not horizontal.
            if (orientations.size() > 1) {
                return true;
            } else if (orientations.size() == 1) {
                int orientation = orientations.get(0)[0];
                if (getSourceFrom() == 3) {
                    return orientation != 80 && orientation != 48;
                } else if (getSourceFrom() == 0) {
                    return orientation != 3 && orientation != 5;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public void setOrientationData(String orientationData) {
        this.orientationData = orientationData;
    }

    @Override
    public void setRotation(int rotation) {
        String data;
        // Writes one pair at time 0, discarding any time-varying orientation entries.
        if (isImportSource()) {
            data = OrientationConverter.getOrientationByRotationImport(rotation) + ",0";
        } else {
            data = OrientationConverter.getOrientationByRotationLocal(rotation) + ",0";
        }
        Log.e("setOrientation", rotation + "，data:" + data);
        setOrientationData(data);
    }

    @Override
    public String toString() {
        return "VideoClipVO=---------type=" + getType() + "," + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The orientation string follows the parent fields, matching the read order in the parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orientationData);
    }

    private VideoClipVO(Parcel in) {
        super(in);
        this.orientationData = in.readString();
    }

    public static final Parcelable.Creator<VideoClipVO> CREATOR = new Parcelable.Creator<VideoClipVO>() {
        public VideoClipVO createFromParcel(Parcel source) {
            return new VideoClipVO(source);
        }

        public VideoClipVO[] newArray(int size) {
            return new VideoClipVO[size];
        }
    };
}
