/*
 * Lets the user enter a title, category, intro and tags for a video, then hands them on for
 * upload. onCreate takes the video path from the intent data, loads the category groups through
 * GameGroups and restores any saved PublishDraft. limitTitleLength, formatIntro and limitTagLength
 * rewrite the inputs to keep them within limits and keep a grey label at the start of the intro.
 * submitDraft packs the fields into a Bundle, and publish either goes straight to the zip step or
 * first asks for a network choice through NetstateActivity. onDestroy saves the current fields as
 * a draft, which loadDraft reads back next time.
 */
package com.privetix.privetixPublisher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.privetixPublisher.component.Selectable;
import com.privetix.privetixPublisher.data.DataListener;
import com.privetix.privetixPublisher.data.GameGroups;
import com.privetix.privetixPublisher.data.PublisherData;
import com.privetix.privetixPublisher.editer.EditerActivityBase;
import com.privetix.baselib.com.KeyboardListenRelativeLayout;
import com.privetix.baselib.net.monitor.NetworkStateListener;
import com.privetix.baselib.ui.RedTips;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.baselib.util.ActivityNavigator;
import com.privetix.baselib.utils.InputStringChecker;
import com.privetix.baselib.util.NetworkUtil;
import com.privetix.media.model.MediaInfo;
import com.privetix.media.model.PublishDraft;

import java.io.File;

public class PublisherActivityBase extends Activity {
    protected Activity activity;
    private String videoPath;
    protected MediaInfo draftItem;
    PublishDraft draftData;
    protected GameGroups uploader;
    private DataListener uploadListener;
    private NetworkStateListener networkListener;
    TextWatcher introWatcher;
    TextWatcher tagWatcher;
    TextWatcher titleWatcher;
    /**
     * The full intro label; the methods below use this literal directly. The three shorter strings
     * are the same three-character label with one character dropped, which is what the field holds
     * after one character inside the label is deleted.
     */
    private final String introFullPrefix = "\u7b80\u4ecb\uff1a";
    private final String introPrefixA = "\u7b80\u4ecb";
    private final String introPrefixB = "\u7b80\uff1a";
    private final String introPrefixC = "\u4ecb\uff1a";
    /**
     * True once the network listener is registered. It prevents registering twice and tells
     * onDestroy whether to remove the listener.
     */
    private boolean listening = false;
    boolean fromDraft = false;
    boolean pendingExit = false;
    private Titlebar titlebar;
    EditText titleInput;
    Selectable sortSelector;
    EditText introInput;
    EditText tagInput;
    RedTips redTips;
    private Button publishButton;
    private KeyboardListenRelativeLayout rootLayout;
    ScrollView scrollView;
    private TextView introHint;
    private View.OnTouchListener sortTouchListener;

    /**
     * InputStringChecker.truncate returns null when the text is within the 18.0 limit. A non-null
     * result is the shortened title, which replaces the field with the caret at its end. Returns
     * true only when no trimming was needed.
     */
    boolean limitTitleLength(boolean showErrorTips) {
        boolean lengthEnough = true;
        String title = InputStringChecker.truncate(titleInput.getText().toString(), 18.0);
        if (title != null) {
            lengthEnough = false;
            if (showErrorTips) {
                redTips.show(StringRes.aipaipublisher_tips_title_more, 3000);
            }

            titleInput.setText(title);
            titleInput.setSelection(title.length());
        }

        return lengthEnough;
    }

    final boolean formatIntro(boolean notify) {
        String intro = this.introInput.getText().toString();
        // Restore the intro label when part of it was edited away
        if (intro.indexOf("\u7b80\u4ecb\uff1a") != 0) {
            String content;
            if (intro.indexOf("\u7b80\u4ecb") == 0) {
                content = intro.substring("\u7b80\u4ecb".length());
            } else if (intro.indexOf("\u7b80\uff1a") == 0) {
                content = intro.substring("\u7b80\uff1a".length());
            } else if (intro.indexOf("\u4ecb\uff1a") == 0) {
                content = intro.substring("\u4ecb\uff1a".length());
            } else {
                content = intro;
            }

            if (content == null) {
                intro = "\u7b80\u4ecb\uff1a";
            } else {
                intro = "\u7b80\u4ecb\uff1a" + content;
            }

            if (content == null) {
                // The label is rendered through Html.fromHtml in grey so it reads as a prompt
                // rather than user text. The caret is placed after the label and content.
                introInput.setText(Html.fromHtml("<font color='#666666'>\u7b80\u4ecb\uff1a</font>"));
            } else {
                introInput.setText(Html.fromHtml("<font color='#666666'>\u7b80\u4ecb\uff1a</font>" + content));
            }

            this.introInput.setSelection(intro.length());
        }

        // The hint is visible only when the field holds nothing but the label.
        if (intro.equals("\u7b80\u4ecb\uff1a")) {
            this.introHint.setVisibility(View.VISIBLE);
        } else {
            this.introHint.setVisibility(View.INVISIBLE);
        }

        boolean lengthEnough = true;
        // The 200.0 limit counts the label too. The trimmed text still starts with the label,
        // which is stripped and re-added in grey so the colour survives setText. Returns false
        // when trimming happened.
        String overflowPart = InputStringChecker.truncate(intro, 200.0);
        if (overflowPart != null) {
            lengthEnough = false;
            String newText = overflowPart.substring("\u7b80\u4ecb\uff1a".length());
            this.introInput.setText(Html.fromHtml("<font color='#666666'>\u7b80\u4ecb\uff1a</font>" + newText));
            this.introInput.setSelection(overflowPart.length());
        }

        return lengthEnough;
    }

