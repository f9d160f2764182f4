/*
 * Runs one video publish from a progress screen. onCreate reads the publish form from the intent
 * extras, loads the video's MediaInfo, wires the buttons and starts a repeating progress task
 * before sending the enroll request. makeThumbnails writes the thumbnail images into the zip
 * directory and then calls cutVideo, which either cuts the clip into cut.mp4 or, when nothing
 * needs trimming, passes the source straight to convertToQt. The cut and convert workers report
 * completion through listener objects that are given this activity. Most steps check the shared
 * cancelled flag, which stopWork sets, along with cancelling every worker and the timer.
 */
package com.privetix.privetixPublisher;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.media.model.MediaInfo;
import com.privetix.privetixPublisher.util.KeyGenerator;
import com.privetix.privetixPublisher.util.PublishRecorder;
import com.privetix.privetixPublisher.util.ZipUploader;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.baselib.util.HttpRequester;
import com.privetix.baselib.utils.json.JsonParams;
import com.privetix.baselib.ui.SimpleProgressBar;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.jallevo.media.AVConvert;
import com.privetix.jallevo.media.MediaProcessor;
import com.privetix.jallevo.media.MediaSession;
import com.privetix.uploadlib.UploaderService;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class PublisherZipActivityBase extends Activity {
	/**
	 * Used as both the first delay and the repeat interval, so the progress task first runs 200 ms
	 * after startTimer and then every 200 ms.
	 */
	private int timerPeriod = 200;

	private Titlebar titlebar;
	SimpleProgressBar progressBar;
	TextView progressText;
	private Button cancelButton;
	private Button backButton;

	private Timer timer;

	public String videoPath;

	private String title;
	private String intro;
	private String tag;
	private String gameName;
	private boolean onlyWifi;
	String gameId;
	String gameIdF;

	/**
	 * Holds the result of the last cut call; false makes cutVideo post an empty message to
	 * finishHandler at once.
	 */
	boolean cutSucceeded = false;

	ZipUploader zipUploader;
	private MediaInfo videoInfo;
	private MediaProcessor thumber;
	private MediaProcessor qtConverter;
	/**
	 * Filled by submitEnroll and left on the activity after the request is sent.
	 */
	HashMap params;

	Handler progressHandler = new ZipProgressHandler(this);
	MediaProcessor cutter;
	HttpRequester httpRequester;

	private AVConvert.OnCommandOverListener convertListener = new QtConvertListener(this);

	private AVConvert.OnCommandOverListener cutListener = new VideoCutListener(this);
	/**
	 * Set by cancelCurrentVideo and never cleared here; once it is true, thumbnailing, cutting,
	 * conversion, the info.xml copy and onUploadFinished all do nothing.
	 */
	protected boolean cancelled = false;

	public Activity activity;
	String zipName;
	String zipPath;
	String uploadFileName;
	Handler failHandler = new ZipFailHandler(this);
	private Handler finishHandler = new ZipFinishHandler(this);

	private void initViews() {
		progressText = (TextView) findViewById(R.id.progresstext);
		titlebar = (Titlebar) findViewById(R.id.titlebar);
		progressBar = (SimpleProgressBar) findViewById(R.id.progressbar);
		cancelButton = (Button) findViewById(R.id.btnCancle);
		backButton = (Button) findViewById(R.id.btnBack);
		progressBar.setProgress(0);
		progressText.setText("0%");
	}

	Handler zipHandler = new ZipHandler(this);

	/**
	 * The converter is created lazily and bound to convertListener once, then reused. Each call
	 * writes qt.mp4 in the video directory, so a later call targets the same output file.
	 */
	final void convertToQt(String video) {
		if (!cancelled) {
			if (qtConverter == null) {
				Log.v("PublisherZip", "qtAvConvert.new");
				qtConverter = new MediaProcessor();
				qtConverter.setOnCommandOverListener(convertListener);
			}
			Log.v("PublisherZip", "qtAvConvert.qtfaststart()");
			qtConverter.qtfaststart(video, PublisherConfig.getVideoDir()
					.getPath()
					+ "/qt.mp4");
		}
	}

	private void initData() {
	}

	/**
	 * MediaSession is initialized only if no instance exists yet, before the progress task and the
	 * enroll request that follow.
	 */
	private void startTimer() {
		if (MediaSession.getInstance() == null) {
			MediaSession.init(this, PublisherConfig.getMediaConfig());
		}
		timer = new Timer();
		TimerTask timerTask = new ZipProgressTask(this);
		timer.schedule(timerTask, timerPeriod, timerPeriod);
		// The enroll request is sent right after the timer is scheduled, so progress ticks run
		// while the request is pending.
		submitEnroll();
	}

	/**
	 * Only app type 0 has an enroll request; any other type shows an error dialog instead.
	 * Free-text fields are URL-encoded one by one, and then the whole JSON metadata is URL-encoded
	 * again as a single query parameter.
	 */
	private void submitEnroll() {
		if (PublisherConfig.getAppType() == 0) {

			params = new HashMap();
			params.put("bid", PublisherConfig.getUserId());
			params.put("nickname", PublisherConfig.getNickname());
			params.put("needdecode", "1");
			params.put("title", URLEncoder.encode(title));
			params.put("adwords", URLEncoder.encode(intro));
			params.put("tag", URLEncoder.encode(tag));
			params.put("catalog", "0");
			params.put("guildid", "4");
			// Duration divided by 1000 as a float, e.g. 65500 becomes "65.5".
			params.put("totalTime", String.valueOf(videoInfo.getDuration() / 1000.0F));
			params.put("fileSize", String.valueOf(videoInfo.getFileSize()));
			params.put("audit", "1");
			params.put("share", "1");
			params.put("mobileAudit", "1");
			params.put("type", "10");
			params.put("key", KeyGenerator.generate(PublisherConfig.getUserId(), "10"));

			// A gameIdF of -100 selects the fixed game values below. Within that case, a gameId of
			// -1 sends the typed game name as new_game, and any other id is sent as appid. Both
			// ids must parse as integers.
			if (Integer.parseInt(this.gameIdF) == -100) {
				if (Integer.parseInt(this.gameId) == -1)
					params.put("new_game", this.gameName);
				else {
					params.put("appid", this.gameId);
				}
				params.put("game", "手机游戏");
				params.put("gameId", "52350");
			} else {
				params.put("game", this.gameName);
				params.put("gameId", this.gameId);
			}

			String url = "http://www.videosite.example/api/mobile.php?action=enroll&metadata="
					+ URLEncoder.encode(new JsonParams(params).toString());
			// The requester and its EnrollRequestListener are created once and reused on later
			// calls.
			if (httpRequester == null) {
				Log.v("PublisherZip", "uploadHttprequster.new");
				httpRequester = new HttpRequester();
				httpRequester.setListener(new EnrollRequestListener(this));
			}
			Log.v("PublisherZip", "uploadHttprequster.request()");
			this.httpRequester.request(url);
			return;
		}
		showErrorDialog("猎游app的上传接口尚未准备好");
	}

	final void startZipTask() {
		Thread cutTask = new ZipThread(this);
		cutTask.start();
	}

	/**
	 * Both branches write the same four sized thumbnails (120x87, 90x65, 41x30 and 400x300) plus a
	 * full thumb_lieyou.jpg into the zip directory, then go straight on to cutVideo.
	 */
	final void makeThumbnails() {
		int[] size;
		if (!cancelled) {
			if (thumber == null) {
				Log.v("PublisherZip", "thumber.new");
				thumber = new MediaProcessor();
			}
			// Edited videos get plain thumbnails that share one size array, with the full
			// thumbnail made last. Unedited videos get the full thumbnail first, and the others
			// are cropped at the video's crop x and y.
			if (videoInfo.isEdited()) {

				size = new int[2];
				thumber.getThumbnail(this.videoInfo.getFilePath(), 1, 0,
						PublisherConfig.getZipDir().getPath() + "/thumb.jpg", 120, 87, size);
				thumber.getThumbnail(this.videoInfo.getFilePath(), 1, 0,
						PublisherConfig.getZipDir().getPath() + "/thumb_middle.jpg", 90, 65,
						size);
				thumber.getThumbnail(this.videoInfo.getFilePath(), 1, 0,
						PublisherConfig.getZipDir().getPath() + "/thumb_small.jpg", 41, 30,
						size);
				thumber.getThumbnail(this.videoInfo.getFilePath(), 1, 0,
						PublisherConfig.getZipDir().getPath() + "/thumb_400.jpg", 400, 300,
						size);
				thumber.createFullThumbnail(this.videoInfo.getFilePath(), 1,
						PublisherConfig.getZipDir().getPath() + "/thumb_lieyou.jpg", size);
			} else {
				size = new int[2];
				thumber.createFullThumbnail(this.videoInfo.getFilePath(), 1,
						PublisherConfig.getZipDir().getPath() + "/thumb_lieyou.jpg", size);

				thumber.createCroppedThumbnail(this.videoInfo.getFilePath(), 1, this.videoInfo.getCropX(),
						this.videoInfo.getCropY(), PublisherConfig.getZipDir().getPath()
								+ "/thumb.jpg", 120, 87);

				thumber.createCroppedThumbnail(this.videoInfo.getFilePath(), 1, this.videoInfo.getCropX(),
						this.videoInfo.getCropY(), PublisherConfig.getZipDir().getPath()
								+ "/thumb_middle.jpg", 90, 65);

				thumber.createCroppedThumbnail(this.videoInfo.getFilePath(), 1, this.videoInfo.getCropX(),
						this.videoInfo.getCropY(), PublisherConfig.getZipDir().getPath()
								+ "/thumb_small.jpg", 41, 30);

				thumber.createCroppedThumbnail(this.videoInfo.getFilePath(), 1, this.videoInfo.getCropX(),
						this.videoInfo.getCropY(), PublisherConfig.getZipDir().getPath()
								+ "/thumb_400.jpg", 400, 300);
			}
			cutVideo();
		}
	}

	/**
	 * Picks one of three paths. Edited videos go through convertVideo. Unedited videos that cover
	 * the whole source skip cutting and go to convertToQt. Unedited videos with a partial range go
	 * through cutVideo2. Both cut paths write cut.mp4 in the video directory.
	 */
	private void cutVideo() {
		long startTime, endTime;
		int t0, t1;
		if (!cancelled) {
			startTime = videoInfo.getStartTime();
			endTime = videoInfo.getEndTime();
			if (videoInfo.isEdited()) {
				if (this.cutter == null) {
					Log.v("PublisherZip", "cutter.new");
					this.cutter = new MediaProcessor();
					this.cutter.setOnCommandOverListener(cutListener);
				}

				// The start is divided by 1000 and floored at zero, e.g. 12500 gives 12 and -300
				// gives 0.
				if (startTime > 0) {
					t0 = (int) (startTime / 1000);
				} else {
					t0 = 0;
				}
				// The second argument is the duration divided by 1000 with integer truncation,
				// e.g. 65900 gives 65; it is not the end time.
				t1 = this.videoInfo.getDuration() / 1000;
				cutSucceeded = cutter.convertVideo(this.videoInfo.getFilePath(), PublisherConfig.getVideoDir()
						.getPath() + "/cut.mp4", t0, t1);
				// A failed cut posts an empty message to finishHandler right away; on success,
				// completion is left to cutListener.
				if (!cutSucceeded) {
					Message msg = new Message();
					finishHandler.sendMessage(msg);
				}
			} else if (startTime <= 0 && endTime >= videoInfo.getSourceDuration()) {
				// nothing to trim, only the faststart conversion is needed
				convertToQt(this.videoInfo.getFilePath());
			} else {
				if (this.cutter == null) {
					Log.v("PublisherZip", "cutter.new");
					this.cutter = new MediaProcessor();
					this.cutter.setOnCommandOverListener(cutListener);
				}

				// Unlike the edited branch, the start is not floored at zero here.
				t0 = (int) (startTime / 1000);
				t1 = this.videoInfo.getDuration() / 1000;
				Log.v("PublisherZip", "cutter.cutVideo()");
				cutSucceeded = cutter.cutVideo2(this.videoInfo.getFilePath(), PublisherConfig.getVideoDir()
						.getPath() + "/cut.mp4", t0, t1);
				if (!cutSucceeded) {
					Message msg = new Message();
					finishHandler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * Creates the uploader and its listener once; later calls reuse it.
	 */
	final void initUploader() {
		if (this.zipUploader == null) {
			Log.v("PublisherZip", "mUploadZipper.new");
			this.zipUploader = new ZipUploader();
			this.zipUploader.setListener(new ZipUploaderListener(this));
		}
	}

	final void copyInfoXml() {
		if (!cancelled) {
			String path = videoInfo.getInfoXmlPath();
			File f = new File(path);
			// A missing info.xml is skipped without an error.
			if (f.exists())
				FileUtils.copyFile(path, PublisherConfig.getZipDir().getPath() + "/info.xml", true);
		}
	}

	/**
	 * The flag is set before the workers are cancelled, so any step that runs afterwards sees it
	 * and stops. Workers that were never created are skipped.
	 */
	private void cancelCurrentVideo() {
		this.cancelled = true;
		Log.v("PublisherZip", "cancleCurrentVideo()");
		if (this.thumber != null) {
			Log.v("PublisherZip", "thumber.cancel()");
			this.thumber.cancel();
		}

		if (cutter != null) {
			Log.v("PublisherZip", "cutter.cancel()");
			cutter.cancel();
		}

		if (zipUploader != null) {
			Log.v("PublisherZip", "mUploadZipper.cancel()");
			zipUploader.cancel();
		}

		if (httpRequester != null) {
			Log.v("PublisherZip", "uploadHttprequster.cancel()");
			httpRequester.cancel();
		}

		if (this.qtConverter != null) {
			Log.v("PublisherZip", "qtAvConvert.cancel()");
			this.qtConverter.cancel();
		}
	}

	private void bindListeners() {
		titlebar.setOnClickBackListener(new ZipBackClickListener(this));
		cancelButton.setOnClickListener(new ZipCancelClickListener(this));
		backButton.setOnClickListener(new ZipBackButtonClickListener(this));
	}

	/**
	 * A null message falls back to the generic zip-failure string. The activity field is used as
	 * the dialog context.
	 */
	protected void showErrorDialog(String text) {
		if (text == null) {
			text = getResources().getString(R.string.aipaipublisher_msg_zip_faile);
		}
		new AlertDialog.Builder(activity)
				.setMessage(text)
				.setPositiveButton(R.string.aipaipublisher_btn_ok,
						new ErrorDialogOkListener(this)).show();
	}

	/**
	 * Does nothing after cancellation. Otherwise it shows 100%, records the publish with the zip
	 * and video paths, starts the upload queue only if it is not already running, opens
	 * MaterialActivityBase only for Wi-Fi, and then closes this screen.
	 */
	protected void onUploadFinished(boolean isWifi) {
		if (!cancelled) {
			progressBar.setProgress(100);
			progressText.setText("100%");

			PublishRecorder.record(activity, this.uploadFileName, onlyWifi,
					this.zipName, zipPath, "video", videoPath, PublisherConfig.getUserId());
			if (!UploaderService.getInstance().isRunning()) {
				UploaderService.getInstance().startQueue();
			}
			if (isWifi) {
				ActivityNavigator.start(activity,
						MaterialActivityBase.class.getName());
			}
			closeActivity();
		}

	}

	protected void showRetryDialog() {
		new AlertDialog.Builder(activity)
				.setMessage(R.string.aipaipublisher_msg_zip_faile)
				.setPositiveButton(
						R.string.aipaipublisher_btn_ok,
						new RetryDialogOkListener(this))
				.setNegativeButton(
						R.string.aipaipublisher_btn_cancel,
						new RetryDialogCancelListener(this)).show();
	}

	/**
	 * stopWork runs here and again from onDestroy after finish. The timer is nulled, so the second
	 * pass only repeats the cancel calls.
	 */
	public void closeActivity() {
		stopWork();

		finish();
	}

	@Override
	protected void onDestroy() {
		stopWork();
		super.onDestroy();
	}

	/**
	 * The timer is cancelled, purged and cleared so the progress task stops ticking.
	 */
	private void stopWork() {
		cancelCurrentVideo();
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	/**
	 * Reads the form fields from the intent extras. startTimer runs last, after the views and
	 * listeners exist, because it begins the work.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		Bundle bundle = getIntent().getExtras();
		this.onlyWifi = bundle.getBoolean("only_wifi");
		this.title = bundle.getString("title");
		this.intro = bundle.getString("intro");
		this.tag = bundle.getString("tag");
		this.gameName = bundle.getString("game");
		this.gameId = bundle.getString("gameId");
		this.gameIdF = bundle.getString("gameIdF");
		this.videoPath = bundle.getString("video");
		videoInfo = MediaInfo.load(videoPath);
		activity = this;
		setContentView(R.layout.aipaipublisher_act_publisher_zip);
		initViews();
		initData();
		bindListeners();
		startTimer();
	}

	/**
	 * Back is consumed and opens the retry dialog instead of leaving the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showRetryDialog();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
