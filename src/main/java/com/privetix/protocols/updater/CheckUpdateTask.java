/*
 * Checks a version list off the UI thread. doInBackground fetches the JSON array at the given URL
 * and compares each entry's "version" with the current version code from Constants. It returns a
 * Response whose first value is 0 when a newer version exists, 1 when none does, and 2 when the
 * check failed. onPostExecute hands the Response to the OnTaskListener on the UI thread.
 */
package com.privetix.protocols.updater;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdateTask extends AsyncTask<String, String, Response> {

	private static final String TAG = CheckUpdateTask.class.getName();
	/**
	 * Connect timeout in milliseconds; no read timeout is set.
	 */
	private static final int DEFAULT_CONNECT_TIMEOUT = 3000;
	private OnTaskListener mListener;
	private Updater mUpdater;

	public CheckUpdateTask(Updater updater, OnTaskListener listener) {
		mListener = listener;
		mUpdater = updater;
	}

	private String convertStreamToString(InputStream in) {
		/*
		 * To convert the InputStream to String we use the
		 * BufferedReader.readLine() method. We iterate until the BufferedReader
		 * return null which means there's no more data to read. Each line will
		 * appended to a StringBuilder and returned as String.
		 */
		BufferedReader reader = new BufferedReader(new InputStreamReader(in),
				1024);
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	@Override
	protected Response doInBackground(String... params) {
		try {
			Constants config = Constants.getInstance(mUpdater.getContext(),
					mUpdater.getAddonBasePath());
			// APP_VERSION must hold an integer string; it is parsed before any network call.
			int curVerCode = Integer.parseInt(config.APP_VERSION);
			String url = params[0];
			URLConnection conn = new URL(url).openConnection();
			conn.addRequestProperty("User-Agent", "SharePlus/Android");
			conn.setRequestProperty("connection", "close");
			conn.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT);
			InputStream in = new BufferedInputStream(conn.getInputStream());
			String response = convertStreamToString(in);
			in.close();
			// Stays 0 for non-HTTP connections. It is read after the body has been consumed.
			int httpRetcode = 0;
			if (conn instanceof HttpURLConnection) {
				httpRetcode = ((HttpURLConnection) conn).getResponseCode();
			}
			JSONArray json = new JSONArray(response);
			// Returns at the first entry newer than the current code. Example: current 5 with
			// versions [3, 6] returns 0 at the second entry; [3, 5] finishes the loop and returns
			// 1.
			for (int i = 0; i < json.length(); ++i) {
				JSONObject versionEntry = json.getJSONObject(i);
				int newVerCode = versionEntry.getInt("version");
				if (newVerCode > curVerCode) {
					// a newer version is available
					return new Response(0, httpRetcode, json);
				}
			}
			// already up to date
			return new Response(1, httpRetcode, json);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// check failed
		return new Response(2, -1, null);
	}

	@Override
	protected void onPostExecute(Response result) {
		super.onPostExecute(result);
		if (mListener != null) {
			mListener.onFinish(result);
		}
	}

	public static interface OnTaskListener {
		public void onFinish(Response result);
	}
}