    // At most three tags; tags are cut to seven characters once a tag is finished with a space
    final void limitTagLength(boolean allTagsEnabled) {
        String allTags = tagInput.getText().toString();
        // lastSpace ends up true only when the text is longer than one character and ends with a
        // space, that is, right after a tag is finished.
        boolean lastSpace = allTags.lastIndexOf(" ") == allTags.length() - 1;
        if (allTags.length() > 1 && lastSpace) {
            lastSpace = true;
        } else {
            lastSpace = false;
        }

        // split drops trailing empty strings, so a final space adds no empty tag. Example: a b c d
        // gives four tags, maxTags is 3, and the field becomes a b c plus a trailing space.
        // abcdefghij followed by a space becomes abcdefg followed by a space.
        String[] tags = allTags.split(" ");
        int maxTags = Math.min(3, tags.length);
        String tagInput = "";

        for (int i = 0; i < maxTags; i++) {
            String rawTag = tags[i];
            String tag = rawTag;
            if ((lastSpace || allTagsEnabled) && rawTag.length() > 7) {
                tag = rawTag.substring(0, 7);
            }

            tagInput = tagInput + tag + " ";
        }

        // When the only difference is the trailing space the rebuild adds, the field is left alone
        // so typing is not interrupted. When the rebuilt text already equals the field, setText is
        // skipped, which stops a watcher that calls this after setText from looping.
        if (tagInput.equals(allTags + " ")) {

        } else if (!tagInput.equals(allTags)) {
            this.tagInput.setText(tagInput);
            this.tagInput.setSelection(tagInput.length());
        }
    }

    /**
     * Restores title, intro and tag from the draft saved in onDestroy, putting the grey label back
     * in front of the stored intro. Without a draft, formatIntro just inserts the label.
     */
    private void loadDraft() {
        draftData = MediaInfo.get(videoPath).getDraft();
        if (draftData != null) {
            titleInput.setText(draftData.title);
            if (draftData.intro != null) {
                introInput.setText(Html.fromHtml("<font color='#666666'>\u7b80\u4ecb\uff1a</font>" + draftData.intro));
            } else {
                introInput.setText(Html.fromHtml("<font color='#666666'>\u7b80\u4ecb\uff1a</font>"));
            }

            tagInput.setText(draftData.tag);
        } else {
            formatIntro(false);
        }

    }

    private void bindViews() {
        this.rootLayout = (KeyboardListenRelativeLayout)findViewById(IdRes.root);
        this.scrollView = (ScrollView)findViewById(IdRes.scrollview);
        this.titlebar = (Titlebar)findViewById(IdRes.titlebar);
        this.titleInput = (EditText)findViewById(IdRes.input_title);
        this.sortSelector = (Selectable)findViewById(IdRes.sortseleter);
        this.introInput = (EditText)findViewById(IdRes.input_intro);
        this.tagInput = (EditText)findViewById(IdRes.input_tag);
        this.publishButton = (Button)findViewById(IdRes.btn_pub);
        this.redTips = (RedTips)findViewById(IdRes.redTips);
        this.introHint = (TextView)findViewById(IdRes.intro_hint);
    }

    /**
     * Adds a PublisherNetworkListener to the shared network monitor at most once. onDestroy
     * removes it only when the flag is set.
     */
    final void registerUploadListener() {
        if (!listening) {
            this.listening = true;
            this.networkListener = new PublisherNetworkListener(this);
            PublisherConfig.networkMonitor.addListener(this.networkListener);
        }

    }

