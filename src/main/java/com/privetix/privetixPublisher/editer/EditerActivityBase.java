/*
 * Base activity for a screen that cuts a video: it reads the video URI from the launching intent,
 * loads media info, inflates a layout whose view ids come from setResourceIds, and wires the title
 * bar, buttons, cut bar and a PlayerView. onCreate runs bindResources, setContentView, initViews,
 * setListeners and initCutBar in that order, since each step needs the fields the one before it
 * sets. mode is 1 when the intent carries extras, which changes the OK button text and title.
 * onDestroy pauses and then releases the player.
 */
package com.privetix.privetixPublisher.editer;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.privetixPublisher.IdRes;
import com.privetix.privetixPublisher.LayoutRes;
import com.privetix.privetixPublisher.PublisherActivityBase;
import com.privetix.privetixPublisher.RotationActivityBase;
import com.privetix.privetixPublisher.StringRes;
import com.privetix.privetixPublisher.component.CutBar2;
import com.privetix.baselib.player.PlayerStopListener;
import com.privetix.baselib.player.PlayerView;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.util.TimeFormatter;
import com.privetix.baselib.util.TimeUtil;
import com.privetix.media.model.MediaInfo;
public class EditerActivityBase extends Activity {
	protected Activity activity;
	
	protected Uri dataUri;

	private int layoutRes;
	private int titlebarRes;
	private int btnOkRes;
	private int playerViewRes;
	private int btnNextRes;
	private int cutBarRes;
	private int totalTimeRes;
	private int timeMinuteView;
	private int timeSecondView;
	private int unitMinuteView;
	private int unitSecondView;

	private String filePath;
	String videoPath;
	MediaInfo mediaInfo;
	// intent 带有 extras 时为 1，否则为 0
	int mode;
	
	Titlebar titleBar;
	Button btnOk;
	PlayerView playerView;
	Button btnNext;
	CutBar2 cutBar;
	TextView totalTimeView;
	private TextView timeMinuteText;
	private TextView timeSecondText;
	private TextView unitMinuteText;
	private TextView unitSecondText;
	
	private PlayerStopListener stopListener;

	private final int playerPadding = 8000;
	private final int noPadding = 0;
	private final int onePadding = 1;
	

	/** 标题内容 */
	private int titleTextPublish;
	/** 标题内容 */
	private int titleTextCut;
	/** mode 为 1 时按钮文字 */
	private int btnNextText;
	/** mode 为 0 时按钮文字 */
	private int btnOkText;

	boolean stopped = false;
	boolean destroyed = false;

	/**
	 * 剪切片段过短提示
	 */
	protected void showLessCutDialog() {
		new AlertDialog.Builder(this)
				.setMessage(StringRes.aipaipublisher_msg_lesscut)
				.setPositiveButton(StringRes.aipaipublisher_btn_ok, new LessCutOkListener(this)).show();
	}

	/**
	 * Stores each id in the field of the same name; it must run before setContentView and
	 * initViews, which read them.
	 */
	protected final void setResourceIds(int layoutRes, int titlebarRes, int btnOkRes, int playerViewRes, int btnNextRes,
		int cutBarRes, int totalTimeRes, int timeMinuteView, int timeSecondView, int unitMinuteView, int unitSecondView,
		int titleTextPublish, int titleTextCut, int btnNextText, int btnOkText) {
		this.layoutRes = layoutRes;
		this.titlebarRes = titlebarRes;
		this.btnOkRes = btnOkRes;
		this.playerViewRes = playerViewRes;
		this.btnNextRes = btnNextRes;
		this.cutBarRes = cutBarRes;
		this.totalTimeRes = totalTimeRes;
		this.timeMinuteView = timeMinuteView;
		this.timeSecondView = timeSecondView;
		this.unitMinuteView = unitMinuteView;
		this.unitSecondView = unitSecondView;
		this.titleTextPublish = titleTextPublish;
		this.titleTextCut = titleTextCut;
		this.btnNextText = btnNextText;
		this.btnOkText = btnOkText;
	}
	
	/**
	 * Default ids for this screen; a subclass can override it to supply its own layout and ids.
	 */
	protected void bindResources(){
		setResourceIds(LayoutRes.aipaipublisher_act_editer, IdRes.titlebar, IdRes.btnok, IdRes.playerView, IdRes.playbtn, IdRes.cutBar,
			IdRes.time_total, IdRes.time_m, IdRes.time_s, IdRes.unit_m, IdRes.unit_s,
			StringRes.aipaipublisher_title_cut, StringRes.aipaipublisher_title_cut_pub, StringRes.aipaipublisher_btn_ok,
			StringRes.aipaipublisher_btn_next);
	}
	
