/*
 * Shows a two-column grid of downloadable video title clips and lets the user download, preview
 * and apply them. At view setup the clip list is parsed from a locally stored head.xml and the
 * adapter is built on it. When the list is empty, head.xml is downloaded; when the local version
 * check allows it, headVersion.xml is downloaded first and triggers a fresh head.xml fetch if the
 * remote version is higher. Every download goes through one shared DownloadQueue. Finished clips
 * are recorded in localHeadVideo.xml, which isHeadDownloaded and getLocalVideo consult to decide
 * whether a tap applies a clip or downloads it.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.beans.net.HttpClient;
import com.privetix.framework.beans.net.JsonCallback;
import com.privetix.framework.common.TimeoutTimer;
import com.privetix.framework.ui.ToastUtils;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.tools.download.DownloadListener;
import com.privetix.base.file.download.DownloadQueue;
import com.privetix.base.file.download.DownloadRequest;
import com.privetix.base.file.download.RetryPolicy;
import com.privetix.common.util.StorageUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.framework.utils.VideoThumbUtils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.video.bean.VideoHeadBean;
import com.privetix.jallevo.application.beans.head.HeadVideoStore;
import com.privetix.jallevo.video.bean.LocalVideoHead;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.FontDownloadUtils;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.tools.FontDownloader;
import com.privetix.jallevo.infrastructure.tools.LoadingDialog;
import com.privetix.jallevo.media.util.Utils;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.PreviewHeadVideoActivity;
import com.privetix.jallevo.presentation.component.ProgressDrawable;
import com.privetix.jallevo.presentation.component.SquareImageView;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.protocol.jallevo.event.BingoEvent;
import com.privetix.protocol.jallevo.event.FunctionEvent;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 视频片头列表
 */
public class MyVideoHeaderFragment extends BaseVideoFragment {
	/**
	 * Argument key read in afterInjectView; the value 1 switches the fragment from edit-story mode
	 * to picker mode.
	 */
	public static final String NO_TITLE_ARG = "MyVideoHeaderFragment_no_title";
	/**
	 * View type for a clip cell; the span lookup gives it one of the two grid columns.
	 */
	public static final int HEAD_TYPE = 1;
	/**
	 * View type for the single trailing "more" cell, which spans both columns.
	 */
	public static final int HEAD_MORE_TYPE = 2;
	private static final String FONT_LIST_URL = "http://api.example/mobile/font/list";
	private static final int REQUEST_CODE = 0X65;
	/**
	 * onCreateViewHolder inflates the clip layout only for this type; any other type gets the
	 * "more" layout.
	 */
	private final static int DEFAULT_VIEW_TYPE = HEAD_TYPE;
	private final static String TAG = "MyVideoHeaderFragment";

	@Inject
	HttpClient httpClient;

	private GridLayoutManager gridLayoutManager;
	private HeadAdapter headAdapter;
	private List<LocalVideoHead> localVideos;
	private DisplayImageOptions imageOptions;
	private LoadingDialog loadingDialog;
	/**
	 * Consulted in onProgress; once isTimeout reports true, the progress drawable is set to its
	 * full level.
	 */
	private TimeoutTimer downloadTimer;
	private DownloadQueue downloadManager;
	/**
	 * Set to true when any clip download completes; it is never reset in this class.
	 */
	boolean headDownloaded = false;
	/**
	 * True when the chosen clip opens EditStoryV3Activity; false in picker mode, where the clip is
	 * returned to the host activity as a result.
	 */
	private boolean editStoryMode = true;
	/**
	 * In picker mode, the key of the clip already in use; the cell with this key shows the in-use
	 * icon.
	 */
	private String headPrimaryKey;
	/**
	 * Version parsed from local storage before headVersion.xml is fetched, kept so the value
	 * parsed after the fetch can be compared with it.
	 */
	private int localHeadVersion;
	private int remoteHeadVersion;
	private LinearLayout loadErrorLayout;
	private TextView refreshTipView;
	private FrameLayout noDataLayout;

	private boolean isLoaded = false;
	/**
	 * Guards the retry click on the no-data layout so that a second head.xml download is not
	 * queued while one is running.
	 */
	private boolean isDownloadingXml = false;
	/**
	 * Backs the adapter; item i of the grid is headList.get(i), and position headList.size() is
	 * the "more" footer.
	 */
	private List<VideoHeadBean> headList = new ArrayList<>();

	/**
	 * Keys of clips whose download is in flight; added when a clip download starts and removed on
	 * completion, cancel, failure or a rejected file name, so a second tap cannot queue a
	 * duplicate.
	 */
	private List<String> downloadingKeys = new ArrayList<>();
	private DownloadListener downloadListener;

	public MyVideoHeaderFragment() {
	}

