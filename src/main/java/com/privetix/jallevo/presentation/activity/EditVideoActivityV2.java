/*
 * Hosts the screen where a recorded video gets a title, summary, tags, category and cover before
 * it is published. A VideoView plays the local clip while a 50 ms Rx timer drives the seek bar.
 * The cover is either a player position captured by the btnPrtsc button or a picked photo, cropped
 * in clipImageView and saved as a PNG. Publishing runs from onPublishClick through input checks
 * and login to submitPublish, which saves the cover, copies the form into videoWork and calls
 * startPrePublish. When no upload token is held, startPrePublish shows a progress dialog and
 * fetchUploadStatistics re-enters it once the token arrives; the work is then persisted off the
 * main thread and handed to PrePublishHelper.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.BaseEvent;
import com.privetix.common.event.base.EventHandler;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.net.http.JsonHttpCallback;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.util.CryptoUtils;
import com.privetix.util.ExifHelper;
import com.privetix.ui.widget.popup.AlertController;
import com.privetix.common.ui.alert.CustomAlert;
import com.privetix.ui.widget.popup.callback.AlertCallback;
import com.privetix.base.view.dialog.ProgressDialog2;
import com.privetix.base.view.dialog.listener.DialogHideListener;
import com.privetix.common.storage.path.AppDirectory;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.basiclibrary.util.NetworkUtils;
import com.privetix.common.ui.ToastUtil;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.meditor.Director;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.Bean.AppConstants;
import com.privetix.jallevo.application.event.WorkEvent;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.domain.GameCategory;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.PrePublishHelper;
import com.privetix.jallevo.infrastructure.helper.BrowserHelper;
import com.privetix.jallevo.presentation.component.ClipImageView;
import com.privetix.jallevo.download.DataManager;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.protocol.jallevo.event.RequestLoginEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * afterInjectView reads userInfo and the views looked up in onInjectView, so injection and view
 * lookup must both have run before it.
 */
public class EditVideoActivityV2 extends InjectingActivity implements EventHandler, View.OnClickListener {

    /**
     * Bundle key under which showCategoryPopup passes the last chosen top-level category label to
     * the catalog popup.
     */
    public static final String CATALOG_MASK = "catalog_mask";
    public static final String GAME_MASK = "game_mask";
    /**
     * Result reported to this screen's caller when the publish screen answers the GO_PUBLISH
     * request with RESULT_OK; this screen then finishes.
     */
    public static final int START_PUBLISH = 7;
    public static final int GO_PUBLISH = 8;

    /**
     * Request codes told apart in onActivityResult2; a result other than RESULT_OK is ignored for
     * every one of them.
     */
    private final static int PICK_PHOTO_REQUEST = 1;
    private final static int LOGIN_REQUEST = 100;
    private final static int CATEGORY_REQUEST = 101;
    private ProgressDialog2 progressDialog = null;
    private View tagBox;
    private LinearLayout lieyouBox;
    private CheckBox lieyouCheck;
    private TextView lieyouHint;
    /**
     * Persist-then-prepublish chain built in startPrePublish; it is disposed in onDestroy so its
     * main-thread callback does not build a PrePublishHelper for a destroyed screen.
     */
    Disposable uploadSubscription;
    /**
     * Player position in milliseconds chosen as the cover frame by the btnPrtsc button; it is
     * reset to 0 when a picked photo is saved as the cover instead.
     */
    private int thumbTime = 0;
    /**
     * Path of the saved PNG cover; it is empty until saveCoverImage writes a photo cover.
     */
    private String thumbPath = "";
    Button prtscButton;
    Button pickPhotoButton;
    ClipImageView clipImageView;
    VideoView playerView;
    FrameLayout playerControlLayout;
    private TextView tipView;
    RelativeLayout stateLayout;
    ImageView togglePlayImage;
    /**
     * True during the 500 ms between a category tap and the popup opening, so further taps in that
     * window are dropped.
     */
    private boolean categoryPopupOpen;
    /**
     * Live timer subscription feeding the seek bar; null or disposed means the bar is not being
     * updated.
     */
    private Disposable progressSubscription;
    /**
     * Top-level label of the current category choice, sent back to the popup under CATALOG_MASK;
     * it is null until a category is applied.
     */
    private String catalogMask;
    /**
     * The open category popup, kept so that a CATEGORY_REQUEST result can notify it and drop it.
     */
    private AlertController popup;
    /**
     * Last known playback position in ms, updated by the timer and by seek completion, and used to
     * restore the player in onResume; it starts at 1, so the first seek goes to 1 ms.
     */
    private int playPosition = 1;

