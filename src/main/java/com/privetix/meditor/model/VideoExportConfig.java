/*
 * Holds the video, audio, output and watermark settings for an export and converts them to and
 * from JSON, with each field under a snake_case key. parseFromJsonString builds a new config and
 * fills it through parseFromJsonObject. That method supplies a default for every missing key.
 * toJsonObject writes the same thirteen keys back, and toJsonString turns them into text.
 */
package com.privetix.meditor.model;

import com.privetix.meditor.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoExportConfig {
	public int mWidth; //"width"
	public int mHeight; //"height"
	public int mFps; //"fps"
	public int mVideoBitrate; //"video_bitrate"
	
	public int mSampleRate; //"sample_rate"
	public int mChannel; //"channel"
	/**
	 * Serialized under "sample_format", defaulting to 0 when absent.
	 */
	public int mSampleFormat;
	/**
	 * Serialized under "audio_bitrate", defaulting to 0 when absent.
	 */
	public int mAudioBitrate;

	/**
	 * Corner codes kept in mWatermarkPosition and the "water_mark_position" key; a missing key
	 * gives 1, the left-top corner.
	 */
	public static final int WATER_MARK_LEFT_TOP = 1;
	public static final int WATER_MARK_RIGHT_TOP = 2;
	public static final int WATER_MARK_RIGHT_BOTTOM = 3;
	public static final int WATER_MARK_LEFT_BOTTOM = 4;
	public boolean mHasWatermark; // "has_water_mark"
	public int mWatermarkPosition = 1;// "water_mark_position" 1 is left_top 2 is right_top 3 is right_bottom 4 is left_bottom
	/**
	 * Read from and written to "water_mark_rotation"; defaults to 0.
	 */
	public int mWatermarkRotation = 0;

	public String mWatermarkPath; //"water_mark_path"

	public String mOutPath; //"out_path"
	
	/**
	 * Returns null, not a partly filled config, when the string is not a valid JSON object.
	 */
	public static VideoExportConfig parseFromJsonString(String json){
		VideoExportConfig c = new VideoExportConfig();
		try{
			JSONObject jo = new JSONObject(json);
			c.parseFromJsonObject(jo);
		}catch(JSONException e){
			e.printStackTrace();
			return null;
		}
		return c;
	}
	/**
	 * Every field is overwritten: a missing key takes the default given here (0, false, empty
	 * watermark path, left-top position), so values set earlier are not kept.
	 */
	public void parseFromJsonObject(JSONObject o){
		mWidth = JsonUtils.jsonGetInt(o, "width", 0);
		mHeight = JsonUtils.jsonGetInt(o, "height", 0);
		mFps = JsonUtils.jsonGetInt(o, "fps", 0);
		mVideoBitrate = JsonUtils.jsonGetInt(o, "video_bitrate", 0);

		mSampleRate = JsonUtils.jsonGetInt(o, "sample_rate", 0);
		mChannel = JsonUtils.jsonGetInt(o, "channel", 0);
		mSampleFormat = JsonUtils.jsonGetInt(o, "sample_format", 0);
		mAudioBitrate = JsonUtils.jsonGetInt(o, "audio_bitrate", 0);

		// A missing out_path falls back to a fixed default file path rather than null.
		mOutPath = JsonUtils.jsonGetString(o, "out_path", "/sdcard/out.mp4");

		mHasWatermark = JsonUtils.jsonGetBoolean(o, "has_water_mark", false);
		mWatermarkPath = JsonUtils.jsonGetString(o, "water_mark_path", "");
		mWatermarkPosition = JsonUtils.jsonGetInt(o, "water_mark_position", WATER_MARK_LEFT_TOP);
		mWatermarkRotation = JsonUtils.jsonGetInt(o, "water_mark_rotation", 0);

	}
	/**
	 * A JSONException from put is only logged, so the returned object can lack the key that failed
	 * and every key after it.
	 */
	public JSONObject toJsonObject(){
		JSONObject o = new JSONObject();
		try{
			o.put("width", mWidth);
			o.put("height", mHeight);
			o.put("fps", mFps);
			o.put("video_bitrate", mVideoBitrate);

			o.put("sample_rate", mSampleRate);
			o.put("channel", mChannel);
			o.put("sample_format", mSampleFormat);
			o.put("audio_bitrate", mAudioBitrate);

			// A null mOutPath or mWatermarkPath makes JSONObject.put drop that key, so parsing the
			// result gives the defaults instead.
			o.put("out_path", mOutPath);

			o.put("has_water_mark", mHasWatermark);
			o.put("water_mark_path", mWatermarkPath);
			o.put("water_mark_position", mWatermarkPosition);
			o.put("water_mark_rotation", mWatermarkRotation);

		}catch(JSONException e){
			e.printStackTrace();
		}
		return o;
	}
	public String toJsonString(){
		JSONObject o = toJsonObject();
		return o.toString();
	}
	
	/**
	 * Every field keeps its Java default except watermark position (left-top) and rotation (0),
	 * which the field initializers set.
	 */
	public VideoExportConfig(){

	}
	/**
	 * Sets the video, audio and output fields only. The watermark fields keep their initial
	 * values: no watermark, a null path, left-top and rotation 0.
	 */
	public VideoExportConfig(int width, int height, int fps, int videoBitrate,
						int sampleRate, int channel, int sampleFormat, int audioBitrate,
						String outPath){
		mWidth = width;
		mHeight = height;
		mFps = fps;
		mVideoBitrate = videoBitrate;
		mSampleRate = sampleRate;
		mChannel = channel;
		mSampleFormat = sampleFormat;
		mAudioBitrate = audioBitrate;
		mOutPath = outPath;
	}
}
