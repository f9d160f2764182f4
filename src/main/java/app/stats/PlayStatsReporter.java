/*
 * Sends fire-and-forget play statistics over HTTP GET for a video identified by its vid. init
 * creates one process-wide instance. Until then, onVideoLoading and onVideoPlaying do nothing, and
 * they also do nothing when vid is empty. Each report looks up the VideoInfo from
 * VideoInfoRepository inside a task handed to HttpUtil.execute. If the lookup finds it, the task
 * sends a stat event carrying a stored per-install id, then a play-stats request. A load resets
 * the play counter, so only the first play after each load is reported.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.video.sdk.data.VideoInfoRepository;
import app.video.model.VideoInfo;
import app.video.sdk.net.HttpUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 播放统计数据上报（包含统计各种数据，请谨慎使用）
 */
public class PlayStatsReporter {
	
	/**
	 * 统计地址
	 */
	private static final String STATS_URL = "http://stat.example/c.gif";
	
	/**
	 * 播放统计地址
	 */
	private static final String PLAY_STATS_URL = "http://playstats.example/index.php";

	/**
	 * Sent as the act parameter of the stat event, which is how a load is told apart from a play.
	 */
	private static final String LOAD_SOURCE = "webvideoload";
	private static final String PLAY_SOURCE = "webvideo";
	
	/**
	 * Sent as the r parameter of the play-stats request.
	 */
	private static final String LOAD_PATH = "play/load";
	private static final String PLAY_PATH = "play/do";
	
	/**
	 * Set once by init; later init calls keep the first instance and its appId.
	 */
	private static PlayStatsReporter instance;
	
	private final Context appContext;
	private final String appId;
	/**
	 * Counts playing callbacks since the last load, and only the call that finds it at zero sends
	 * anything. It starts at zero, so a play before any load is also reported once.
	 */
	private int playCount;
	
	/**
	 * 初始化
	 * 
	 * @param context 用于缓存用户标识
	 * @param appId 用于标记App来源的ID
	 */
	public static synchronized void init(Context context, String appId) {
		
		if (instance != null) {
			return;
		}
		
		// Checked after the early return, so an empty appId on a later call is ignored rather than
		// rejected.
		if (TextUtils.isEmpty(appId)) {
			throw new IllegalArgumentException("appId can not be empty.");
		}
		
		instance = new PlayStatsReporter(context, appId);
	}
	
	/**
	 * 开始了加载视频，进行一次加载的上报
	 * 
	 * @param vid 视频VID
	 */
	public static void onVideoLoading(String vid) {
		if (instance != null && !TextUtils.isEmpty(vid)) {
			instance.reportLoad(vid);
		}
	}
	
	/**
	 * 正在播放视频，进行一次播放统计，如果是同一次版统计，则会忽略本次请求
	 * 
	 * @param vid 视频VID
	 */
	public static void onVideoPlaying(String vid) {
		if (instance != null && !TextUtils.isEmpty(vid)) {
			instance.reportPlay(vid);
		}
	}
	
	private PlayStatsReporter(Context context, String appId) {
		// Keeping the application context rather than the caller's context stops the long-lived
		// singleton from holding an Activity.
		this.appContext = context.getApplicationContext();
		this.appId = appId;
	}
	
	private void reportLoad(final String vid) {
		// Resetting here reopens the one-shot play report. The sequence load, play, play, load,
		// play sends reports for the first and third play calls.
		this.playCount = 0;
		final VideoInfoRepository repository = VideoInfoRepository.getInstance();
		HttpUtil.execute(new Runnable() {

			@Override
			public void run() {
				// The repository lookup runs inside the task, and a null result drops both
				// requests silently.
				VideoInfo info = repository.getVideoInfo(vid);
				if (info != null) {
					sendStatEvent(info, LOAD_SOURCE);
					sendPlayStats(info, LOAD_PATH);
				}
			}
		});
	}

	/**
	 * The check uses a post-increment: the first call sees 0 and proceeds, leaving 1, and every
	 * later call sees a positive count and returns.
	 */
	private void reportPlay(final String vid) {
		/* 只上报一次 */
		if (playCount++ > 0) {
			return;
		}
		final VideoInfoRepository repository = VideoInfoRepository.getInstance();
		HttpUtil.execute(new Runnable() {

			@Override
			public void run() {
				
				VideoInfo info = repository.getVideoInfo(vid);
				if (info != null) {
					sendStatEvent(info, PLAY_SOURCE);
					sendPlayStats(info, PLAY_PATH);
				}
			}
		});
	}
	
	private void sendPlayStats(VideoInfo info, String r) {
		HttpURLConnection conn = null;
		try {
			// type carries the appId and time carries the current epoch milliseconds.
			// HttpUtil.getParametersUrl turns the map into the query string.
			Map<String, String> params = new HashMap<String, String>();
			params.put("vid", info.getVid());
			params.put("channelId", info.getChannel());
			params.put("type", appId);
			params.put("r", r);
			params.put("time", String.valueOf(System.currentTimeMillis()));
			conn = HttpUtil.createConnection(new URL(PLAY_STATS_URL + "?" + HttpUtil.getParametersUrl(params)), "GET");
			// The response is read only to complete the request; its content is ignored.
			HttpUtil.getResponseFromConnection(conn);
		} catch (Exception e) {
			// Failures are printed and swallowed, so they never reach the caller and do not stop
			// the other request in the same task.
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
	
	private void sendStatEvent(VideoInfo info, String act) {
		
		HttpURLConnection conn = null;
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("vid", info.getVid());
			params.put("vname", info.getName());
			params.put("channel", info.getChannel());
			params.put("time", String.valueOf(System.currentTimeMillis()));
			// The per-install id from getUiId, so every report from one install shares the same ui
			// value.
			params.put("ui", getUiId());
			params.put("laiyuanv3", appId);
			params.put("act", act);
			conn = HttpUtil.createConnection(new URL(STATS_URL + "?" + HttpUtil.getParametersUrl(params)), "GET");
			HttpUtil.getResponseFromConnection(conn);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
	
	/**
	 * Synchronized so that two background reports running for the first time read or create one id
	 * instead of each storing its own.
	 */
	private synchronized String getUiId() {
		final String NAME_UI = "ui";
		SharedPreferences sp = appContext.getSharedPreferences("statistics", Context.MODE_PRIVATE);
		String ui = sp.getString(NAME_UI, null);
		if (ui == null) {
			// On first use the id is created as the decimal string of a random double in [0, 1),
			// e.g. "0.4213". It is kept under "ui" in the "statistics" preferences, and commit
			// writes it synchronously.
			ui = String.valueOf(new Random().nextDouble());
			sp.edit().putString(NAME_UI, ui).commit();
		}
		return ui;
	}
}