    @Inject
    Account userInfo;
    @Inject
    DataManager categoryProvider;
    @Inject
    HttpRequestClient httpClient;
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;
    @Inject
    RequestParamsFactory requestClient;
    private EditText titleEdit;
    private TextView categoryText;
    private EditText summaryEdit;
    private EditText tagEdit;
    private CheckBox mobileCheck;
    private TextView mobileTypeText;
    private SeekBar headTimeSeekBar;
    private CheckBox protocolCheck;
    private TextView sayMoreText;
    private View summaryBox;
    private VideoWork videoWork;
    /**
     * Set by fetchUploadStatistics: uploadToken is the flags value read back from Director after
     * the server token is set, and phpKey is the raw server token. An empty uploadToken makes
     * startPrePublish fetch both first.
     */
    private String uploadToken;
    private String phpKey;
    /**
     * Id of the latest external login request posted by onPublishClick; a new timestamp is used on
     * each request.
     */
    private String loginRequestId;

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            playerView.stopPlayback();
            // Returning true marks the error as handled, so the MediaPlayer does not go on to call
            // the completion listener.
            return true;
        }
    };
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // The duration is in milliseconds, so seek bar progress values are player positions in
            // ms, the same unit that seekTo and the timer use.
            headTimeSeekBar.setMax(mp.getDuration());
            // After each seek the play icon is refreshed and playPosition records where the seek
            // landed, so onResume returns to a spot chosen by dragging while paused.
            mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    updatePlayIcon();
                    playPosition = mp.getCurrentPosition();
                }
            });
        }
    };
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // At the end of the clip the video is reopened and rewound to the start rather than
            // left stopped.
            playerView.resume();
            playerView.seekTo(0);
        }
    };
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Grabbing the thumb pauses playback and stops the timer, so timer updates do not
            // fight the drag.
            pausePlayback();
            updatePlayIcon();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player; the timer's own setProgress calls arrive with
            // fromUser false, so they never cause a seek back.
            if (fromUser) {
                playerView.seekTo(progress);
            }

        }
    };
    private TextWatcher titleWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // checkAndIntercept gets a limit of 30 for the title. A non-null result replaces the
            // text and moves the cursor to its end, while null leaves the input as typed.
            String result = CryptoUtils.checkAndIntercept(titleEdit.getText(), 30.0);
            if (result != null) {
                titleEdit.setText(result);
                titleEdit.setSelection(result.length());
            }
        }
    };
    private TextWatcher summaryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same handling as the title, with a limit of 200 for the summary.
            String result = CryptoUtils.checkAndIntercept(summaryEdit.getText().toString(), 200.0);
            if (result != null) {
                summaryEdit.setText(result);
                summaryEdit.setSelection(result.length());
            }
        }
    };
    private TextWatcher tagWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is removed while trimTagsToLimit may call setText, so the rewrite does
            // not re-enter this method; it is added back afterwards.
            tagEdit.removeTextChangedListener(tagWatcher);
            trimTagsToLimit(true);
            tagEdit.addTextChangedListener(tagWatcher);
        }
    };
    private AlertCallback popupCallback = new AlertCallback() {
        @Override
        public void onCallback(Bundle data) {
        }
    };

    /**
     * Clears the play/pause icon 3 seconds after playback starts. Nothing is scheduled when the
     * player is not playing, and once scheduled the clear runs whatever the player's state is by
     * then.
     */
    private void scheduleHidePlayIcon() {
        if (playerView.isPlaying()) {
            AsyncRunner.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clearPlayIcon();
                }
            }, 3000);
        }
    }

    private void pausePlayback() {
        // Disposing the timer subscription freezes the seek bar where it is; startPlayback
        // subscribes again.
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
        playerView.pause();
    }

    private void startPlayback() {
        // The timer exists only after afterInjectView has called startProgressTimer; before that,
        // a play request does nothing.
        if (null == progressObservable) {
            return;
        }

        // A new subscription is made only when none is live, so repeated play taps do not stack
        // several 50 ms timers on the seek bar.
        if (progressSubscription == null || progressSubscription.isDisposed()) {
            progressSubscription = progressObservable.subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    headTimeSeekBar.setProgress(integer);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }
        playerView.start();
    }

    private void submitPublish() {

        // Cover saving comes first because fillWorkFields copies thumbTime and thumbPath, which
        // saveCoverImage may change; a failed save stops the publish.
        if (!saveCoverImage())
            return;

        fillWorkFields();
        startPrePublish();
    }

    private void openPublishActivity() {
        // The filled videoWork is passed on as the "work" extra, and this screen closes right
        // after starting the next one.
        Intent intent = new Intent(EditVideoActivityV2.this, PublishActivityV3.class);
        intent.putExtra("work", videoWork);
        startActivityForResult(intent, GO_PUBLISH);
        finish();
    }

    private void startPrePublish() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Without a token the dialog is shown and the token is fetched. fetchUploadStatistics
            // sees the dialog and calls this method again once it has stored a token, or hides the
            // dialog on failure.
            if (CryptoUtils.isEmptyOrNull(uploadToken)) {
                progressDialog = PopupHelper.popupProgress(EditVideoActivityV2.this, "准备中", true, true, new DialogHideListener() {
                    @Override
                    public void onHiden() {
                    }
                });
                fetchUploadStatistics();
            } else {
                if (EditVideoActivityV2.this.videoWork == null) {
                    ToastUtil.error(packageContext, R.string.load_story_fail);
                    return;
                }
                // Token and key are copied onto the work before it is persisted, so the work
                // handed on carries them.
                EditVideoActivityV2.this.videoWork.token = uploadToken;
                EditVideoActivityV2.this.videoWork.php_key = phpKey;

                // StoryWorkCenter writes the work on an io thread and emits it to the main thread,
                // where PrePublishHelper is built; an error in the write shows the load-failure
                // toast.
                uploadSubscription = Observable.create(new ObservableOnSubscribe<VideoWork>() {
                    @Override
                    public void subscribe(ObservableEmitter<VideoWork> e) throws Exception {
                        StoryWorkCenter.getInstance().createOrUpdateWork(videoWork);
                        e.onNext(videoWork);
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VideoWork>() {
                    @Override
                    public void accept(VideoWork work) throws Exception {
                        PrePublishHelper prePublishHelper = new PrePublishHelper(EditVideoActivityV2.this, work);
                        prePublishHelper.setPrePublishCallBack(new PrePublishHelper.PrePublishCallback() {
                            @Override
                            public void onError(String message) {
                                ToastUtil.error(packageContext, message);
                            }

                            @Override
                            public void onPublishing() {
                                // The publish event carries the work and the local video path from
                                // getLocalVideoPath, and is posted before the next screen opens.
                                EventBus2.postCommandEvent(new WorkEvent(WorkEvent.PUBLISH, work, getLocalVideoPath()));
                                openPublishActivity();
                            }
                        });
                        prePublishHelper.prePublish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.error(packageContext, R.string.load_story_fail);
                    }
                });
            }
        } else {
            ToastUtil.error(EditVideoActivityV2.this, R.string.network_off);
        }
    }

    /**
     * Writes the cropped photo cover to a PNG only when clipImageView is visible; in frame mode it
     * does nothing and returns true, leaving thumbTime as the captured position. It returns false,
     * after a toast, only when the file cannot be written.
     */
    private boolean saveCoverImage() {
        if (clipImageView.getVisibility() == View.VISIBLE) {
            clipImageView.setDrawingCacheEnabled(true);
            clipImageView.buildDrawingCache();

            // A bitmap is created from the drawing cache before the cache is destroyed and caching
            // is turned off again.
            Bitmap bitmap = Bitmap.createBitmap(clipImageView.getDrawingCache());
            clipImageView.destroyDrawingCache();
            clipImageView.setDrawingCacheEnabled(false);

            // The file is named by the current time in ms under the app's files directory, so each
            // save normally gets a new file; a leftover file with the same name is deleted first.
            File file = new File(getApplicationContext().getFilesDir(), System.currentTimeMillis() + "");
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
            }
            try {
                FileOutputStream foutput = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, foutput);
                foutput.flush();
                foutput.close();

                // A photo cover replaces any frame choice: the time goes to 0 and the path points
                // at the new PNG.
                thumbTime = 0;
                thumbPath = file.getPath();
                bitmap.recycle();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.toast(getBaseContext(), "无法保存封面,请重试");
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.toast(getBaseContext(), "无法保存封面,请重试");
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the form into videoWork and does nothing when there is no work. The state is set to 1
     * and the title is trimmed, while detail and tag are kept as typed.
     */
    private void fillWorkFields() {
        if (videoWork != null) {
            videoWork.setState(1);
            videoWork.setTitle(titleEdit.getText().toString().trim());
            videoWork.setDetail(summaryEdit.getText().toString());
            videoWork.setTag(tagEdit.getText().toString());
            videoWork.setThumbTime(thumbTime);
            videoWork.setDefineThumbPath(thumbPath);
            // The device name is stored only when the box is checked; otherwise an empty string is
            // stored.
            if (mobileCheck.isChecked()) {
                videoWork.setMobileType(getDeviceName());
            } else {
                videoWork.setMobileType("");
            }
            // The bind flag is 1 only when the account reports getBindLieyou() == 1 and the box is
            // ticked; for any other account it is 0.
            if (userInfo.getBindLieyou() == 1 && lieyouCheck.isChecked()) {
                videoWork.setLieyouBind(1);
            } else {
                videoWork.setLieyouBind(0);
            }
        }
    }

    /**
     * Reveals the summary and tag inputs and hides the link that opened them.
     */
    private void showSummaryBox() {
        sayMoreText.setVisibility(View.GONE);
        summaryBox.setVisibility(View.VISIBLE);
        tagBox.setVisibility(View.VISIBLE);
    }

    /**
     * @return Relative device name.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A model that already starts with the manufacturer is used alone; otherwise the two are
        // joined with a space. For example, "vendor" with "vendor Z3" gives "Vendor Z3", and
        // "vendor" with "Z3" gives "Vendor Z3" too.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character. Null or empty input gives "", and a string that
     * already starts in upper case is returned unchanged; for example, "vendor" becomes "Vendor".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video_v2);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending persist/prepublish chain so its callbacks do not run after the screen is
        // gone.
        if (uploadSubscription != null) {
            uploadSubscription.dispose();
        }

    }

    @Override
    public void onInject(Object payload) {
        // The @Inject fields are injected before the base class's onInject runs.
        this.component.inject(this);
        super.onInject(payload);
    }

    @Override
    public void onInjectView(View view) {
        titleEdit = (EditText) view.findViewById(R.id.videoTitleLabel);
        summaryEdit = (EditText) view.findViewById(R.id.videoSummaryLabel);
        tagEdit = (EditText) view.findViewById(R.id.videoTagLabel);
        headTimeSeekBar = (android.widget.SeekBar) view.findViewById(R.id.seekbarHeadTime);
        mobileCheck = (CheckBox) view.findViewById(R.id.cb_mobile_label);
        protocolCheck = (CheckBox) view.findViewById(R.id.protocolCB);
        mobileTypeText = (TextView) view.findViewById(R.id.tv_mobile_type);
        categoryText = (TextView) view.findViewById(R.id.videoCategoryLabel);
        summaryBox = view.findViewById(R.id.summaryBox);
        tagBox = view.findViewById(R.id.tagBox);
        lieyouBox = (LinearLayout) view.findViewById(R.id.ll_publish_lieyou);
        lieyouCheck = (CheckBox) view.findViewById(R.id.cb_lieyou);
        lieyouHint = (TextView) view.findViewById(R.id.tv_publish_lieyou);
        sayMoreText = (TextView) view.findViewById(R.id.sayMoreLabel);
        clipImageView = (ClipImageView) view.findViewById(R.id.civ_clip_view);
        pickPhotoButton = (Button) view.findViewById(R.id.btnPickPhoto);
        prtscButton = (Button) view.findViewById(R.id.btnPrtsc);
        playerView = (VideoView) view.findViewById(R.id.playerBox);
        playerControlLayout = (FrameLayout) view.findViewById(R.id.playerControlView);
        tipView = (TextView) view.findViewById(R.id.tv_tip);
        stateLayout = (RelativeLayout) view.findViewById(R.id.flState);
        // The state overlay and the play toggle start visible, so the player can be started with a
        // tap.
        stateLayout.setVisibility(View.VISIBLE);
        togglePlayImage = (ImageView) view.findViewById(R.id.imgTogglePlay);
        togglePlayImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterInjectView(View view) {
        titleEdit.addTextChangedListener(titleWatcher);
        summaryEdit.addTextChangedListener(summaryWatcher);
        tagEdit.addTextChangedListener(tagWatcher);
        headTimeSeekBar.setOnSeekBarChangeListener(seekBarListener);
        protocolCheck.setOnClickListener(this);
        mobileCheck.setOnClickListener(this);
        // The checkbox label shows the same device name that fillWorkFields stores.
        mobileTypeText.setText("作品显示设备名称(来自 " + getDeviceName() + " )");
        categoryText.setOnClickListener(this);
        // The bind option is shown only for accounts with getBindLieyou() == 1, and its hint
        // includes the bound nickname.
        if (userInfo.getBindLieyou() == 1) {
            lieyouBox.setVisibility(View.VISIBLE);
            lieyouHint.setText("同时发布到猎游(已绑定猎游账号\"" + userInfo.getLieyouNickName() + "\")");
        } else {
            lieyouBox.setVisibility(View.GONE);
        }
        if (getTitleBar() != null) {
            getTitleBar().changeBackIcon(R.drawable.bg_arrow_left);
            getTitleBar().setTitleColor(-1);
        }
        lieyouCheck.setOnClickListener(this);
        view.findViewById(R.id.btnPublish).setOnClickListener(this);
        view.findViewById(R.id.protocolLabel).setOnClickListener(this);
        sayMoreText.requestFocus();
        sayMoreText.setOnClickListener(this);
        pickPhotoButton.setOnClickListener(this);
        prtscButton.setOnClickListener(this);
        togglePlayImage.setOnClickListener(this);
        getIntent().getData();
        try {
            // A fresh work marked as shared is created on each view setup; category, cover and
            // form values are written into it later.
            videoWork = new VideoWork();
            videoWork.setFromShare(true);
            // The timer is built before the video is attached so that startPlayback has something
            // to subscribe to; it only starts emitting once subscribed.
            startProgressTimer();
            String videoPath = getLocalVideoPath();
            if (!TextUtils.isEmpty(videoPath)) {
                playerView.setVideoPath(videoPath);
                playerView.setOnPreparedListener(preparedListener);
                playerView.setOnCompletionListener(completionListener);
                playerView.setOnErrorListener(errorListener);
                // When a path exists, the listeners are attached and the player seeks to
                // playPosition to show that frame; when none exists, the player stays empty.
                playerView.seekTo(playPosition);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onPause() {
        // Playback is stopped, and the timer subscription is disposed and nulled, so startPlayback
        // will subscribe again.
        playerView.stopPlayback();
        super.onPause();

        if (progressSubscription != null) {
            progressSubscription.dispose();
        }

        progressSubscription = null;

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (playerView != null) {
            // Returns the player to the last position recorded by the timer or by a seek.
            playerView.seekTo(playPosition);
        }

        // For a logged-in user with no token, one is fetched ahead of publishing; no progress
        // dialog exists at this point, so the fetch only stores the token and does not start
        // publishing.
        if (userInfo.isLogined() && CryptoUtils.isEmptyOrNull(uploadToken)) {
            fetchUploadStatistics();
        }
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_PHOTO_REQUEST:
                    // The clip view is made visible before decoding, and the player is hidden only
                    // after a bitmap has been decoded.
                    clipImageView.setVisibility(View.VISIBLE);

                    Uri uri = data.getData();

                    try {
                        // The photo is decoded at the clip view's current size; a null bitmap, a
                        // missing file and other read errors each get their own toast.
                        Bitmap bitmap = ExifHelper.getBitmapFromUri(this, uri, clipImageView.getWidth(), clipImageView.getHeight());
                        if (bitmap != null) {
                            clipImageView.setImageBitmap(bitmap);
                            playerView.setVisibility(View.GONE);
                            playerControlLayout.setVisibility(View.GONE);
                            prtscButton.setText(R.string.btn_prtsc_label);
                        } else {
                            ToastUtil.toast(getApplicationContext(), "读取图片失败,请重试");
                        }
                    } catch (FileNotFoundException e) {
                        ToastUtil.toast(getApplicationContext(), "无法打开文件,请重试");
                    } catch (IOException | RuntimeException e) {
                        ToastUtil.toast(getApplicationContext(), "无法读取文件,请重试");
                    }

                    break;
                case GO_PUBLISH:
                    // The publish screen finished with RESULT_OK, so START_PUBLISH is reported to
                    // this screen's caller and the screen closes.
                    setResult2(START_PUBLISH);
                    finish();
                    break;
                case LOGIN_REQUEST:
                    // A RESULT_OK return from LoginActivity continues the publish that
                    // onPublishClick had to interrupt.
                    submitPublish();
                    break;
                case CATEGORY_REQUEST:
                    // The popup is notified and forgotten before the choice is applied.
                    if (popup != null) {
                        popup.notify(null);
                        popup = null;
                    }
                    // Missing ids default to -1, which matches neither special id in
                    // resolveCategoryNames and finds names only if the provider holds a category
                    // with that value.
                    applyCategory(data.getIntExtra("first", -1), data.getIntExtra("second", -1), data.getStringExtra("secondLable"), data.getBooleanExtra("refrshLable", false));
                    break;

            }
        }
    }

    @Override
    public void onClick(View source) {

        switch (source.getId()) {
            case R.id.btnPublish:
                onPublishClick();
                break;
            case R.id.protocolLabel:
                BrowserHelper.openUrl(this, "http://m.videoapp.example/app/www/templates/mobile/guide/uploadAgreement.html");
                break;
            case R.id.sayMoreLabel:
                showSummaryBox();
                break;
            case R.id.btnPrtsc:
                // Switches to frame-cover mode: the photo view is hidden, the player and its
                // controls are shown with an animated tip, and the current player position becomes
                // thumbTime.
                clipImageView.setVisibility(View.INVISIBLE);
                playerView.setVisibility(View.VISIBLE);
                playerControlLayout.setVisibility(View.VISIBLE);
                prtscButton.setText(R.string.btn_prtsc_label_re);
                tipView.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getPackageContext(), R.anim.tip_show);
                tipView.startAnimation(anim);

                thumbTime = playerView.getCurrentPosition();
                break;
            case R.id.btnPickPhoto:
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // The pick is started from the container activity with PICK_PHOTO_REQUEST;
                    // when no app handles ACTION_PICK, the tap does nothing.
                    getContainerActivity().startActivityForResult(intent, PICK_PHOTO_REQUEST);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.cb_mobile_label:
                // Accounts below level 11 cannot show the device name: a VIP or login popup
                // appears and the box is unticked again.
                if (userInfo.getVipLevel() < 11) {
                    if (userInfo.isLogined()) {
                        PopupHelper.showGetVipPopup("显示设备名", 11, getContainerActivity());
                    } else {
                        PopupHelper.showToLoginPopup("显示设备名", 11, getContainerActivity());
                    }
                    mobileCheck.setChecked(false);
                    return;
                }
                break;
            case R.id.imgTogglePlay:
                // The toggle follows the player's actual state; after playback starts, the icon is
                // hidden 3 seconds later.
                if (playerView.isPlaying()) {
                    pausePlayback();
                    updatePlayIcon();
                } else {
                    startPlayback();
                    updatePlayIcon();
                    scheduleHidePlayIcon();
                }
                break;
            case R.id.videoCategoryLabel:
                //防止连点，造成开启两个互相覆盖
                if (categoryPopupOpen) {
                    return;
                }
                // The popup opens 500 ms after the tap and clears the flag when it does; the flag
                // is set right after scheduling so that taps in that window are dropped. The case
                // then falls into default, which only breaks.
                AsyncRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCategoryPopup();
                        categoryPopupOpen = false;
                    }
                }, 500);
                categoryPopupOpen = true;
            default:
                break;
        }
    }

    private void updatePlayIcon() {
        if (playerView.isPlaying()) {
            togglePlayImage.setImageResource(R.drawable.icon_upload_edit_pause);
        } else {
            togglePlayImage.setImageResource(R.drawable.icon_upload_play);
        }
    }

    /**
     * Sends the label row's position and width to a full-window catalog popup whose adapter class
     * is GameCatalogActivity.
     */
    private void showCategoryPopup() {
        int[] xy = new int[2];
        ((View) categoryText.getParent()).getLocationOnScreen(xy);
        final int statusBarHeight = this.getStatusBarHeight();
        // The screen y is made relative to the area below the status bar; for example, a row at y
        // 400 with a 72 px status bar is sent as 328.
        xy[1] -= statusBarHeight;
        Bundle data = new Bundle();
        data.putIntArray("xy", xy);
        data.putInt("w", ((View) categoryText.getParent()).getWidth());
        // The previous top-level label is sent only when one is set and not empty.
        if (catalogMask != null && !catalogMask.equals("")) {
            data.putString(CATALOG_MASK, catalogMask);
        }
        final CustomAlert alert = CustomAlert.builder(this, getPackageContext())//
                .setHidenByKeyBack(true)//
                .setHidenBySpace(true)//
                .setHeight(WindowManager.LayoutParams.FILL_PARENT)//
                .setWidth(WindowManager.LayoutParams.FILL_PARENT)//
                .setBackgroundColor(0)//
                .setPostData(data)//
                .setListener(this.popupCallback)//
                .setCustomAlertAdapterClass(GameCatalogActivity.class)//
                .build();
        // A finishing activity gets no popup, and popup keeps its old value.
        if (!this.isFinishing()) this.popup = alert.show();
    }

    public int getStatusBarHeight() {
        Rect frame = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the window's visible frame equals the status bar height when the window is
        // laid out below it.
        return frame.top;
    }

    /**
     * Checks the agreement box, then the title, then the category; the first failure shows its
     * toast and returns false.
     */
    private boolean checkPublishInputs() {
        if (!protocolCheck.isChecked()) {
            ToastUtil.error(packageContext, R.string.please_accept_protocol);
            return false;
        }
        if (CryptoUtils.isEmptyOrNull(titleEdit.getText().toString())) {
            ToastUtil.error(packageContext, R.string.please_fill_title);
            return false;
        }
        if (CryptoUtils.isEmptyOrNull(categoryText.getText().toString())) {
            ToastUtil.error(packageContext, R.string.please_fill_catogory);
            return false;
        }
        return true;
    }

    private void startProgressTimer() {
        // Emits every 50 ms. While playing it refreshes playPosition; while paused it repeats the
        // last known position. The map runs after observeOn, so the player is read on the main
        // thread.
        progressObservable = Observable.interval(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) throws Exception {
                if (playerView.isPlaying()) {
                    playPosition = playerView.getCurrentPosition();
                }

                return playPosition;
            }
        });
    }

    /**
     * A code other than 0, a missing msg object, or the flags literal below counts as failure.
     * Failure shows a toast and hides any waiting dialog.
     */
    private void fetchUploadStatistics() {
        httpClient.get("http://videocenter.videoapp.example/sy/mobile/pdsupload/statistics", new JsonHttpCallback() {
            @Override
            protected void onFail(Throwable throwable, String s, String s1) {
                ToastUtil.error(packageContext, "网络异常");

                if (progressDialog != null) {
                    progressDialog.hide();
                    EditVideoActivityV2.this.progressDialog = null;
                }
            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (jsonObject.optInt("code") == 0) {
                    JSONObject data = jsonObject.optJSONObject("msg");

                    if (data != null) {
                        String token = data.optString("token");
                        // The server token goes into Director; the value read back from getFlags1
                        // becomes uploadToken, and the raw token becomes phpKey.
                        Director.shareDirector().setFlags(token);
                        String flags = Director.shareDirector().getFlags1();
                        // A flag value equal to this literal is treated like a failed request,
                        // and is not kept: the next publish asks again.
                        if ("123456".equals(flags)) {
                            onFail(null, null, null);
                            return;
                        }
                        uploadToken = flags;
                        phpKey = token;

                        // A dialog here means startPrePublish is waiting, so it is hidden and
                        // publishing resumes with the new token before the field is cleared; with
                        // a token, startPrePublish never touches the dialog.
                        if (progressDialog != null) {
                            progressDialog.hide();
                            startPrePublish();
                            progressDialog = null;
                        }
                    } else {
                        onFail(null, null, null);
                    }
                } else {
                    onFail(null, null, null);
                }
            }
        });
    }

    private String getLocalVideoPath() {
        // Prefers temp/card.mp4 under the publish directory; otherwise it asks videoWork for its
        // card path, and returns null when there is no work.
        File videoFile = new File(AppDirectory.getPublishPath() + File.separator + "temp", "card.mp4");
        if (videoFile.exists()) {
            return videoFile.getAbsolutePath();
        }

        if (videoWork == null) {
            return null;
        }

        return videoWork.getCardPath(this);
    }

    /**
     * Cold 50 ms interval built by startProgressTimer; each subscription starts its own timer.
     */
    private Observable<Integer> progressObservable;

    private void clearPlayIcon() {
        if (togglePlayImage != null) {
            // Resource 0 clears the image, leaving the toggle with no icon until updatePlayIcon
            // sets one again.
            togglePlayImage.setImageResource(0);
        }
    }

    void onPublishClick() {
        // The click is counted before any check, so failed attempts are counted too.
        EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent", "video_publish_clicked_count"));
        if (checkPublishInputs()) {
            if (!userInfo.isLogined()) {
                // A user who is not logged in either gets an external login request posted with a
                // fresh id, or is sent to LoginActivity, whose result resumes at LOGIN_REQUEST.
                if (AppConstants.isOutLogin) {
                    loginRequestId = String.valueOf(System.currentTimeMillis());
                    EventBus2.post(new RequestLoginEvent("", loginRequestId));
                } else {
                    startActivityForResult(new Intent(EditVideoActivityV2.this, LoginActivity.class), LOGIN_REQUEST);
                }
            } else {
                // On the logged-in path the recorder level is set from settings before submitting.
                JallevoCore.getInstance().getRecorderConfig().setRecorderLevel(AppSettings.getInstance().getRecorderSettingLevel());
                submitPublish();
            }
        }
    }

    /**
     * Stores the chosen ids and sub-category name on videoWork, shows the full label, and
     * remembers the top-level label for the next popup; names that cannot be resolved come through
     * as null.
     */
    private void applyCategory(int firstCategoryId, int secondCategoryId, String secondLabel, boolean hasSwitchFirstCategory) {
        String categoryNames[] = resolveCategoryNames(firstCategoryId, secondCategoryId, secondLabel);
        final String secondName = categoryNames[0];
        final String categoryName = categoryNames[1];
        final String catalogMask = categoryNames[2];

        if (videoWork != null) {
            videoWork.setGameIdF(firstCategoryId);
            videoWork.setGameId(secondCategoryId);
            videoWork.setGame(secondName);
        }


        categoryText.setText(categoryName);

        EditVideoActivityV2.this.catalogMask = catalogMask;
    }

    /**
     * Returns [sub-category name, display label, top-level label]. Ids -100 and 6 use secondLabel
     * as given; for example, -100 with "X" gives ["X", "手机游戏>X", "手机游戏"]. Other ids are looked up
     * in the provider's map.
     */
    private String[] resolveCategoryNames(int firstCategoryId, int secondCategoryId, String secondLabel) {
        String secondName = null;
        String categoryName = null;
        String catalogMask = null;

        if (firstCategoryId == -100) {
            secondName = secondLabel;
            categoryName = "手机游戏>" + secondLabel;
            catalogMask = "手机游戏";
        } else if (firstCategoryId == 6) {
            secondName = secondLabel;
            categoryName = secondLabel;
            catalogMask = "其　　他";
        } else {
            for (Map.Entry<GameCategory, ArrayList<GameCategory>> entry : categoryProvider.getData().entrySet()) {
                GameCategory category = entry.getKey();
                // When the top-level id is found but no sub-category matches, only the top-level
                // label is set and the other two stay null; an id that is not found leaves all
                // three null.
                if (category.data == firstCategoryId) {
                    catalogMask = category.lable;
                    for (GameCategory subCategory : entry.getValue()) {
                        if (subCategory.data == secondCategoryId) {
                            secondName = subCategory.lable;
                            categoryName = catalogMask + ">" + secondName;

                            break;
                        }
                    }
                    break;
                }
            }
        }

        String names[] = new String[3];
        names[0] = secondName;
        names[1] = categoryName;
        names[2] = catalogMask;
        return names;
    }

    /**
     * 限制标签个数与标签长度
     */
    private void trimTagsToLimit(boolean needLimit) {
        String passString = tagEdit.getText().toString();

        String result = "";
        // A trailing space on text longer than one character also turns on length trimming; it
        // only changes the outcome when needLimit is false.
        boolean isDetermineLimit = passString.lastIndexOf(" ") == passString.length() - 1
                && passString.length() > 1;

        // split drops trailing empty strings, so "a b " gives two tags, while a double space
        // inside the text keeps an empty tag.
        String tags[] = passString.split(" ");
        // At most three tags are kept, each cut to 7 characters when trimming is on, and every
        // kept tag is followed by a space.
        for (int i = 0, length = Math.min(3, tags.length); i < length; i++) {
            String tag = tags[i];
            if (isDetermineLimit || needLimit) {
                tag = tag.length() > 7 ? tag.substring(0, 7) : tag;
            }

            result += tag + " ";
        }

        // The text is rewritten only when the rebuilt string differs from the input both with and
        // without one trailing space. For example, "abcdefghij xy" becomes "abcdefg xy " and "a b
        // c d" becomes "a b c ", while "a b" is left alone; empty input rebuilds to " " and is
        // also left alone.
        if (!result.equals(passString + " ") && !result.equals(passString)) {
            tagEdit.setText(result);
            tagEdit.setSelection(result.length());
        }
    }
}
