/*
 * Reads one device's feature flags from a JSON file once, in the constructor. setup first expects
 * a single object with a "data" entry. If the file does not load as an object, it falls back to
 * DefaultSetup, which reads the file as an array of entries and takes the first whose data.model
 * matches Build.MODEL. mSupported, mStride and mReadMode are never read from the file and keep
 * their field defaults.
 */
package com.privetix.jallevo.media.whitelist;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维护一份设备白名单，注意实现该类时，只加载必须的配置项数据。
 * */
public class WhiteList {
	private final static String TAG = WhiteList.class.getName();
	
	private int mReadMode = 1;
	private JSONObject mWhiteList;
	private Context mContext = null;
	
	private boolean mSupported = true;
	private boolean mFBSupported = true;
	private boolean mHKSupported = false;
	private boolean mSSSupported = true;
	private boolean mPRSupported = true;
	private int mStride = 0;
	
	public WhiteList(Context context, String whiteListFile) {
		this.mContext = context;
		setup(whiteListFile);
		
		// Runs after setup, so the file can never enable this flag on API 18 and above.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			mHKSupported = false;
		}		
	}
	
	private void DefaultSetup(String whiteListFile) {
		JSONArray modelList = JSONUtil.loadArrayFromFile(whiteListFile);
		
		if(null == modelList){
			return;
		}
		
		try {
			// The model match ignores case. A JSONException on any entry, such as one lacking
			// "data" or "model", ends the scan and leaves the flags at their defaults or partly
			// set.
			for(int i = 0; i < modelList.length(); i++){
				JSONObject json = modelList.getJSONObject(i);
				JSONObject data = json.getJSONObject("data");
				String model = data.getString("model");
				
				if(model.equalsIgnoreCase(android.os.Build.MODEL)){
					mFBSupported = data.getString("fb").equalsIgnoreCase("1");  // 0：不支持  1：支持
					mHKSupported = data.getString("hk").equalsIgnoreCase("1");  // 0：不支持  1：支持
					mSSSupported = data.getString("ss").equalsIgnoreCase("1");   // 0：不支持  1：支持
					mPRSupported = data.getString("pr").equalsIgnoreCase("1");
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void setup(String whiteListFile) {
		mWhiteList = JSONUtil.loadObjectFromFile(whiteListFile);
		
		if(null == mWhiteList){
			DefaultSetup(whiteListFile);
			return;
		}	

		Log.d(TAG, "Build.MODEL:" + android.os.Build.MODEL);
		Log.d(TAG, "Build.HARDWARE:" + android.os.Build.HARDWARE);
		
		JSONObject data;
		try {
			data = mWhiteList.getJSONObject("data");
			
			// A flag is true only for the string "1", in any case. A missing key throws, which
			// leaves the flags assigned above it set and the rest at their defaults.
			mFBSupported = data.getString("fb").equalsIgnoreCase("1");  // 0：不支持  1：支持
			mHKSupported = data.getString("hk").equalsIgnoreCase("1");  // 0：不支持  1：支持
			mSSSupported = data.getString("ss").equalsIgnoreCase("1");   // 0：不支持  1：支持
			mPRSupported = data.getString("pr").equalsIgnoreCase("1");
		} catch (JSONException e) {
			Log.e(TAG, "Failed to parse white list data", e);
		}
	}

	public boolean getFBSupported() {
		return mFBSupported;
	}
	
	public boolean getHKSupported() {
		return mHKSupported;
	}

	public boolean getPRSupported() {
		return mPRSupported;
	}
	public int getReadMode() {
		return mReadMode;
	}
	
	public boolean getSSSupported() {
		return mSSSupported;
	}
	
	public int getStride() {
		return mStride;
	}
	
	public boolean getSupported() {
		return mSupported;
	}
}
