/*
 * Checks a remote server for a newer plugin package and downloads it into the app cache.
 * checkUpdate runs CheckUpdateTask against the JSON form of the update URL and stores the
 * response. canUpdate and mResponse come from that result: they gate dowaload and feed it.
 * dowaload runs DownloadTask to a cache path and checks the file against the md5 field of the
 * response data. When a download reports finishing, it clears that state and calls notifyAll on
 * mObject, which releases any thread blocked in waitFinish.
 */
package com.privetix.protocols.updater;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.protocols.common.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 插件的自动更新：检查更新、下载更新、取消更新。
 */
public class Updater {

	private static final String TAG = Updater.class.getName();

	private Context mContext;
	public boolean isUpdated_disable = false;
	/**
	 * Sent as the aid query parameter; stays "0" when the constructor gets a null or empty id.
	 */
	private String appkey = "0";
	/**
	 * Set only by a check whose result code is 0 and cleared when a download finishes; dowaload
	 * does nothing while it is false.
	 */
	private boolean canUpdate = false;
	private String mAddonBasePath;
	private String mAppIdentifier;
	/**
	 * Monitor shared by waitFinish and the download listener's onFinish.
	 */
	private Object mObject;
	/**
	 * While this is set, a second dowaload call returns early instead of starting another task.
	 */
	private DownloadTask mDownloadTask;
	/**
	 * Last check response; its data array supplies the md5 used to verify the downloaded file.
	 */
	private Response mResponse;
	private Constants mConstants;

	public interface IOnCheckUpdateResultListener {
		/**
		 * 检测更新返回结果事件
		 * 
		 * @param resultCode
		 *            result code
		 * @param json
		 *            更新数据
		 */
		void onCheckUpdateResult(int resultCode, String json);
	}

	public Updater(Context ctx, String aid, String strAddonPathName) {
		mContext = ctx;
		// The stripped name is the stem for every cache and target file, such as the stem plus
		// ".apk".
		mAddonBasePath = Utils.getFileNameNoEx(strAddonPathName);
		if (!TextUtils.isEmpty(aid)) {
			appkey = aid;
		}
		// Left empty, so getURLString falls back to the package name from Constants.
		mAppIdentifier = "";
		mObject = new Object();
		mConstants = Constants.getInstance(mContext, mAddonBasePath);
	}

	/**
	 * 取消更新
	 *
	 */
	public void cancel() {
		if (mDownloadTask != null) {
			mDownloadTask.doCancel(true);
		}
	}