	/**
	 * Views are cast without checks, so the layout must hold every id with these types; mode must
	 * already be set.
	 */
	private void initViews(){
		titleBar = (Titlebar) findViewById(titlebarRes);
		btnOk = (Button) findViewById(btnOkRes);
		playerView = (PlayerView) findViewById(playerViewRes);
		btnNext = (Button) findViewById(btnNextRes);
		cutBar = (CutBar2) findViewById(cutBarRes);
		totalTimeView = (TextView) findViewById(totalTimeRes);
		timeMinuteText = (TextView) findViewById(timeMinuteView);
		timeSecondText = (TextView) findViewById(timeSecondView);
		unitMinuteText = (TextView) findViewById(unitMinuteView);
		unitSecondText = (TextView) findViewById(unitSecondView);

		titleBar.setTitle(titleTextCut);

		if (mode == 1) {
			btnOk.setText(btnNextText);
			titleBar.setTitle(titleTextPublish);
		} else {
			btnOk.setText(btnOkText);
			titleBar.setTitle(titleTextCut);
		}
	}
	
	/**
	 * Times are in milliseconds. Below 60000 only whole seconds show, so 45300 gives "45" with the
	 * minute fields hidden; otherwise timeUnits[0] is shown as minutes and timeUnits[1] / 1000 as
	 * seconds.
	 */
	final void updateTimeText(int time){
		if (time < 60000) {
			// 只显示秒
			timeSecondText.setText(String.valueOf(time / 1000));
			timeMinuteText.setVisibility(View.GONE);
			unitMinuteText.setVisibility(View.GONE);
		} else {
			int[] timeUnits = TimeUtil.divide(time, 60000);
			String seconds = String.valueOf(timeUnits[1] / 1000);

			timeSecondText.setText(seconds);
			timeMinuteText.setText(String.valueOf(timeUnits[0]));

			timeMinuteText.setVisibility(View.VISIBLE);
			unitMinuteText.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Cut start and end are applied only when positive, so 0 keeps the cut bar's own values; the
	 * shown length is end minus start.
	 */
	private void initCutBar(){
		cutBar.setTotal(mediaInfo.getDuration());

		if(mediaInfo.getCutStart()>0)
			cutBar.setStart(mediaInfo.getCutStart());
		
		if(mediaInfo.getCutEnd()>0)
			cutBar.setEnd(mediaInfo.getCutEnd());

		String totalTime = TimeFormatter.format(mediaInfo.getDuration());
		totalTimeView.setText(totalTime);
		int time = (int) (cutBar.getEnd() - cutBar.getStart());

		updateTimeText(time);
		// The player may defer loading until its surface exists.
		playerView.setDataSource(videoPath);
	}
	
	private void setListeners() {
		stopListener = new StopListener(this);

		playerView.setOnStopListener(stopListener);

		titleBar.setOnClickBackListener(new BackClickListener(this));

		btnNext.setOnClickListener(new NextClickListener(this));
		btnOk.setOnClickListener(new PublishClickListener(this));
		cutBar.setOnStartChangeListener(new StartChangeListener(this));
		cutBar.setOnEndChangeListener(new EndChangeListener(this));
		cutBar.setOnActionUpListener(new ActionUpListener(this));
		playerView.setOnConnectOKListener(new ConnectListener(this));
		playerView.setOnPlayProgressListener(new ProgressListener(this));
		playerView.setOnClickListener(new PlayerClickListener(this));
		playerView.setOnErroeListener(new PlayerErrorListener(this));
	}
	
	protected void gotoPublisherActivity() {
		ActivityNavigator.open(activity, PublisherActivityBase.class.getName(), dataUri);
	}
	
	protected void gotoRotationActivity() {
		ActivityNavigator.open(activity, RotationActivityBase.class.getName(), dataUri);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		activity = this;

		// 获取视频路径
		dataUri = getIntent().getData();
		// The launching intent must carry a data URI; its path feeds both the playable video path
		// and the media info.
		filePath = dataUri.getPath();
		MediaInfo compressed = MediaInfo.playableFromPath(filePath);
		videoPath = compressed.getVideoPath();
		mode = (getIntent().getExtras() != null) ? 1 : 0;
		mediaInfo = MediaInfo.fromPath(filePath);
		
		// Must precede setContentView, which uses layoutRes.
		bindResources();

		// 设置界面
		setContentView(layoutRes);
		initViews();
		
		// 初始化播放器
		setListeners();
		// Last step, since it needs the views, mediaInfo and the player listeners already set.
		initCutBar();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		// pause cancels the progress timer and fires the stop listener only while playing, and
		// release then frees the MediaPlayer.
		playerView.pause();
		playerView.release();
	}
}