    /**
     * Strips the leading label so only the user's text is sent. The category label and the ids of
     * both selector levels are sent as strings.
     */
    final void submitDraft() {
        String intro = this.introInput.getText().toString();
        if (intro != null) {
            int tipsIndex = intro.indexOf("\u7b80\u4ecb\uff1a");
            if (tipsIndex == 0) {
                intro = intro.substring("\u7b80\u4ecb\uff1a".length());
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("video", this.videoPath);
        bundle.putString("title", this.titleInput.getText().toString());
        bundle.putString("intro", intro);
        bundle.putString("tag", this.tagInput.getText().toString());
        bundle.putString("game", this.sortSelector.getSltLableSecond());
        bundle.putString("gameId", String.valueOf(this.sortSelector.getSltDataSecond()));
        bundle.putString("gameIdF", String.valueOf(this.sortSelector.getSltDataFirst()));
        publish(bundle);
    }

    /**
     * Needs bindViews and initUploader to have run, since it sets listeners on the views and on
     * uploader.
     */
    private void bindListeners() {
        rootLayout.setOnKeyboardStateChangedListener(new KeyboardStateListener(this));
        sortTouchListener = new SortTouchListener(this);
        sortSelector.setOnTouchListener(sortTouchListener);
        uploadListener = new GameGroupsLoadListener(this);
        uploader.setListener(uploadListener);
        titlebar.setOnClickBackListener(new PublisherBackListener(this));
        publishButton.setOnClickListener(new PublishClickListener(this));
        introWatcher = new IntroWatcher(this);
        introInput.addTextChangedListener(introWatcher);
        titleWatcher = new TitleWatcher(this);
        titleInput.addTextChangedListener(titleWatcher);
        titleInput.setOnKeyListener(new TitleKeyListener(this));
        titleInput.setOnFocusChangeListener(new TitleFocusListener(this));
        titleInput.setOnClickListener(new TitleClickListener(this));
        tagWatcher = new TagWatcher(this);
        tagInput.addTextChangedListener(tagWatcher);
        introInput.setOnFocusChangeListener(new IntroFocusListener(this));
        introInput.setOnClickListener(new IntroClickListener(this));
    }

    // Uploads right away on wifi or in wifi-only mode, otherwise asks which network to use
    protected void publish(Bundle bundle) {
        // Wifi-only mode skips the choice screen even off wifi; the flag is passed on so the zip
        // step knows it.
        if (NetworkUtil.isWifi(activity) || PublisherConfig.isOnlyWifi()) {
            bundle.putBoolean("only_wifi", PublisherConfig.isOnlyWifi());
            ActivityNavigator.startWithExtras(activity, PublisherZipActivityBase.class.getName(), bundle);
            finish();
        } else {
            bundle.putString("next", PublisherZipActivityBase.class.getName());
            // The size is formatted for display on the network choice screen, and next names the
            // zip activity NetstateActivity should open. Request code 0 is matched in
            // onActivityResult.
            bundle.putString("size", Formatter.formatFileSize(activity, draftItem.getFileSize()));
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), NetstateActivity.class.getName());
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Finishes this screen and reopens the video by file Uri: in the rotation screen when
     * draftItem needs rotation, in the editor otherwise. The back key leads here.
     */
    protected void openEditor() {
        finish();
        Uri videoUri = Uri.fromFile(new File(draftItem.getPath()));
        if (draftItem.needsRotation()) {
            ActivityNavigator.startWithData(activity, RotationActivityBase.class.getName(), videoUri);
        } else {
            ActivityNavigator.startWithData(activity, EditerActivityBase.class.getName(), videoUri);
        }
    }

    protected void initUploader() {
        uploader = PublisherData.getGameGroups();
    }

    protected void showNetworkDialog() {
        (new AlertDialog.Builder(activity)).setMessage(StringRes.aipaipublisher_msg_net).setPositiveButton(StringRes.aipaipublisher_btn_ok, new NetDialogListener(this)).show();
    }

    protected void showUploadTips() {
        ActivityNavigator.start(activity, PublisherConfig.getTipsActivityName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result leaves this screen open, so the user can edit again.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savebundle) {
        super.onCreate(savebundle);
        Window window = getWindow();
        window.setFormat(PixelFormat.TRANSLUCENT);
        activity = this;
        // The intent data must be set: its path identifies the video and keys both the MediaInfo
        // and its saved draft.
        videoPath = getIntent().getData().getPath();
        draftItem = MediaInfo.create(videoPath);
        setContentView(LayoutRes.aipaipublisher_act_publisher);
        // initUploader and bindViews must come before bindListeners, which attaches listeners to
        // uploader and the views. loadDraft runs after the text watchers are attached, so the
        // restored text passes through them, and uploader.load starts only once its listener is
        // set.
        initUploader();
        bindViews();
        bindListeners();
        loadDraft();
        uploader.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are detached so the shared monitor and GameGroups stop calling into this
        // finished activity. The fields are then saved as a draft for loadDraft, with the label
        // stripped as in submitDraft.
        rootLayout.setOnKeyboardStateChangedListener(null);
        uploader.setListener(null);
        if (listening) {
            PublisherConfig.networkMonitor.removeListener(networkListener);
        }

        String intro = introInput.getText().toString();
        if (intro != null) {
            int tipsIndex = intro.indexOf("\u7b80\u4ecb\uff1a");
            if (tipsIndex == 0) {
                intro = intro.substring("\u7b80\u4ecb\uff1a".length());
            }
        }

        String gameid = String.valueOf(sortSelector.getSltDataSecond());
        String fgameid = String.valueOf(sortSelector.getSltDataFirst());
        MediaInfo.get(videoPath).saveDraft(new PublishDraft(titleInput.getText().toString(), intro, tagInput.getText().toString(), sortSelector.getSltLableSecond(), gameid, fgameid));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean keyProcessed = false;
        // Back does not simply close the screen; it returns to the editor or rotation screen
        // through openEditor.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openEditor();
            keyProcessed = true;
        }

        if (!keyProcessed) {
            keyProcessed = super.onKeyDown(keyCode, event);
        }

        return keyProcessed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On ACTION_DOWN outside the inputs, hides the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }
}
