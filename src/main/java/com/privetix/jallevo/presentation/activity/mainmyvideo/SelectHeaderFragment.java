/*
 * Lets the user browse remote video header clips in a two-column grid, download them, preview them
 * and open a downloaded one in the story editor. Loading the list reads the saved local clips and
 * the cached header list. It may queue a version file download, and a newer remote version then
 * triggers a fresh header-list download. Item clicks attach one shared EditOverlay to the tapped
 * cell. Its two buttons either download a clip or open it in the editor, and either play a preview
 * file or download it first. Every download goes through the one downloadQueue, and finished head
 * downloads are written back to the local store XML via saveVideoHeadMessage.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.ui.ToastUtils;
import com.jallevo.androidapp.utils.utils.DensityUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.framework.utils.VideoThumbUtils;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.tools.storage.FileStorage;
import com.privetix.framework.tools.download.DownloadListener;
import com.privetix.base.file.download.DownloadQueue;
import com.privetix.base.file.download.DownloadRequest;
import com.privetix.base.file.download.RetryPolicy;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.beans.head.HeadVideoStore;
import com.privetix.jallevo.video.bean.LocalVideoHead;
import com.privetix.jallevo.video.bean.VideoHeadBean;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.image.ThumbnailLoader;
import com.privetix.jallevo.media.util.Utils;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.PreviewHeadVideoActivity;
import com.privetix.jallevo.presentation.component.ProgressDrawable;
import com.privetix.jallevo.presentation.component.SquareImageView;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.jallevo.presentation.fragment.InjectingFragment;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.privetix.protocol.jallevo.event.FunctionEvent;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectHeaderFragment extends InjectingFragment {
    /**
     * Container the code-built RecyclerView is inserted into at child index 0.
     */
    FrameLayout recyclerHolder;
    protected SegmentTabLayout tabLayout;
    protected View rootView;//根布局
    /**
     * Single overlay shared by all grid cells; its selectedPosition records which cell currently
     * shows it.
     */
    protected EditOverlay editOverlay;
    private static final String TAG = "SelectHeaderFragment";
    protected String[] tabTitles = {"选择素材", "选择片头"};
    private static final int DEFAULT_TAB = 1;
    RecyclerView recyclerView;
    private TextView noDataLabel;//无内容
    private GridLayoutManager layoutManager;//表格管理器
    private HeadListAdapter adapter;//适配器
    private DisplayImageOptions displayOptions;//图片显示选项
    /**
     * Rows shown by the adapter, which reads this field on every bind, so reassigning it in
     * loadVideoList is picked up after the next notify.
     */
    private List<VideoHeadBean> headList;
    /**
     * Clips already saved locally; isLocalVideo and findOrCreateLocalVideo search it by primary
     * key, and saveVideoHeadMessage keeps it in step with the stored XML.
     */
    private List<LocalVideoHead> localVideos;
    private DownloadQueue downloadQueue;//下载工具类
    private DownloadListener downloadListener;
    private ThumbnailLoader thumbnailLoader;
    /**
     * Version parsed from the store at load time and compared against remoteHeadVersion once the
     * version file download completes.
     */
    private int localHeadVersion;
    private int remoteHeadVersion;
    /**
     * Set to true when a header clip download completes.
     */
    boolean hasNewDownload = false;

    private static final int REQUEST_CODE = 101;

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached across view recreations; onDestroyView detaches it from its
        // old parent so returning it again here does not fail on a view that already has a parent.
        if (rootView == null) {
            // When HostEnvironment reports attached, inflation uses the application package
            // context so the layout resolves against that context instead of the caller's
            // inflater.
            if (HostEnvironment.isAttached()) {
                rootView = LayoutInflater.from(JallevoApplication.getPackageContext())
                        .cloneInContext(JallevoApplication.getPackageContext())
                        .inflate(R.layout.fragment_select_media_item, container, false);
            } else {
                rootView = inflator.inflate(R.layout.fragment_select_media_item, container, false);
            }
        }
        return rootView;
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        // RGB_565 halves per-pixel memory compared with ARGB_8888, and caching in memory avoids
        // reloading previews while scrolling the grid.
        displayOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .build();
        downloadQueue = new DownloadQueue(1);
        thumbnailLoader = new ThumbnailLoader(view.getContext());
        // The overlay is built once here and must exist before loadVideoList installs the touch
        // listener that reads it.
        editOverlay = new EditOverlay(JallevoApplication.getPackageContext());

    }

    @Override
    public void onInject(Object injector2Any) {
        // Injection of this fragment's dependencies happens before the superclass handles the
        // injector.
        injector.inject(this);
        super.onInject(injector2Any);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        recyclerHolder=(FrameLayout) view.findViewById(R.id.recyleviewHolder);
        tabLayout = (SegmentTabLayout) view.findViewById(R.id.sl_my_video);
        tabLayout.setTabData(tabTitles);
        noDataLabel = (TextView) view.findViewById(R.id.noDataTiplabel);
        // The list view is created in code rather than taken from the layout, and loadVideoList
        // adds it to recyclerHolder.
        recyclerView = new RecyclerView(JallevoApplication.getInstance());
        recyclerView.setPadding(5,5,5,5);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 does not switch content here: it posts a FunctionEvent and immediately
                // re-selects tab 1, so this fragment always stays on the header tab.
                if (position == 0){
                    EventBus2.post(new FunctionEvent("11"));
                    tabLayout.setCurrentTab(1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // DEFAULT_TAB is 1, the header tab this fragment displays.
        tabLayout.setCurrentTab(DEFAULT_TAB);
        // Must run after recyclerHolder and recyclerView are assigned above, since loadVideoList
        // adds the view to the holder.
        loadVideoList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root here is what lets onCreateView return the same rootView on the
        // next view creation.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /**
     * 加载片头
     */
    private void loadVideoList() {
        // Builds the grid, then fills headList from the cache, falling back to network downloads
        // that refresh the adapter when they finish.
        adapter = new HeadListAdapter();

        localVideos = HeadVideoStore.readLocalvideo();
        headList=new ArrayList<>();

        // 配置表格
        layoutManager = new GridLayoutManager(JallevoApplication.getPackageContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setAdapter(adapter);
        // Index 0 places the list below the holder's other children in the FrameLayout's drawing
        // order.
        recyclerHolder.addView(recyclerView,0);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the overlay is showing, the first touch on the list only dismisses it and
                // consumes the event; otherwise the touch passes through for normal scrolling and
                // clicks.
                if(editOverlay.overlayView.getParent() != null) {
                    editOverlay.removeParent();
                    return true;
                } else {
                    return false;
                }
            }
        });
        localHeadVersion= HeadVideoStore.parseHeadVersion();
        // The version check is queued only when the parsed local version is non-negative or equals
        // -101; any other value skips it.
        if(localHeadVersion>-1 || localHeadVersion==-101){
            downHeadVersionXml();
        }

        // The cached header list replaces the empty list made above; if it is null or empty the
        // full list is downloaded and the completion callback refills headList.
        headList= HeadVideoStore.parse();
        if(headList==null || headList.size()==0){
            downvideoHeadXml();
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 下载Xml
     */
    public void downvideoHeadXml(){
        // Downloads head.xml into the videoheaderclip directory; on success the list is re-parsed
        // in place so the adapter keeps the same list object.
        RetryPolicy retryPolicy = new RetryPolicy();
        final String path = FileStorage._getOrMakePath("videoheaderclip/").getPath() + "/head.xml";
        Uri downloadUri = Uri.parse("http://download.example/material/new/1/head.xml");
        Uri destinationUri = Uri.parse(path);
        DownloadRequest request = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        if(headList==null){
                            headList=new ArrayList<>();
                        }
                        // Cleared and refilled rather than reassigned, so the list the adapter
                        // reads stays the same instance.
                        headList.clear();
                        headList.addAll(HeadVideoStore.parse());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        // On failure or cancel any partially written head.xml is removed so a
                        // later parse does not read a broken file.
                        File file=new File(path);
                        if(file.exists()){
                            VideoThumbUtils.deleteDir(file);
                        }
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                    }

                    @Override
                    public void onDownloadCancel(int id) {
                        File file=new File(path);
                        if(file.exists()){
                            VideoThumbUtils.deleteDir(file);
                        }
                    }
                });

        downloadQueue.add(request);
    }

    /**
     * 下载版本
     */
    public void downHeadVersionXml(){
        // Downloads headVersion.xml; its completion compares versions and chains into
        // downvideoHeadXml only when the remote one is newer.
        RetryPolicy retryPolicy = new RetryPolicy();
        final String path = FileStorage._getOrMakePath("videoheaderclip/").getPath() + "/headVersion.xml";
        Uri downloadUri = Uri.parse("http://download.example/material/new/1/headVersion.xml");
        Uri destinationUri = Uri.parse(path);
        DownloadRequest request = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        // Parsed again now that the version file has downloaded; for example local
                        // 3 and remote 4 triggers a list download, while remote 3 or lower does
                        // nothing.
                        remoteHeadVersion= HeadVideoStore.parseHeadVersion();
                        if(localHeadVersion<remoteHeadVersion){
                            downvideoHeadXml();
                        }
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        // Removes a partial version file on failure or cancel.
                        File file=new File(path);
                        if(file.exists()){
                            VideoThumbUtils.deleteDir(file);
                        }
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {}

                    @Override
                    public void onDownloadCancel(int id) {
                        File file=new File(path);
                        if(file.exists()){
                            VideoThumbUtils.deleteDir(file);
                        }
                    }
                });

        downloadQueue.add(request);
    }

    /***
     * 下载片头
     * @param videoHead
     */
    private void downloadLocalVideo(VideoHeadBean videoHead, final ProgressDrawable drawable, final TextView progressText) {
        // Reuses the stored LocalVideoHead for this key when one exists, so setPath below updates
        // that same entry before it is saved.
        final LocalVideoHead localVideo=findOrCreateLocalVideo(videoHead);
        RetryPolicy retryPolicy = new RetryPolicy();
        String headName=localVideo.getVideoFileName();
        // Without a stored file name the last URL segment is used: "a/b/c.mp4" splits to three
        // parts and index 2 gives "c.mp4"; a trailing slash as in "a/b/" yields "b" because split
        // drops trailing empty strings.
        if (StringUtils.isEmptyOrNull(headName)){
            String[] split = localVideo.getDownloadUrl().split("/");
            int length = split.length - 1;
            if (length<0){
                length = 0;
            }
            headName=split[length];
        }
        final String baseDir = FileStorage._getOrMakePath("videoheaderclip/").getPath();
        final String path = baseDir + "/" + headName;
        // The canonical target must lie strictly under the canonical base directory; a name such
        // as "../x.mp4" resolves outside it, so the download is refused and the progress drawable
        // is reset to full and determinate.
        if (!isInsideDir(baseDir, path)) {
            ToastUtils.tip(getActivity(),"下载失败");
            drawable.setLevel(10000);
            drawable.setIndeterminate(false);
            return;
        }
        Uri downloadUri = Uri.parse(localVideo.downloadUrl);
        Uri destinationUri = Uri.parse(path);
        // The text view is shown here and hidden again by every completion, failure or cancel
        // callback.
        progressText.setVisibility(View.VISIBLE);

        DownloadRequest request = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        ToastUtils.tip(getActivity(),"下载完成");
                        // The file path is recorded and persisted only after the download
                        // succeeds, so isLocalVideo turns true only for completed files.
                        localVideo.setPath(path);
                        saveVideoHeadMessage(localVideo);
                        // Level 10000 is the maximum Drawable level, so the drawable reads as full
                        // once the download ends.
                        drawable.setLevel(10000);
                        drawable.setIndeterminate(false);
                        hasNewDownload = true;
                        progressText.setText("下载完成");
                        progressText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        ToastUtils.tip(getActivity(),"下载失败");

                        // Deletes the partial clip file so the failed download leaves no file at
                        // the destination.
                        File file=new File(path);
                        if(file.exists()){
                            VideoThumbUtils.deleteDir(file);
                        }
                        drawable.setLevel(10000);
                        drawable.setIndeterminate(false);
                        progressText.setText("下载失败");
                        progressText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                        Log.d(TAG, "i = " + id + ";------i1 = " + progress + ";-------l = " + totalBytes + ";-------l1" + downloadedBytes);
                        // Text stays unchanged until the first non-zero progress, so no "0%" label
                        // is shown.
                        if (progress > 0) {
                            progressText.setText(progress +"%\n正在下载");
                        }
                        // Progress 0–100 maps onto the 0–10000 Drawable level range: progress 42
                        // sets level 4200.
                        drawable.setLevel(progress * 100);
                    }

                    @Override
                    public void onDownloadCancel(int id) {
                        // Same cleanup and reset on cancel as on failure, without a toast.
                        File file=new File(path);
                        if(file.exists()){
                            VideoThumbUtils.deleteDir(file);
                        }
                        drawable.setLevel(10000);
                        drawable.setIndeterminate(false);
                        progressText.setVisibility(View.GONE);
                    }
                });

        downloadQueue.add(request);
    }

    /***
     * 下载播放文件
     * @param videoHead
     */
    private void downloadPlayVideo(VideoHeadBean videoHead) {
        // Downloads the separate play file for a head, persists its path and then opens the
        // preview screen with it.
        final LocalVideoHead localVideo=findOrCreateLocalVideo(videoHead);
        RetryPolicy retryPolicy = new RetryPolicy();
        // The play file name comes from MyVideoHeaderFragment.playFileName, the same helper the
        // preview button uses to look for an existing file.
        String headName = MyVideoHeaderFragment.playFileName(videoHead);

        final String baseDir = FileStorage._getOrMakePath("videoheaderclip/").getPath();
        final String path = baseDir + "/" + headName;
        // Returns silently when the play file path resolves outside the videoheaderclip directory.
        if (!isInsideDir(baseDir, path)) {
            return;
        }
        Uri downloadUri = Uri.parse(videoHead.getPlayUrl());
        Uri destinationUri = Uri.parse(path);
        DownloadRequest request = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadComplete(int id) {
                        localVideo.setPlayPath(path);
                        saveVideoHeadMessage(localVideo);
                        Bundle bundle = new Bundle();
                        // The preview activity receives the file path under the "play_path" key.
                        bundle.putString("play_path", localVideo.getPlayPath());
                        ActivityLauncher.startActivity(SelectHeaderFragment.this, PreviewHeadVideoActivity.class,bundle);
                    }

                    @Override
                    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                        // Removes any partial play file on failure or cancel.
                        File file=new File(path);
                        if(file.exists()){
                            VideoThumbUtils.deleteDir(file);
                        }
                    }

                    @Override
                    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                    }

                    @Override
                    public void onDownloadCancel(int id) {
                        File file=new File(path);
                        if(file.exists()){
                            VideoThumbUtils.deleteDir(file);
                        }
                    }
                });

        downloadQueue.add(request);
    }

    /**
     * Resolves both paths canonically, which removes ".." and "." segments, then requires the
     * target to start with the base plus a separator; the base directory itself therefore returns
     * false, as does any I/O error.
     */
    private static boolean isInsideDir(String dir, String filePath) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 保存本地片头素材
     * @param videoHead
     */
    public void saveVideoHeadMessage(LocalVideoHead videoHead) {
        // Re-reads the stored list first so entries saved elsewhere are kept, drops the first
        // entry with the same primary key and appends the new one, which moves an updated entry to
        // the end.
        if(localVideos!=null){
            List<LocalVideoHead> listVideo= HeadVideoStore.readLocalvideo();
            if(listVideo!=null){
                localVideos.clear();
                localVideos.addAll(listVideo);
            }
            for(int i=0;i<localVideos.size();i++){
                if(localVideos.get(i).getPrimaryKey().equals(videoHead.getPrimaryKey())){
                    localVideos.remove(i);
                    break;
                }
            }
            localVideos.add(videoHead);


        }else{
            localVideos=new ArrayList<>();
            localVideos.add(videoHead);

        }

        // The whole list is serialized and rewritten to localHeadVideo.xml; exceptions are only
        // printed, so memory and file can diverge after a failed write.
        try {
            String xml = HeadVideoStore.saveHeadVideo(localVideos);
            HeadVideoStore.saveXml(FileStorage._getOrMakePath("videoheaderclip/").getPath() + "/localHeadVideo.xml",xml);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否有本地片头素材
     * @return
     */
    private boolean isLocalVideo(String primaryKey){
        // Null or empty local lists mean nothing is downloaded; otherwise a linear scan matches on
        // primary key.
        if(localVideos==null||localVideos.size()==0){
            return false;
        }
        boolean found=false;
        for(LocalVideoHead video:localVideos){
            if(video.getPrimaryKey().equals(primaryKey)){
                found=true;
                break;
            }
        }
        return found;
    }

    /**
     * 获取或创建本地video
     * @param videoHead
     * @return
     */
    private LocalVideoHead findOrCreateLocalVideo(VideoHeadBean videoHead){
        // A fresh LocalVideoHead built from the bean is returned when no stored entry has the same
        // primary key.
        LocalVideoHead localVideo=new LocalVideoHead(videoHead);
        if(localVideos!=null&&localVideos.size()>0){
            for(LocalVideoHead item:localVideos){
                if(item.getPrimaryKey().equals(videoHead.getPrimaryKey())){
                    localVideo=item;
                    break;
                }
            }
        }

        return localVideo;
    }

    /**
     * Holds the views of one grid cell; headLayout is the FrameLayout the shared overlay is
     * attached to.
     */
    class VideoHeadHolder extends RecyclerView.ViewHolder {
        FrameLayout headLayout;
        SquareImageView thumbView;
        TextView nameView;
        TextView durationView;
        ImageView usingIcon;
        TextView loadingView;

        public VideoHeadHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumb);
            nameView = itemView.findViewById(R.id.tv_head_video_name);
            durationView = itemView.findViewById(R.id.tv_duration);
            usingIcon = itemView.findViewById(R.id.img_head_useing);
            headLayout = itemView.findViewById(R.id.rl_head_view);
            loadingView = itemView.findViewById(R.id.tv_loading);
        }
    }

    /**
     * 片头适配器
     */
    class HeadListAdapter extends RecyclerView.Adapter<VideoHeadHolder> {
        public HeadListAdapter() {

        }

        /**
         * Returns without notifying when data is null.
         */
        public void setData(List<VideoHeadBean> data) {
            if (data == null) {
                return;
            }
            notifyDataSetChanged();
        }

        public void refreshList() {
            notifyDataSetChanged();
        }

        @Override
        public VideoHeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_head, parent, false);
            return new VideoHeadHolder(view);
        }

        @Override
        public void onBindViewHolder(final VideoHeadHolder holder, final int position) {
            // Reads the fragment's headList directly, so the adapter holds no copy of the data.
            final VideoHeadBean head = headList.get(position);
            // 100 is added to the stored duration before it is formatted for display.
            holder.durationView.setText(""+ TimeUtils.fromDuration(head.getDuration()+100));
            String headName= head.getHeadName();
            holder.nameView.setText(""+headName);
            // The default image is set first so a recycled cell does not keep the previous row's
            // thumbnail while ImageLoader fetches the preview.
            holder.thumbView.setImageDrawable(getResources().getDrawable(R.drawable.icon_head_defult_pre));
            ImageLoader.getInstance().displayImage(head.getPreviewUrl(), holder.thumbView, displayOptions);

            // 设置点击事件
            holder.headLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Clicking a cell other than the selected one moves the overlay there and
                    // rewires its buttons for this head; clicking the selected cell again
                    // dismisses it.
                    if (editOverlay.selectedPosition != position) {
                        if (isLocalVideo(head.getPrimaryKey())) {
                            // The first button's icon reflects whether the head is already saved
                            // locally.
                            editOverlay.ivEditOrPlay.setImageResource(R.drawable.bg_head_add);
                        }else{
                            editOverlay.ivEditOrPlay.setImageResource(R.drawable.bg_head_down);
                        }
                        editOverlay.ivDelete.setImageResource(R.drawable.bg_head_play);
                        // addParent removes the overlay from any previous cell before adding it,
                        // since a view can have only one parent.
                        editOverlay.addParent((ViewGroup) view);
                        editOverlay.selectedPosition = position;
                        editOverlay.ivEditOrPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The local check is repeated at click time because a download may
                                // have finished since the overlay was shown.
                                if (isLocalVideo(head.getPrimaryKey())) {
                                    VideoHeaderVO vo = new VideoHeaderVO();
                                    // Builds the clip from the stored local XML entry for this
                                    // primary key and passes it to the editor as a one-item
                                    // MediaItem list.
                                    vo.parse("localHeadVideo.xml",head.primaryKey);
                                    Bundle bundle = new Bundle();
                                    ArrayList<MediaItem> mediaItems = new ArrayList<>();
                                    MediaItem mediaItem = new MediaItem();
                                    mediaItem.setClipVO(vo);
                                    mediaItem.setType(vo.getType());
                                    mediaItems.add(mediaItem);
                                    bundle.putParcelableArrayList("mediaItems",mediaItems);
                                    ActivityLauncher.startActivity(SelectHeaderFragment.this, EditStoryV3Activity.class,bundle);
                                } else {
                                    // Not yet downloaded: the current thumbnail is wrapped in a
                                    // ProgressDrawable that starts indeterminate and becomes
                                    // determinate through downloadLocalVideo's progress callbacks.
                                    final ProgressDrawable drawable = new ProgressDrawable(holder.thumbView.getDrawable());
                                    holder.thumbView.setImageDrawable(drawable);
                                    drawable.setLevel(100);
                                    drawable.setIndeterminate(true);
                                    downloadLocalVideo(head, drawable,holder.loadingView);
                                }
                                editOverlay.removeParent();
                            }
                        });
                        editOverlay.ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The preview button plays an existing play file under the save
                                // root directly, or otherwise downloads it and opens the preview
                                // when the download completes.
                                final String playPath= FileStorage.getSaveRootPath().getPath()+"/videoheaderclip/"+MyVideoHeaderFragment.playFileName(head);
                                if (isInsideDir(FileStorage.getSaveRootPath().getPath()+"/videoheaderclip", playPath) && Utils.fileExists(playPath)){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("play_path", playPath);
                                    ActivityLauncher.startActivity(SelectHeaderFragment.this, PreviewHeadVideoActivity.class,bundle);
                                }else{
                                    downloadPlayVideo(head);
                                }
                            }
                        });
                    } else {
                        editOverlay.removeParent();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows as zero rows.
            return headList == null ? 0 : headList.size();
        }
    }

    /**
     * 条目上的编辑/播放浮层
     */
    class EditOverlay {
        /**
         * Inflated without a parent so it can be moved between cells; removeParent casts its
         * parent to FrameLayout, so it must only be added to FrameLayouts.
         */
        View overlayView;
        /**
         * -1 means no cell currently shows the overlay.
         */
        int selectedPosition = -1;
        public ImageView ivDelete;
        public ImageView ivEditOrPlay;

        public EditOverlay(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            overlayView = inflater.inflate(R.layout.view_edit_function, null);
            // Full cell width, 35 dp high and pinned to the bottom of the cell.
            FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(35.0f, context));
            overlayParams.gravity = Gravity.BOTTOM;
            overlayView.setLayoutParams(overlayParams);
            ivDelete = overlayView.findViewById(R.id.iv_delete);
            ivEditOrPlay = overlayView.findViewById(R.id.iv_edit);
            // 300 ms fade from fully transparent to opaque, replayed each time the overlay is
            // attached.
            fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
        }

        public void addParent(ViewGroup view) {
            removeParent();
            view.addView(overlayView);
            overlayView.startAnimation(fadeIn);
        }

        public void removeParent() {
            // Clears the running fade before detaching, and always resets selectedPosition so the
            // next click on any cell shows the overlay again.
            if(overlayView.getParent() != null) {
                overlayView.clearAnimation();
                ((FrameLayout) overlayView.getParent()).removeView(overlayView);
            }
            selectedPosition = -1;
        }

        AlphaAnimation fadeIn;
    }
}
