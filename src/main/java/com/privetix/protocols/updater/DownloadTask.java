/*
 * Downloads a URL to a file on a background thread and reports to an OnDownloadListener.
 * onStartUpdate receives the size in kilobytes, onProgressUpdate the kilobytes written so far, and
 * onFinish one of the DOWNLOAD_RESULT codes. execute takes the URL first and the target file path
 * second.
 */
package com.privetix.protocols.updater;

import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<String, Integer, Integer> {

	private static final String TAG = DownloadTask.class.getName();
	public static final int DOWNLOAD_RESULT_OK = 1;
	public static final int DOWNLOAD_RESULT_CANCEL = -1;
	public static final int DOWNLOAD_RESULT_ERROR = -2;

	private OnDownloadListener mListener;
	private boolean mCanceled = false;
	private static final int DEFAULT_CONNECT_TIMEOUT = 1000;

	public interface OnDownloadListener {
		void onFinish(int result);

		void onProgressUpdate(int progress);

		void onStartUpdate(int kilobytes);
	}

	/**
	 * Besides AsyncTask.cancel, sets mCanceled so the copy loop stops at its next chunk. A
	 * cancelled task gets onCancelled instead of onPostExecute, so the listener sees
	 * DOWNLOAD_RESULT_CANCEL even when doInBackground returns OK after the loop breaks.
	 */
	public void doCancel(boolean mayInterruptIfRunning) {
		super.cancel(mayInterruptIfRunning);
		mCanceled = true;
	}

	public DownloadTask(OnDownloadListener listener) {
		mListener = listener;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (mListener != null) {
			mListener.onFinish(DOWNLOAD_RESULT_CANCEL);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected Integer doInBackground(String... urlAndFilePath) {
		int result = DOWNLOAD_RESULT_ERROR;
		int count;
		try {
			URL url = new URL(urlAndFilePath[0]);
			String saveFileName = urlAndFilePath[1];
			URLConnection connection = url.openConnection();
			connection.addRequestProperty("User-Agent", "SharePlus/Android");
			connection.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT);
			if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
				connection.setRequestProperty("Connection", "close");
			}
			connection.connect();
			// getContentLength gives -1 when the size is unknown, which integer division turns
			// into 0 KB.
			int lenghtOfFile = connection.getContentLength();
			if (mListener != null) {
				// Called on the background thread, unlike progress, which AsyncTask delivers on
				// the UI thread.
				mListener.onStartUpdate(lenghtOfFile / 1024);
			}
			InputStream input = new BufferedInputStream(
					connection.getInputStream());
			try {
				OutputStream output = new FileOutputStream(new File(saveFileName));
				try {

					byte data[] = new byte[4096];
					int total = 0;
					while ((count = input.read(data)) != -1) {
						if (mCanceled) {
							break;
						}
						total += count;
						// Progress is cumulative and truncated to whole kilobytes: three 4096-byte
						// reads total 12288 bytes, reported as 12.
						publishProgress(total / 1024);
						output.write(data, 0, count);
					}
					output.flush();
				} finally {
					output.close();
				}
			} finally {
				input.close();
			}
			// Reached when the copy finished or stopped on cancel; any IOException leaves
			// DOWNLOAD_RESULT_ERROR.
			result = DOWNLOAD_RESULT_OK;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (mListener != null) {
			mListener.onFinish(result);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
		if (mListener != null) {
			mListener.onProgressUpdate(progress[0]);
		}
	}

}