	@Override
	public void onInjectView(View rootView) {
		// The base class must bind its views first, because optionButton and the layouts used
		// below come from it.
		super.onInjectView(rootView);
		optionButton.setVisibility(View.INVISIBLE);
		optionButton.setEnabled(false);
		imageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnFail(
						getResources().getDrawable(
								R.drawable.icon_head_defult_pre))
				.showImageForEmptyUri(
						getResources().getDrawable(
								R.drawable.icon_head_defult_pre))
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		// One queue serves head.xml, headVersion.xml, clip files and play files.
		downloadManager = new DownloadQueue(1);
		downloadTimer = new TimeoutTimer(5000L);
		loadingDialog = new LoadingDialog(rootView.getContext());

		loadErrorLayout = (LinearLayout) rootView
				.findViewById(R.id.load_error);

		// Initial list comes from the local store; if it is null or empty, the error layout is
		// shown below and setupRecyclerView starts a download.
		headList = HeadVideoStore.parse();
		noDataLayout = (FrameLayout) rootView.findViewById(R.id.fl_no_data);
		refreshTipView = (TextView) rootView.findViewById(R.id.tv_reflsh_tip);

		noDataLayout.setBackgroundColor(getResources().getColor(R.color.black));
		refreshTipView.setText("点击重新加载");
		noDataLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Ignores clicks while a head.xml download is already in flight; the flag is
				// cleared in the complete, cancel and failure callbacks.
				if (isDownloadingXml)
					return;
				downloadVideoHeadXml();
			}
		});
		if (headList == null || headList.size() == 0) {
			loadErrorLayout.setVisibility(View.VISIBLE);
		} else {
			loadErrorLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onInject(Object mainComponent) {
		// Fields of this fragment, such as httpClient, are injected before the base class handles
		// its own injection.
		injector.inject(this);
		super.onInject(mainComponent);
	}

	@Override
	public void afterInjectView(View rootView) {
		super.afterInjectView(rootView);
		if (getArguments() != null) {
			// getInt returns 0 when the key is absent, so only an explicit 1 selects picker mode.
			int i = getArguments().getInt(NO_TITLE_ARG);
			if (1 == i) {

				subTitleLayout.setVisibility(View.GONE);
				editStoryMode = false;
				// Only read in picker mode; edit-story mode never shows the in-use icon.
				headPrimaryKey = getArguments().getString("headPrimaryKey");
				Log.i(TAG, "headPrimaryKey =" + headPrimaryKey);
			} else {
				editStoryMode = true;
			}
		} else {
			editStoryMode = true;

		}
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

			@Override
			public void onTabSelect(int i) {

				// Tabs 0 and 2 only post a FunctionEvent and snap back to tab 1, so this list
				// stays the visible tab.
				if (i == 2) {
					EventBus2.post(new FunctionEvent("5"));
					tabLayout.setCurrentTab(1);
				} else if (i == 0) {
					EventBus2
							.post(new FunctionEvent("3"));
					tabLayout.setCurrentTab(1);
				}
			}

			@Override
			public void onTabReselect(int i) {

			}
		});
		// Selects tab 1 before the list is built, matching the snap-back in the listener.
		tabLayout.setCurrentTab(1);
		setupRecyclerView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// contentView outlives the view hierarchy, so it is detached from its old parent here;
		// adding a view that still has a parent throws IllegalStateException when the view is
		// recreated.
		ViewParent parent = contentView.getParent();
		if (parent != null) {
			((ViewGroup) parent).removeView(contentView);
		}
	}

	private void setupRecyclerView() {
		// 初始化adapter
		headAdapter = new HeadAdapter();
		// Snapshot of downloaded clips; getLocalVideo relies on it, and saveVideoHeadMessage and
		// isHeadDownloaded refresh it.
		localVideos = HeadVideoStore.readLocalvideo();
		// 内容布局管理器
		gridLayoutManager = new GridLayoutManager(packageContext, 2);
		recyclerView.setLayoutManager(gridLayoutManager);
		gridLayoutManager.setSmoothScrollbarEnabled(true);
		recyclerView.setAdapter(headAdapter);
		gridLayoutManager
				.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						int viewType = headAdapter.getItemViewType(position);
						return (viewType == HEAD_TYPE) ? 1 : 2;
					}
				});
		noDataContainer.addView(recyclerView, 0);
		recyclerView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// While the floating edit popup is attached, the first touch on the grid only
				// dismisses it and is consumed, so that the touch does not scroll or click.
				if (editFunctionView.rootView.getParent() != null) {
					editFunctionView.removeParent();
					return true;
				}
				return false;
			}
		});
		localHeadVersion = HeadVideoStore.parseHeadVersion();
		// The version file is fetched only when the parsed local version is zero or more, or
		// exactly -101; any other value skips the update check.
		if (localHeadVersion > -1 || localHeadVersion == -101) {

			downHeadVersionXml();
		}
		if (headList == null || headList.size() == 0) {
			// 如果本地没有保存就下载
			downloadVideoHeadXml();
		} else {
			loadErrorLayout.setVisibility(View.GONE);
		}
		// Forces a bind with whatever list is present, which is at least the footer cell.
		headAdapter.notifyDataSetChanged();

	}

	/**
	 * Downloads the clip catalogue to videoheaderclip/head.xml, then re-parses it into headList
	 * and updates the error layout. This runs when no list exists locally, from the retry click,
	 * and when headVersion.xml reports a newer remote version.
	 */
	public void downloadVideoHeadXml() {
		isDownloadingXml = true;
		RetryPolicy retryPolicy = new RetryPolicy();
		final String filePath = StorageUtils._getOrMakePath("videoheaderclip/").getPath()
				+ "/head.xml";
		Uri downloadUri = Uri
				.parse("http://download.example/material/new/1/head.xml");
		Uri destinationUri = Uri.parse(filePath);
		DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
		downloadRequest.setDestinationURI(destinationUri)
				.setPriority(DownloadRequest.Priority.NORMAL)
				.setRetryPolicy(retryPolicy)
				.setDownloadListener(new DownloadListener() {
					@Override
					public void onDownloadCancel(int downloadId) {
						isDownloadingXml = false;
						File vFile = new File(filePath);
						if (vFile.exists()) {
							// A partial file is removed so that a later parse does not read a
							// truncated catalogue.
							VideoThumbUtils.deleteDir(vFile);
						}
					}

					@Override
					public void onDownloadComplete(int downloadId) {
						isDownloadingXml = false;
						// HeadVideoStore.parse rereads storage rather than the download result, so
						// headList becomes whatever the store now holds; null is replaced with an
						// empty list so the size checks below are valid.
						headList = HeadVideoStore.parse();
						if (headList == null) {
							headList = new ArrayList<VideoHeadBean>();
						}
						// The error layout is hidden only when it was showing and the new list is
						// non-empty. When it was showing and the list is empty, it stays visible
						// with a failure prompt; when it was already hidden, only the adapter
						// refresh below runs.
						if (loadErrorLayout.getVisibility() == View.VISIBLE
								&& headList.size() > 0) {
							refreshTipView.setText("加载完成,正在刷新界面...");
							headAdapter.notifyDataSetChanged();
							loadErrorLayout.setVisibility(View.GONE);
						} else if (loadErrorLayout.getVisibility() == View.VISIBLE
								&& headList.size() == 0) {
							refreshTipView.setText("加载失败,点击重新加载!");
						}
						headAdapter.notifyDataSetChanged();
					}

					@Override
					public void onProgress(int downloadId, long bytesWritten,
							long totalBytes, int progress) {
						if (loadErrorLayout.getVisibility() == View.VISIBLE) {
							refreshTipView.setText("加载中...");
						}
					}

					@Override
					public void onDownloadFailed(int what, int statusCode,
							String message) {
						isDownloadingXml = false;
						File vFile = new File(filePath);
						if (vFile.exists()) {
							VideoThumbUtils.deleteDir(vFile);
						}
						// A failed refresh leaves an existing list on screen; the error prompt
						// appears only when there is nothing to show.
						if (headList == null || headList.size() == 0) {
							loadErrorLayout.setVisibility(View.VISIBLE);
							refreshTipView.setText("网络异常,点击重新加载!");
						}

					}
				});
		downloadManager.add(downloadRequest);
	}

	/**
	 * Downloads headVersion.xml and compares its version with localHeadVersion; only a strictly
	 * higher remote version queues a new head.xml download. Equal or lower versions leave the
	 * current list in place.
	 */
	public void downHeadVersionXml() {
		RetryPolicy retryPolicy = new RetryPolicy();
		final String filePath = StorageUtils._getOrMakePath("videoheaderclip/").getPath()
				+ "/headVersion.xml";
		Uri downloadUri = Uri
				.parse("http://download.example/material/new/1/headVersion.xml");
		Uri destinationUri = Uri.parse(filePath);
		DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
		downloadRequest
				.setDestinationURI(destinationUri)
				.setPriority(DownloadRequest.Priority.NORMAL)
				.setRetryPolicy(retryPolicy)
				.setDownloadListener(new DownloadListener() {
					@Override
					public void onDownloadComplete(int downloadId) {
						// The version is re-parsed through the same store call used before the
						// download, so the result reflects the newly written file.
						remoteHeadVersion = HeadVideoStore.parseHeadVersion();
						if (localHeadVersion < remoteHeadVersion) {
							downloadVideoHeadXml();
						}
					}

					@Override
					public void onProgress(int downloadId, long bytesWritten,
							long totalBytes, int progress) {

					}

					@Override
					public void onDownloadCancel(int downloadId) {

						File vFile = new File(filePath);
						if (vFile.exists()) {
							VideoThumbUtils.deleteDir(vFile);
						}
					}

					@Override
					public void onDownloadFailed(int what, int statusCode,
							String message) {
						// A failed version check always shows a network toast, but the error
						// layout appears only if no clip list is loaded.
						ToastUtils.error(getActivity(), "当前无网络连接，请检测网络设置");
						File vFile = new File(filePath);
						if (vFile.exists()) {
							VideoThumbUtils.deleteDir(vFile);
						}
						if (headList == null || headList.size() == 0) {
							loadErrorLayout.setVisibility(View.VISIBLE);
						}

					}
				});
		downloadManager.add(downloadRequest);
	}

	/**
	 * Downloads a clip's main file into videoheaderclip/ and drives the cell's ProgressDrawable
	 * and loading text. On success it records the clip in localHeadVideo.xml through
	 * saveVideoHeadMessage. It also starts a one-time font fetch when a specific .ttf is missing.
	 */
	private void downloadHeadVideo(final VideoHeadBean headItem,
			final ProgressDrawable progressDrawable, final TextView tv) {
		// The key is registered before any early return, so every exit path below must remove it
		// again or the clip can no longer be tapped to download.
		downloadingKeys.add(headItem.getPrimaryKey());
		// Reuses the stored record when one exists, so a re-download overwrites that record's path
		// instead of adding a second entry.
		final LocalVideoHead item = getLocalVideo(headItem);

		RetryPolicy retryPolicy = new RetryPolicy();

		String fileName = item.getVideoFileName();
		if (StringUtils.isEmptyOrNull(fileName)) {
			// When no file name is stored, the last "/" segment of the download URL is used. For
			// example, "a/b/c.mp4" splits into 3 parts, index 2, giving "c.mp4". A URL without "/"
			// has 1 part, so index 0 gives the whole string. Java's split drops trailing empty
			// strings, so "a/b/" yields "b".
			fileName = item.getDownloadUrl().split("/")[item.getDownloadUrl()
					.split("/").length - 1 > 0 ? item.getDownloadUrl().split(
					"/").length - 1 : 0];
		}
		final String filePath = resolveHeadClipPath(fileName);
		// A name that does not resolve to a file directly inside videoheaderclip/ aborts the
		// download; the drawable is set to full and the in-flight key is cleared.
		if (filePath == null) {
			progressDrawable.setLevel(10000);
			downloadingKeys.remove(headItem.getPrimaryKey());
			return;
		}
		Uri downloadUri = Uri.parse(item.downloadUrl);
		Uri destinationUri = Uri.parse(filePath);
		tv.setVisibility(View.VISIBLE);
		DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
		downloadRequest
				.setDestinationURI(destinationUri)
				.setPriority(DownloadRequest.Priority.NORMAL)
				.setRetryPolicy(retryPolicy)
				.setDownloadListener(new DownloadListener() {
					@Override
					public void onDownloadComplete(int downloadId) {
						EventBus2.postCommandEvent(new StatisticsEvent(
								"onStatisticsEvent",
								"head_down_success"));
						ToastUtils.tip(getActivity(), "下载完成");
						// Path is set before saving so that isHeadDownloaded finds an existing
						// file under this key.
						item.setPath(filePath);
						saveVideoHeadMessage(item);
						progressDrawable.setLevel(10000);
						headDownloaded = true;
						tv.setText("下载完成");
						tv.setVisibility(View.GONE);
						downloadingKeys.remove(headItem.getPrimaryKey());
					}

					@Override
					public void onProgress(int downloadId, long bytesWritten,
							long totalBytes, int progress) {
						Log.d(TAG, "i = " + downloadId + ";------i1 = "
								+ progress + ";-------l = " + bytesWritten
								+ ";-------l1" + totalBytes);

						// Once the timer reports a timeout, the drawable is set to full here, but
						// the progress-based setLevel at the end of this callback still runs.
						if (downloadTimer.isTimeout()) {

							progressDrawable.setLevel(10000);

						}
						if (progress > 0) {
							tv.setText(progress + "%" + "\n正在下载");
						}
						// Maps percent onto the Drawable level range 0 to 10000; for example,
						// progress 37 gives level 3700.
						progressDrawable.setLevel(progress * 100);
					}

					@Override
					public void onDownloadCancel(int downloadId) {
						File vFile = new File(filePath);
						if (vFile.exists()) {
							VideoThumbUtils.deleteDir(vFile);
						}
						progressDrawable.setLevel(10000);
						tv.setVisibility(View.GONE);
						downloadingKeys.remove(headItem.getPrimaryKey());
					}

					@Override
					public void onDownloadFailed(int what, int statusCode,
							String message) {
						EventBus2.postCommandEvent(new StatisticsEvent(
								"onStatisticsEvent",
								"head_down_fail"));
						// The failure codes and message are bundled into a single "detail" string
						// for the BingoEvent.
						Map<String, Object> params = new HashMap<>();
						params.put("detail", "code:" + what + ",code2:"
								+ statusCode + ",detail:" + message);

						EventBus2
								.post(new BingoEvent(
										"download_head_fail", params));

						progressDrawable.setLevel(10000);
						ToastUtils.error(getActivity(), "当前无网络连接，请检测网络设置");
						File vFile = new File(filePath);
						if (vFile.exists()) {
							VideoThumbUtils.deleteDir(vFile);
						}
						tv.setText("下载失败");
						tv.setVisibility(View.GONE);
						downloadingKeys.remove(headItem.getPrimaryKey());
					}

				});
		downloadManager.add(downloadRequest);

		// The font list is requested only when this particular .ttf is absent under the save
		// root's ttf folder, and it is requested after the clip is queued.
		if (!Utils.fileExists(StorageUtils.getSaveRootPath().getPath()
				+ "/ttf/站酷高端黑.ttf")) {
			httpClient.get(FONT_LIST_URL, new JsonCallback() {
				@Override
				protected void onSuccess(JSONObject object) {
					int errno = object.optInt("code", -1);
					// Any code other than 0, including a missing code (defaulting to -1), shows
					// the server message and stops.
					if (errno != 0) {
						String errmsg = object.optString("msg");
						ToastUtils.toast(MyVideoHeaderFragment.this.getActivity(), errmsg);
						return;
					}
					JSONArray jsonArray = object.optJSONArray("data");
					List<FontDownloadUtils.FontFile> fontFiles = new ArrayList<>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject fontJson = jsonArray.optJSONObject(i);
						String url = fontJson.optString("url");
						// The file name is the text after the last "/", and the font name is the
						// part before its first dot. For example, ".../abc.ttf" gives "abc.ttf"
						// and "abc".
						String fileName = url.substring(url.lastIndexOf('/') + 1);
						String fontName = fileName.substring(0, fileName.indexOf('.'));
						try {
							// Only the font name portion is percent-encoded; replace substitutes
							// every occurrence of that text in the URL. A font whose encoding
							// fails is skipped.
							url = url.replace(fontName, URLEncoder.encode(fontName, "UTF-8"));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
							continue;
						}
						FontDownloadUtils.FontFile fontFile = new FontDownloadUtils.FontFile(false, fontName, fileName);
						fontFile.setUrl(url);
						fontFiles.add(fontFile);
					}
					FontDownloadUtils.FontFile defaultFont = null;
					// Only the entry whose file name equals the missing .ttf is downloaded; if
					// several match, the last one wins.
					for (FontDownloadUtils.FontFile fontFile : fontFiles) {
						if ("站酷高端黑.ttf".equals(fontFile.getFileName())) {
							defaultFont = fontFile;
						}
					}
					FontDownloader downloader = new FontDownloader(1);
					if (defaultFont != null) {
						downloader.download(defaultFont);
					}
				}

				@Override
				protected void onFail(Throwable e, String errorno, String errmsg) {

				}
			});
		}
	}

	/**
	 * The name a head's play file is saved under (and looked up by): its play file name, or the
	 * last part of its play address when it has none.
	 */
	static String playFileName(VideoHeadBean item) {
		// The same name is used when saving in downloadPlayVideo and when checking for the file in
		// the preview click, so both look up the same file.
		String fileName = item.getPlayVideoFileName();
		if (StringUtils.isEmptyOrNull(fileName)) {
			fileName = item.getPlayUrl().split("/")[item.getPlayUrl()
					.split("/").length - 1 > 0 ? item.getPlayUrl().split("/").length - 1
					: 0];
		}
		return fileName;
	}

	/**
	 * Downloads a clip's preview file into videoheaderclip/, stores its path on the clip's record,
	 * and opens PreviewHeadVideoActivity with it. It is only called when the preview file is not
	 * already on disk.
	 */
	private void downloadPlayVideo(final VideoHeadBean item, final TextView tv) {
		final LocalVideoHead localvideo = getLocalVideo(item);
		RetryPolicy retryPolicy = new RetryPolicy();

		final String filePath = resolveHeadClipPath(playFileName(item));
		if (filePath == null) {
			// A rejected file name returns silently, before the loading text is shown.
			return;
		}

		tv.setVisibility(View.VISIBLE);
		tv.setText("加载中");
		Uri downloadUri = Uri.parse(item.getPlayUrl());
		Uri destinationUri = Uri.parse(filePath);
		DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
		downloadRequest
				.setDestinationURI(destinationUri)
				.setPriority(DownloadRequest.Priority.NORMAL)
				.setRetryPolicy(retryPolicy)
				.setDownloadListener(new DownloadListener() {
					@Override
					public void onDownloadComplete(int downloadId) {
						tv.setText("加载成功");
						tv.setVisibility(View.GONE);
						localvideo.setPlayPath(filePath);
						saveVideoHeadMessage(localvideo);
						Bundle bundle = new Bundle();
						bundle.putString("play_path", localvideo.getPlayPath());
						// The download can finish after the user has left, so the preview is
						// launched only while the host activity is alive.
						if (getActivity() != null
								&& !getActivity().isDestroyed()
								&& !getActivity().isFinishing()) {
							ActivityLauncher.startActivity(MyVideoHeaderFragment.this,
									PreviewHeadVideoActivity.class, bundle);
						}

					}

					@Override
					public void onProgress(int downloadId, long bytesWritten,
							long totalBytes, int progress) {

					}

					@Override
					public void onDownloadCancel(int downloadId) {
						File vFile = new File(filePath);
						if (vFile.exists()) {
							VideoThumbUtils.deleteDir(vFile);
						}
						tv.setVisibility(View.GONE);
					}

					@Override
					public void onDownloadFailed(int what, int statusCode,
							String message) {
						File vFile = new File(filePath);
						if (vFile.exists()) {
							VideoThumbUtils.deleteDir(vFile);
						}
						tv.setText("加载失败");
						tv.setVisibility(View.GONE);
						ToastUtils.error(getActivity(), "当前无网络连接，请检测网络设置");
					}

				});
		downloadManager.add(downloadRequest);
	}

	/**
	 * Returns videoheaderclip/ plus fileName, or null when the canonical target is not strictly
	 * inside the directory. For example, "../x" resolves outside and is rejected. An empty name
	 * resolves to the directory itself, and that also fails the prefix check because the separator
	 * is appended to base.
	 */
	private static String resolveHeadClipPath(String fileName) {
		File dir = StorageUtils._getOrMakePath("videoheaderclip/");
		try {
			String base = dir.getCanonicalPath();
			String target = new File(dir, fileName).getCanonicalPath();
			if (!target.startsWith(base + File.separator)) {
				return null;
			}
		} catch (IOException e) {
			return null;
		}
		// The returned path is built from the non-canonical directory path, in the same form used
		// elsewhere for this folder.
		return dir.getPath() + "/" + fileName;
	}

	/**
	 * Upserts a clip record: it rereads the stored list, drops the first entry with the same key,
	 * appends item and rewrites localHeadVideo.xml. The field localVideos is replaced with this
	 * list even when the write throws, because exceptions are only printed.
	 */
	public void saveVideoHeadMessage(LocalVideoHead item) {
		localVideos = HeadVideoStore.readLocalvideo();
		if (localVideos != null) {
			for (int i = 0; i < localVideos.size(); i++) {
				if (localVideos.get(i).getPrimaryKey()
						.equals(item.getPrimaryKey())) {
					localVideos.remove(i);
					break;
				}
			}
		} else {
			localVideos = new ArrayList<>();
		}
		localVideos.add(item);
		try {

			String xmlString = HeadVideoStore.saveHeadVideo(localVideos);
			HeadVideoStore.saveXml(
					StorageUtils._getOrMakePath("videoheaderclip/").getPath()
							+ "/localHeadVideo.xml", xmlString);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private boolean isHeadDownloaded(String primaryKey) {
		// The stored list is reread only when the cache is empty, so records saved elsewhere are
		// seen only after saveVideoHeadMessage refreshes the field.
		if (localVideos == null || localVideos.size() == 0) {
			localVideos = HeadVideoStore.readLocalvideo();
		}
		if (localVideos == null || localVideos.size() == 0) {
			return false;
		}
		for (LocalVideoHead localVideo : localVideos) {
			// A record alone is not enough; the file at its path must also exist, so a deleted
			// file makes the clip show as not downloaded again.
			if (localVideo.getPrimaryKey().equals(primaryKey)
					&& Utils.fileExists(localVideo.getPath())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the cached record with the same key, or a new record built from the bean when none
	 * matches or the cache is null.
	 */
	private LocalVideoHead getLocalVideo(VideoHeadBean head) {
		LocalVideoHead localHeadVideo = new LocalVideoHead(head);
		if (localVideos != null && localVideos.size() > 0) {
			for (LocalVideoHead video : localVideos) {
				if (video.getPrimaryKey().equals(head.getPrimaryKey())) {
					localHeadVideo = video;
					break;
				}
			}
		}
		return localHeadVideo;
	}

	class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		public HeadAdapter() {
		}

		public void refreshList() {
			notifyDataSetChanged();
		}

		@Override
		public int getItemViewType(int i) {
			// With no clips, every position is the "more" type; getItemCount then returns 1, so
			// only the footer appears.
			if (headList == null || headList.size() == 0) {
				return HEAD_MORE_TYPE;
			}
			// The one position past the last clip is the footer; all earlier positions are clips.
			return (i == headList.size() ? HEAD_MORE_TYPE : HEAD_TYPE);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
				int viewType) {
			Log.d(TAG, "onCreateViewHolder  viewType:" + viewType);
			if (DEFAULT_VIEW_TYPE == viewType) {
				View rootView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.item_video_head, parent, false);
				return new VideoHeadViewHolder(
						rootView);
			} else {
				View rootView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.more_vedio_head, parent, false);
				return new MoreHeadViewHolder(rootView);
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
				final int i) {

			// Holder type follows getItemViewType, so a VideoHeadViewHolder position always has a
			// matching headList entry.
			if (viewHolder instanceof VideoHeadViewHolder) {
				VideoHeadViewHolder holder = (VideoHeadViewHolder) viewHolder;
				final VideoHeadBean headVideo = headList.get(i);
				holder.durationView.setText(""
						+ TimeUtils
								.fromDuration(headVideo.getDuration() + 100));

				holder.nameView.setText("" + headVideo.getHeadName());
				holder.thumb.setImageDrawable(getResources().getDrawable(
						R.drawable.icon_head_defult_pre));

				ImageLoader.getInstance().displayImage(
						headVideo.getPreviewUrl(), holder.thumb, imageOptions);
				// The VIP badge appears only for the value 1, while the use gate below blocks any
				// value above -1 for users whose VIP status is not 1.
				if (headVideo.getIsVipUse() == 1) {
					holder.vipIcon.setVisibility(View.VISIBLE);
				} else {
					holder.vipIcon.setVisibility(View.GONE);
				}
				if (!editStoryMode
						&& headVideo.getPrimaryKey().equals(headPrimaryKey)) {
					holder.useingIcon.setVisibility(View.VISIBLE);
				} else {
					holder.useingIcon.setVisibility(View.GONE);
				}
				// A tap attaches the shared editFunctionView popup to this cell and rebinds its
				// two buttons for this clip. Tapping the same position again detaches it instead.
				holder.operationLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						if (editFunctionView.position == i) {
							editFunctionView.removeParent();
							return;
						}
						// The first button shows the "add" image when the clip file is on disk,
						// and the download image otherwise.
						if (isHeadDownloaded(headVideo.getPrimaryKey())) {
							editFunctionView.ivEditOrPlay
									.setImageResource(R.drawable.bg_head_add);
						} else {
							editFunctionView.ivEditOrPlay
									.setImageResource(R.drawable.bg_head_down);
						}
						// ivDelete gets the play image here and acts as the preview button.
						editFunctionView.ivDelete
								.setImageResource(R.drawable.bg_head_play);
						editFunctionView.addParent((ViewGroup) view);
						editFunctionView.position = i;

						editFunctionView.ivEditOrPlay
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										// A non-VIP user trying a clip with an isVipUse value
										// above -1 gets the VIP popup if logged in, or the login
										// popup if not. The popup is not detached on this path.
										if (headVideo.getIsVipUse() > -1
												&& userInfo.getVipStatus() != 1) {
											EventBus2
													.postCommandEvent(new StatisticsEvent(
															"onStatisticsEvent",
															"head_vip_dialog"));
											if (userInfo.isLogined()) {
												PopupHelper
														.showGetVipPopup(
																"使用高级片头素材需要开通移动拍大师VIP权限哦!",
																getActivity());
											} else {
												PopupHelper
														.showToLoginPopup(
																"使用高级片头素材需要开通移动拍大师VIP权限哦!",
																MyVideoHeaderFragment.this);
											}

										} else {
											if (isHeadDownloaded(headVideo
													.getPrimaryKey())) {
												EventBus2
														.postCommandEvent(new StatisticsEvent(
																"onStatisticsEvent",
																"click_use_head"));
												// Both modes build a MediaItem from the clip's entry
												// in localHeadVideo.xml. Edit-story mode opens the
												// editor with a one-item list under "mediaItems";
												// picker mode returns a single "mediaItem" as
												// RESULT_OK and finishes the host activity.
												if (editStoryMode) {
													VideoHeaderVO source = new VideoHeaderVO();
													source.parse(
															"localHeadVideo.xml",
															headVideo
																	.primaryKey);
													Bundle dataBundle = new Bundle();
													ArrayList<MediaItem> list = new ArrayList<MediaItem>();
													MediaItem item = new MediaItem();
													item.setClipVO(source);
													item.setType(source
															.getType());
													list.add(item);
													dataBundle
															.putParcelableArrayList(
																	"mediaItems",
																	list);
													ActivityLauncher.startActivity(
															MyVideoHeaderFragment.this,
															EditStoryV3Activity.class,
															dataBundle);
												} else {
													VideoHeaderVO source = new VideoHeaderVO();
													source.parse(
															"localHeadVideo.xml",
															headVideo
																	.primaryKey);
													MediaItem item = new MediaItem();
													item.setClipVO(source);
													item.setType(source
															.getType());
													Bundle dataBundle = new Bundle();
													dataBundle.putParcelable(
															"mediaItem", item);
													Intent dataIntent = new Intent();
													dataIntent
															.putExtras(dataBundle);
													MyVideoHeaderFragment.this
															.getFancyActivity()
															.setResult2(
																	Activity.RESULT_OK,
																	dataIntent);
													getActivity().finish();
												}
											} else {
												// Taps on a clip that is already downloading do
												// nothing, but the popup is still detached below.
												if (!downloadingKeys
														.contains(headVideo
																.getPrimaryKey())) {
													EventBus2
															.postCommandEvent(new StatisticsEvent(
																	"onStatisticsEvent",
																	headVideo
																			.getIsVipUse() == -1 ? "CLICK_HEAD_DOWN"
																			: "click_vip_head_down"));
													// If the thumb already holds a ProgressDrawable from
													// an earlier download, it is set to full before
													// being wrapped by the new one.
													if (holder.thumb
															.getDrawable() instanceof ProgressDrawable) {
														((ProgressDrawable) holder.thumb
																.getDrawable())
																.setLevel(10000);
													}
													ProgressDrawable drawable = new ProgressDrawable(
															holder.thumb
																	.getDrawable());
													holder.thumb
															.setImageDrawable(null);
													holder.thumb
															.setImageDrawable(drawable);
													// Level 100 is 1% of the 10000 range, so a sliver of
													// progress shows before the first callback.
													drawable.setLevel(100);
													downloadHeadVideo(
															headVideo,
															drawable,
															holder.loadingView);
												}
											}
											editFunctionView.removeParent();

										}

									}
								});
						editFunctionView.ivDelete
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										EventBus2
												.postCommandEvent(new StatisticsEvent(
														"onStatisticsEvent",
														"CLICK_HEAD_PRE"));
										// This path must match the one downloadPlayVideo writes
										// to, which is why both use playFileName.
										String realPlayPath = StorageUtils
												.getSaveRootPath().getPath()
												+ "/videoheaderclip/"
												+ playFileName(headVideo);
										if (Utils.fileExists(realPlayPath)) {
											Bundle bundle = new Bundle();
											bundle.putString("play_path",
													realPlayPath);
											ActivityLauncher.startActivity(
													MyVideoHeaderFragment.this,
													PreviewHeadVideoActivity.class,
													bundle);
										} else {
											downloadPlayVideo(headVideo,
													holder.loadingView);
										}
										editFunctionView.removeParent();
									}
								});
					}
				});

			} else {
				MoreHeadViewHolder holder = (MoreHeadViewHolder) viewHolder;
				// The footer's click listener is empty, so tapping "more" does nothing.
				holder.moreText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

					}
				});
			}

		}

		@Override
		public int getItemCount() {
			int count = (headList == null) ? 0 : headList.size();
			// The extra 1 is the "more" footer, which is counted even when headList is null.
			return count + 1;
		}
	}

	class VideoHeadViewHolder extends RecyclerView.ViewHolder {
		TextView durationView;
		SquareImageView thumb;
		TextView nameView;
		FrameLayout operationLayout;
		ImageView useingIcon;
		ImageView vipIcon;
		TextView loadingView;

		public VideoHeadViewHolder(View rootView) {
			super(rootView);
			thumb = (SquareImageView) rootView.findViewById(R.id.thumb);
			nameView = (TextView) rootView
					.findViewById(R.id.tv_head_video_name);
			durationView = (TextView) rootView.findViewById(R.id.tv_duration);
			useingIcon = (ImageView) rootView.findViewById(R.id.img_head_useing);
			vipIcon = (ImageView) rootView.findViewById(R.id.img_vip_use);
			operationLayout = (FrameLayout) rootView
					.findViewById(R.id.rl_head_view);
			loadingView = (TextView) rootView.findViewById(R.id.tv_loading);
		}
	}

	class MoreHeadViewHolder extends RecyclerView.ViewHolder {

		TextView moreText;

		public MoreHeadViewHolder(View rootView) {
			super(rootView);
			moreText = (TextView) rootView.findViewById(R.id.more_head);

		}

	}

}
