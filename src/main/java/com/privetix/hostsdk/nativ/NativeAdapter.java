/*
 * Connects this code to a native library: init runs once, binds a handler to the main looper and
 * reports its parameter to native code; postFromNative queues commands on that handler, or reports
 * an error to native code when no handler exists.
 */
package com.privetix.hostsdk.nativ;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class NativeAdapter {
	
	private static RequestHandler mHandler;
	
	private static class RequestHandler extends Handler{

		public RequestHandler(Looper looper){
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {
			int type = msg.what;
		}
	}
	
	/**
	 * Guards init so repeated calls neither rebuild the handler nor report again.
	 */
	private static boolean isInited = false;
	
	public static void init(String param){
		if (isInited) {
			return;
		}
		isInited = true;
		Looper mLooper = Looper.getMainLooper();
		if (mLooper != null) {
			mHandler = new RequestHandler(mLooper);
		}else{
			mHandler = null;
		}
		
		int resultType = 99;
		int resultCode = 0;
		onResult(resultType, resultCode, param);
	}
	
	private static void onResult(Bundle data){
		int result_type = data.getInt("result_type");
		int result_code = data.getInt("result_code");
		String result_data = data.getString("result_data");
		// Null data becomes an empty string before crossing to native code.
		if (result_data == null) {
			result_data = "";
		}
		onResult(result_type, result_code, result_data);
	}
	
	private static native void onResult(int type, int code, String resultData);
	
	// 由native层调用，转发到UI线程
	private static void postFromNative(final String tag, int cmd, String data) {
		if (mHandler != null) {
			Message msg = new Message();
			msg.what = cmd;
			msg.obj = data;
			mHandler.sendMessage(msg);
		}else{
			// Without a handler the command is dropped, and native code receives type 1, code 1
			// with this message.
			onResult(1, 1, "handler = null,can't invoke on UI thread.");
		}
	}
	
}
