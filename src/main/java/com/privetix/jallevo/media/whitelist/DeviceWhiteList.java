/*
 * Holds process-wide device capability flags in a singleton, which initialize must create before
 * getInstance is called or getInstance throws. setup loads the flags from the local whitelist.json
 * through WhiteList, narrows mSupported by OS version and CPU ABI, then starts a thread that
 * downloads a fresh copy for this phone model. When the download finishes, the new file is swapped
 * in and onUpdateWhiteList reloads the flags under the object lock. The getters take that same
 * lock, so a reader never sees half of an update.
 */
package com.privetix.jallevo.media.whitelist;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.privetix.jallevo.media.MediaLibrayException;
import com.privetix.jallevo.media.util.Constants;
import com.privetix.common.tools.download.Downloader;
import com.privetix.jallevo.media.util.UpdateHelper;
import com.privetix.jallevo.media.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceWhiteList {
	private Context mContext;
	private boolean mSupported = true;
	private boolean mFBSupported = true;
	private boolean mHKSupported = false;
	private boolean mSSSupported = true;
	private boolean mPRSupported = true;
	private int mStride = 0;
	private int mReadMode = 0;
	private String mWhitListFile = "whitelist.json";
	
	private static DeviceWhiteList _instance;
	private final long TIME_OUT = 0;
	
	private DeviceWhiteList(Context context) {
		mContext = context;
	}
	
	
	/// 通过android系统版本和CPU架构判定设备是否支持
	private void checkSystemSupported() {
		// Only ever clears mSupported, so it must run after initFromWhiteListFile, which
		// overwrites that flag. The range that survives is API 14 through 17 on an armeabi-v7a
		// ABI.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			mSupported = false;
		}
		
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			mSupported = false;
		}           
		if (!android.os.Build.CPU_ABI.equals("armeabi-v7a")) {
			mSupported = false;
		}
	}
	
	/**
	 * 获取单例
	 * @return 本类唯一对象实例
	 */
	public static DeviceWhiteList getInstance() { 
		if ( _instance == null ) 
			throw new MediaLibrayException("DeviceWhiteList is not inited!");

		return _instance;
	}
	
	/**
	 * 从本地配置文件中更新配置信息。
	 */
	private void initFromWhiteListFile() {
		String fname = Utils.getAbsolutePathInFiles(mContext, mWhitListFile);
		// WhiteList reads the file in its constructor, so the values copied below are fixed at
		// this point until the next reload.
		WhiteList whiteList = new WhiteList(mContext, fname);
		
		mSupported = whiteList.getSupported();
		mFBSupported = whiteList.getFBSupported();
		mHKSupported = whiteList.getHKSupported();
		mSSSupported = whiteList.getSSSupported();
		mPRSupported = whiteList.getPRSupported();
		mStride = whiteList.getStride();
		mReadMode = whiteList.getReadMode();
	}
	
	/**
	* 初始化
	* @param context 应用上下文
	*/
	public static void initialize(Context context) {
		// Each call replaces the instance and starts another download thread.
		_instance = new DeviceWhiteList(context);
		_instance.setup();
	}
	
	/**
	 * onUpdateWhiteList: 当本个白名单被更新时被调用。
	 * */
	private synchronized void onUpdateWhiteList() {
		initFromWhiteListFile();
		checkSystemSupported();
	}
	
	private void setup() {
		initFromWhiteListFile();
		checkSystemSupported();
		
		String fname = UpdateHelper.getAbsolutePathInFiles(mContext, mWhitListFile);
		final File outFile = new File(fname);
		new Thread(new Runnable() {
			@Override
			public void run() {
				StringBuilder sb = new StringBuilder();
				sb.append("http://app.whitelist-server.example/");
				sb.append("app/api/jallevo/whitelistpai");
				
				try {
					// If encoding fails, the query is skipped and the URL carries no model
					// parameter.
					String model = URLEncoder.encode(Constants.PHONE_MODEL, "UTF-8");
					sb.append("?model=" + model);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				String url = sb.toString();
				String fname = UpdateHelper.getAbsolutePathInFiles(mContext, "whitelist_temp.json");
				final File tempDownFile = new File(fname);
				// Removes any leftover temp file first, so content from an older download cannot
				// be renamed into place later.
				if(tempDownFile.exists()){
					tempDownFile.delete();
				}
				Log.d("PAI", "download whitelist: " + url +" "+fname);
				
				Downloader.download(url, fname, 1000, new Downloader.IDownloadCallBack(){
					@Override
					public void onFinish() {
						// Deletes the current file, then moves the download into its place before
						// reloading. onFaild does nothing, so on failure the old file stays in
						// use.
						if(outFile.exists()){
							outFile.delete();
						}
						tempDownFile.renameTo(outFile);
						onUpdateWhiteList();
					}

					@Override
					public void onContentLength(int totalLength) {
						
					}

					@Override
					public void onProgress(int totalLength, int downloadLength) {
						
					}

					@Override
					public void onFaild() {
						
					}});
			}
		}).start();
	}
	
	public synchronized int getReadMode() {
		return mReadMode;
	}
	public synchronized int getStride() {
		return mStride;
	}
	
	public synchronized boolean isFBSupported() {
		return mFBSupported;
	}
	public synchronized boolean isHKSupported() {
		// Forces the flag off for good on API 18 and above, overriding both the file and any later
		// reload whenever this getter runs.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			mHKSupported = false;
		}
		return mHKSupported;
	}
	public synchronized boolean isPRSupported() {
		return mPRSupported;
	}
	public synchronized boolean isSSSupported() {
		return mSSSupported;
	}
	public synchronized boolean isSupported() {
		return mSupported;
	}
}
