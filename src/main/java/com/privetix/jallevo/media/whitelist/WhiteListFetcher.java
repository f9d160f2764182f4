/*
 * Downloads a whitelist JSON for the current phone model and installs it only if it parses. fetch
 * hands the URL and a cache path to an asynchronous DownloadTask. The task's listener then deletes
 * or validates the temporary file and moves a valid one into the files directory. Both paths are
 * built from the same mPrefix plus mIdentifier, so the listener finds the file that the task
 * wrote.
 */
package com.privetix.jallevo.media.whitelist;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.privetix.jallevo.media.util.Constants;
import com.privetix.jallevo.media.util.DownloadTask;
import com.privetix.jallevo.media.util.UpdateHelper;

import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WhiteListFetcher {
	private static final String TAG = WhiteListFetcher.class.getName();
	
	private Context mContext;
	private String mPrefix;
	private String mUrl;
	private String mIdentifier;
	
	/**
	 * @param context 应用上下文
	 * @param url ServerURL
	 * @param prefix 多个白名单文件采用同一个前缀，便于集中管理。
	 * @param identifier 标识符
	 * */
	public WhiteListFetcher(Context context, String url, String prefix, String identifier){
		mContext = context;
		mUrl = url;
		mIdentifier = identifier;
		mPrefix = prefix;
		Constants.loadFromContext(context, prefix, "addon");
	}
	
	/**
	 * 获取服务端配置文件。
	 * 该方法异步返回
	 * 注意：网络配置文件保存在cache目录中，同步到文件中的仅是本地识别出来正确的配置文件
	 * */
	public void fetch(){
		AsyncTask task = new DownloadTask(new DownloadTask.OnDownloadListener(){
			@Override
			public void onFinish(int retCode) {
				String tempFilePath = getPathInCache(mIdentifier + ".tmp.json");
				String dstFilePath = getPathInFiles(mIdentifier + ".json");
				
				File tempFile = new File(tempFilePath);
				File dstFile =new File(dstFilePath);
				switch(retCode){
				// Codes -2 and -1 discard the temporary file; any code other than these and 1
				// leaves it in the cache untouched.
				case -2:
				case -1:
					//清理临时文件
					tempFile.delete();
					break;
				case 1:
					//校验临时文件，正确则移动到新的文件路径
					if(validate(tempFilePath)){
						tempFile.renameTo(dstFile);
					}else{
						tempFile.delete();
					}
					break;
				}
			}
			
		}, null);
		
		try {
			// If encoding throws here, the task is never executed and the listener never runs.
			String url = getURLString();
			String filePath = getPathInCache(mIdentifier + ".tmp.json");
			// The task receives its parameters in order: the URL, then the destination path.
			task.execute(new String[]{url, filePath});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds a query from the app package, the device's ANDROID_ID when present, and the
	 * URL-encoded OS version, model, manufacturer and app version.
	 */
	private String getOldURLString() throws UnsupportedEncodingException{
		final String APP_KEY = Constants.APP_PACKAGE;

		StringBuilder builder = new StringBuilder();
		builder.append(mUrl);
		builder.append("api/2/apps/");
		builder.append(APP_KEY);  
		builder.append("?format=whitelist");
		
		String udid = Settings.Secure.getString(
		        mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		
		if(null != udid){
			builder.append("&udid=" + URLEncoder.encode(udid, "UTF-8"));
		}
		
		builder.append("&os=Android");
		builder.append("&os_version=" + URLEncoder.encode(Constants.ANDROID_VERSION, "UTF-8"));
		builder.append("&device=" + URLEncoder.encode(Constants.PHONE_MODEL, "UTF-8"));
		builder.append("&oem=" + URLEncoder.encode(Constants.PHONE_MANUFACTURER, "UTF-8"));
		builder.append("&app_version=" + URLEncoder.encode(Constants.APP_VERSION, "UTF-8"));
		return builder.toString();
	}
	
	private String getPathInCache(String fileName){
		return UpdateHelper.getAbsolutePathInCache(mContext, mPrefix + fileName);
	}
	
	private String getPathInFiles(String fileName){
		return UpdateHelper.getAbsolutePathInFiles(mContext, mPrefix + fileName);
	}
	
	/**
	 * mUrl is used as a prefix with no separator, so it must end in "/": a base of "<server>/"
	 * yields "<server>/app/api/jallevo/whitelistpai?model=<encoded model>".
	 */
	private String getURLString() throws UnsupportedEncodingException{
		String url = mUrl;
		
		String model = "?model=" + URLEncoder.encode(Constants.PHONE_MODEL, "UTF-8");
		url = url + "app/api/jallevo/whitelistpai" + model;
		return url;
	}
	
	private boolean validate(String filePath){
		JSONObject ret = JSONUtil.loadObjectFromFile(filePath);
		if(ret != null){
			return true;
		}
		
		return false;
	}
}