	/**
	 * 阻塞当前线程，直到mObject被通知
	 */
	public void waitFinish() {
		// Returns once a download's onFinish calls notifyAll; an interrupt only prints the trace
		// and returns.
		synchronized (mObject) {
			try {
				mObject.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void checkUpdate(final IOnCheckUpdateResultListener l) {
		final AsyncTask<String, String, Response> checkUpdate = new CheckUpdateTask(Updater.this, new CheckUpdateTask.OnTaskListener() {

			@Override
			public void onFinish(Response response) {
				String json = null;
				// 2 is reported when the task gives no response; otherwise the server's resultCode
				// passes through, with json null if data is absent.
				int result = 2;
				if (response != null) {
					canUpdate = response.resultCode == 0;
					JSONArray jsonArray = response.data;
					if (jsonArray != null) {
						json = jsonArray.toString();
					}
					result = response.resultCode;
					mResponse = response;
				}
				if (l != null) {
					l.onCheckUpdateResult(result, json);
				}
			}
		});
		try {
			// The listener is called later from the task's onFinish, not from this call.
			checkUpdate.execute(getURLString("json"));
			Log.d("@@@@", "检查更新");
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
	}

	public void dowaload(final IOnUpdateDownloadListener l) {
		// Both guards return silently without calling the listener.
		if (!canUpdate) {
			return;
		}
		if (mDownloadTask != null) {
			return;
		}
		Log.d("@@@@", "--------开始下载");
		String exTmpPath = Utils.getAbsolutePathInCache(mContext, mAddonBasePath + ".apk");

		// Creates the cache file's parent directories before the task writes there.
		new File(exTmpPath).getParentFile().mkdirs();
		mDownloadTask = new DownloadTask(new DownloadTask.OnDownloadListener() {

			@Override
			public void onFinish(int result) {
				String strPath = getPathInCache("apk");
				File file = new File(strPath);
				// A listener is called only when the file exists; any other result code falls
				// through with no callback.
				if (file.exists()) {
					// 1 成功，-1 取消，-2 失败
					switch (result) {
						case 1:
							// A hash mismatch deletes the file and reports failure, the same as a
							// failed download.
							if (checkMD5(strPath)) {
								mDownloadTask = null;
								if (l != null) {
									l.onSuccessUpdate();
								}
							} else {
								file.delete();
								mDownloadTask = null;
								if (l != null) {
									l.onFailUpdate();
								}
							}
							break;
						case -1: {
							file.delete();
							mDownloadTask = null;
							if (l != null) {
								l.onCancelUpdate();
							}
						}
						break;
						case -2: {
							file.delete();
							mDownloadTask = null;
							if (l != null) {
								l.onFailUpdate();
							}
						}
						break;
					}

				}
				// Runs for every outcome, so a new checkUpdate must succeed before the next
				// download; waiting threads are then released.
				mResponse = null;
				canUpdate = false;
				synchronized (mObject) {
					mObject.notifyAll();
				}
			}

			private boolean checkMD5(String strPath) {
				boolean b = false;
				try {
					String md5 = "";
					// The loop keeps the md5 of the last entry in the data array; a missing md5
					// key throws JSONException, which yields false.
					for (int i = 0; i < mResponse.data.length(); i++) {

						md5 = mResponse.data.getJSONObject(i).getString("md5");

					}
					Log.d("@@@@", "md5=" + md5);
					File targetFile = new File(strPath);
					if (MD5.checkMD5(md5, targetFile)) {
						b = true;
					} else {
						Log.e("@@@@", "md5 不匹配");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return b;
			}

			@Override
			public void onProgressUpdate(int percent) {
				if (l != null) {
					l.onProgressUpdate(percent);
				}
			}

			@Override
			public void onStartUpdate(int totalSize) {
				if (l != null) {
					l.onStartUpdate(totalSize);
				}

			}
		});

		try {
			// Passes the download URL and the cache target path as the task's two parameters.
			mDownloadTask.execute(getURLString("apk"), getPathInCache("apk"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	public Context getContext() {
		return mContext;
	}

	public String getAddonBasePath() {
		return mAddonBasePath;
	}

	private String getPathInCache(String fileSuffix) {
		return UpdateHelper.getAbsolutePathInCache(mContext, mAddonBasePath + "." + fileSuffix);
	}

	/**
	 * 复制已更新的文件到对应的目录下
	 */
	private void update() {
		// Copies the cached package to two private files, the stem plus ".apk" and the stem plus
		// "new.apk". Each copy logs its own IOException, so one failing does not skip the other.
		String strSrcPath = Utils.getAbsolutePathInCache(mContext, mAddonBasePath + ".apk");

		String strDstPath = Utils.getAbsolutePathInDir(mContext, mAddonBasePath + ".apk", Context.MODE_PRIVATE);
		String strDstPath1 = Utils.getAbsolutePathInDir(mContext, mAddonBasePath + "new.apk", Context.MODE_PRIVATE);

		new File(strDstPath).getParentFile().mkdirs();
		new File(strDstPath1).getParentFile().mkdirs();
		try {
			Utils.copyStream(new FileInputStream(strSrcPath), new FileOutputStream(new File(strDstPath)));
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			Utils.copyStream(new FileInputStream(strSrcPath), new FileOutputStream(new File(strDstPath1)));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 取得更新数据的URL地址及相关参数
	 */
	private String getURLString(String format) throws UnsupportedEncodingException {
		StringBuilder strBuffer = new StringBuilder();
		strBuffer.append("https://update.example/");
		strBuffer.append("api/2/apps/");
		// Path segment is mAppIdentifier, or the package name from Constants when that is empty.
		strBuffer.append(mAppIdentifier.equals("") ? mConstants.APP_PACKAGE : mAppIdentifier);
		// format selects the response: "json" for the check, "apk" for the package download.
		strBuffer.append("?format=" + format);

		// The device's ANDROID_ID is added as udid only when it is not null. Every value is
		// URL-encoded as UTF-8, which is what can raise UnsupportedEncodingException.
		String udid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (udid != null) {
			strBuffer.append("&udid=" + URLEncoder.encode(udid, "UTF-8"));
		}
		strBuffer.append("&os=Android");
		strBuffer.append("&os_version=" + URLEncoder.encode(mConstants.ANDROID_VERSION,
				"UTF-8"));
		strBuffer.append("&device=" + URLEncoder.encode(mConstants.PHONE_MODEL,
				"UTF-8"));
		strBuffer.append("&oem=" + URLEncoder.encode(mConstants.PHONE_MANUFACTURER,
				"UTF-8"));
		strBuffer.append("&app_version=" + URLEncoder.encode(mConstants.APP_VERSION, "UTF-8"));
		strBuffer.append("&aid=" + URLEncoder.encode(appkey, "UTF-8"));
		Log.d("@@@@", "url = " + strBuffer.toString());
		// The update server is the one the jallevo.server setting names.
		return HttpRequestClient.redirect(strBuffer.toString());

	}

}
