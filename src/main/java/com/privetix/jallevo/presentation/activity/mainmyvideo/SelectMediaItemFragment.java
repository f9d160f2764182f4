/*
 * Lets the user pick local media from a three-column grid grouped by day, then hands the pick back
 * to the hosting activity as its result. The list comes from a command event posted on an async
 * thread, and its response is delivered on the main looper. MediaAdapter.refresh flattens that
 * list into date-header and content entries, and the span lookup gives each header a full row.
 * Tapping a tile either returns the item at once or first asks for a picture duration in a dialog.
 * Returning clears the adapter and RecyclerView fields and finishes the activity through
 * MainMyVideoActivity.setResult2.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.beans.dialog.callback.DialogCallback;
import com.privetix.framework.beans.dialog.callback.DialogHandle;
import com.privetix.framework.ui.UiUtils;
import com.privetix.framework.ui.ToastUtils;
import com.privetix.framework.utils.ImageUtils;
import com.privetix.framework.utils.VideoThumbUtils;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.MediaEvent;
import com.privetix.jallevo.config.ThumbConfig;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.presentation.adapter.BaseViewHolder;
import com.privetix.jallevo.presentation.component.SquareImageView;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.jallevo.presentation.fragment.InjectingFragment;
import com.privetix.protocol.jallevo.event.FunctionEvent;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectMediaItemFragment extends InjectingFragment {
    /**
     * Request code checked in onActivityResult2; a result arriving with this code triggers a fresh
     * loadMediaItems, whatever its result code.
     */
    private static final int REQUEST_CODE_SELECT = 102;
    private static final String LOG_TAG = "SelectMediaItemFragment";
    public static final String ONLYPIC = "onlypic";
    /**
     * Filled by injector.inject(this) in onInject; used only as the host for the duration dialog
     * in onMediaItemClick.
     */
    @Inject
    DialogHost dialogContext;
    /**
     * Kept across onCreateView calls, so a second call returns the already inflated tree instead
     * of inflating again.
     */
    protected View rootView;
    private MediaAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * One grid row: a header carries only date, a content row carries only mediaItem, depending on
     * which constructor built it. confirmSelection gathers the mediaItem of every entry whose
     * isSelected is true.
     */
    class MediaListEntry {
        /**
         * Only TYPE_HEADER (1) and TYPE_CONTENT (2) are produced by refresh and given layouts in
         * onCreateViewHolder; the code compares against these literal values as well as the
         * constants.
         */
        public static final int TYPE_CONTENT = 2;
        public static final int TYPE_FIRST_CONTENT = 5;
        public static final int TYPE_FIRST_HEADER = 4;
        public static final int TYPE_FOOTER = 3;
        public static final int TYPE_HEADER = 1;
        public String date;
        public boolean isSelected;
        public MediaItem mediaItem;
        public int type;

        public MediaListEntry(MediaItem windMedia, int type) {
            this.mediaItem = windMedia;
            this.type = type;
        }

        public MediaListEntry(String date, int type) {
            this.date = date;
            this.type = type;
        }
    }

    /**
     * Owns the flat entries list that backs the grid; entries is rebuilt wholesale by refresh and
     * also read directly by confirmSelection.
     */
    class MediaAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        List<MediaListEntry> entries = new ArrayList<>();

        /**
         * View type 1 inflates the date header row and 2 the media tile; refresh only ever emits
         * these two types.
         */
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View inflate = null;
            switch (viewType) {
                case 1:
                    inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_time_header, viewGroup, false);
                    break;
                case 2:
                    inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_v2, viewGroup, false);
                    break;
            }
            return new ItemViewHolder(inflate, viewType);
        }

        /**
         * Content rows load a thumbnail and set a video or photo badge, while header rows only set
         * their date text. Any other type binds nothing.
         */
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            final MediaListEntry item = entries.get(position);
            if (item.type == MediaListEntry.TYPE_CONTENT) {
                final MediaItem mediaItem = item.mediaItem;
                // Clip type 1 is shown through its stored thumb file and a video badge, type 2 by
                // decoding the clip path itself with a photo badge. Any other clip type gets no
                // image and keeps whatever badge the recycled view had, but still receives the
                // click listener.
                if (mediaItem.getClipVO().getType() == 1) {
                    if (item.type == 2) {
                        File file = new File(mediaItem.getClipVO().getThumb());
                        // When the thumb file is missing, it is first written from the video at
                        // the clip path so the loader below has a file to read.
                        if (!file.exists()) {
                            VideoThumbUtils.saveThumbByVideoFile(mediaItem.getClipVO().getPath(), file.getAbsolutePath());
                        }
                        ImageSize imageSize = new ImageSize(ThumbConfig.THUMB_W_WORK_SHOW(), ThumbConfig.THUMB_H_WORK_SHOW());
                        // The load is asynchronous and the holder may be rebound before it
                        // finishes, so the URI is stored as the view's tag when loading starts.
                        ImageLoader.getInstance().loadImage("file://" + mediaItem.getClipVO().getThumb(), imageSize, imageOptions, new SimpleImageLoadingListener() {
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                                holder.thumbHolder.thumb.setTag(imageUri);
                            }

                            public void onLoadingComplete(final String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                // The bitmap is applied only if the tag still equals this URI. For
                                // example, a holder rebound to another clip now carries that
                                // clip's URI, and this late result is dropped instead of showing
                                // the wrong picture.
                                if (holder.thumbHolder.thumb.getTag() != null && imageUri.equals(holder.thumbHolder.thumb.getTag())) {
                                    // strip the "file://" prefix to get the local path
                                    int degree = ImageUtils.readPictureDegree(imageUri.substring(7, imageUri.length()));
                                    // Only quarter-turn EXIF angles trigger a rotated copy made
                                    // with filtering; a degree of 0 or any other value leaves the
                                    // bitmap as decoded.
                                    if (degree == 90 || degree == 180 || degree == 270) {
                                        Matrix matrix = new Matrix();
                                        matrix.reset();
                                        matrix.setRotate((float) degree);
                                        loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
                                    }
                                    holder.thumbHolder.thumb.setImageBitmap(loadedImage);
                                }
                            }
                        });
                    }
                    holder.thumbHolder.identifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video));
                } else if (mediaItem.getClipVO().getType() == 2) {
                    // Pictures follow the same tag-and-rotate steps as videos, but the source file
                    // is the clip path rather than a generated thumbnail.
                    if (item.type == 2) {
                        new File(mediaItem.getClipVO().getPath());
                        ImageSize imageSize = new ImageSize(ThumbConfig.THUMB_W_WORK_SHOW(), ThumbConfig.THUMB_H_WORK_SHOW());
                        ImageLoader.getInstance().loadImage("file://" + mediaItem.getClipVO().getPath(), imageSize, imageOptions, new SimpleImageLoadingListener() {
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                                holder.thumbHolder.thumb.setTag(imageUri);
                            }

                            public void onLoadingComplete(final String imageUri, View view, Bitmap bitmap) {
                                super.onLoadingComplete(imageUri, view, bitmap);
                                if (holder.thumbHolder.thumb.getTag() != null && imageUri.equals(holder.thumbHolder.thumb.getTag())) {
                                    int readPictureDegree = ImageUtils.readPictureDegree(imageUri.substring(7, imageUri.length()));
                                    if (readPictureDegree == 90 || readPictureDegree == 180 || readPictureDegree == 270) {
                                        Matrix matrix = new Matrix();
                                        matrix.reset();
                                        matrix.setRotate((float) readPictureDegree);
                                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    }
                                    holder.thumbHolder.thumb.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                    holder.thumbHolder.identifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_photo));
                }
                // A fresh listener is set on every bind so the click always reports the entry
                // currently shown in this holder, not one from an earlier binding.
                holder.thumbHolder.thumb.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onMediaItemClick(item.mediaItem);
                    }
                });
                return;
            } else if (item.type == 1) {
                // Header rows display the yyyy-MM-dd string computed in refresh.
                holder.headerHolder.timeLabel.setText(item.date + "");
                return;
            } else {
                return;
            }
        }

        public int getItemCount() {
            return entries.size();
        }

        /**
         * The view type is the entry's own type field, which is why the numeric constants double
         * as RecyclerView view types.
         */
        public int getItemViewType(int position) {
            return entries.get(position).type;
        }

        /**
         * Inserts a header whenever an item's day differs from the previous item's, so grouping
         * follows list order. For example, items on days A, A, B, A give header A, item, item,
         * header B, item, header A, item. The input therefore needs to be sorted by date for each
         * day to appear once.
         */
        public void refresh(List<MediaItem> mediaList) {
            Log.e("refresh","refresh");
            entries.clear();
            String lastDate = "";
            for (int i = 0; i < mediaList.size(); i++) {
                String strTime = TimeUtils.getStrTime(mediaList.get(i).getClipVO().getDate(), "yyyy-MM-dd");
                if (!lastDate.equals(strTime)) {
                    this.entries.add(new MediaListEntry(strTime, 1));
                    lastDate = strTime;
                }
                this.entries.add(new MediaListEntry(mediaList.get(i), 2));
            }
            // The empty label follows the rebuilt list; loadMediaItems calls this on the main
            // looper, so touching the view here happens on the UI thread.
            if (entries.isEmpty()) {
                emptyLabel.setVisibility(View.VISIBLE);
            } else {
                emptyLabel.setVisibility(View.GONE);
            }
            // The notify is routed through UiUtils.runOnUiThread so that a call from another
            // thread still reaches RecyclerView on the UI thread.
            notifyDataSetChangedOnUiThread();
        }

        public void notifyDataSetChangedOnUiThread() {
            UiUtils.runOnUiThread(new Runnable() {
                public void run() {
                    MediaAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Only the sub-holder matching the view type is created, so headerHolder is null for tiles and
     * thumbHolder is null for headers; onBindViewHolder reads the one that matches the entry type.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder headerHolder;
        ThumbViewHolder thumbHolder;

        public ItemViewHolder(View view, int type) {
            super(view);
            if (type == 1) {
                this.headerHolder = new HeaderViewHolder(view);
            } else if (type == 2) {
                this.thumbHolder = new ThumbViewHolder(view);
            }
        }
    }

    /**
     * Wraps the date header row; timeLabel is looked up in the initView override rather than in
     * the constructor.
     */
    final class HeaderViewHolder extends BaseViewHolder {
        TextView timeLabel;

        public HeaderViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initView(View view) {
            this.timeLabel = (TextView) view.findViewById(R.id.timeLabel);
        }
    }

    private boolean onlyPictures;
    private TextView emptyLabel;


    RecyclerView recyclerView;
    FrameLayout recyclerHolder;
    /**
     * The second tab is not a page here: selecting it posts a FunctionEvent and snaps the
     * selection back to the first tab.
     */
    protected String[] tabTitles = new String[]{"选择素材", "选择片头"};
    protected SegmentTabLayout tabLayout;
    /**
     * Shared by every thumbnail load: RGB_565 halves memory per pixel compared with ARGB_8888, and
     * decoded bitmaps are kept in the memory cache.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).build();
    /**
     * Replaced by the response data on every successful load.
     */
    List<MediaItem> mediaItems = new ArrayList();

    /**
     * Plain holder for a media tile's image and badge views, looked up once per inflated tile.
     */
    class ThumbViewHolder {
        SquareImageView thumb;
        ImageView identifyIcon;

        public ThumbViewHolder(View itemView) {
            this.thumb = (SquareImageView) itemView.findViewById(R.id.thumb);
            this.identifyIcon = (ImageView) itemView.findViewById(R.id.img_identify);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across onCreateView calls so the same view tree is reused. When
        // HostEnvironment reports attached, inflation goes through JallevoApplication.getPackageContext() so
        // the layout resolves against that context rather than the caller's inflater.
        if (rootView == null) {
            if (HostEnvironment.isAttached()){
                // The layout is inflated from an inflater cloned onto the package context, so
                // resources resolve there rather than through the caller's inflater.
                rootView = LayoutInflater.from(JallevoApplication.getPackageContext()).cloneInContext(JallevoApplication.getPackageContext()).inflate(R.layout.fragment_select_media_item, container, false);
            }else{
                rootView = inflater.inflate(R.layout.fragment_select_media_item, container, false);
            }
        }
        return rootView;
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT) {
            loadMediaItems();
        }
    }

    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);
        Log.d(LOG_TAG, "afterInjectView: ");
        this.recyclerHolder = (FrameLayout) rootView.findViewById(R.id.recyleviewHolder);
        this.tabLayout = (SegmentTabLayout) rootView.findViewById(R.id.sl_my_video);
        this.recyclerView = new RecyclerView(JallevoApplication.getInstance());
        // Padding is in raw pixels, not dp.
        recyclerView.setPadding(5, 5, 5, 5);
        this.emptyLabel = (TextView) rootView.findViewById(R.id.noDataTiplabel);
        this.emptyLabel.setText("暂无图片素材,请导入!");
        this.tabLayout.setTabData(tabTitles);
        // Index 1 posts the event and immediately forces tab 0 back, so the visible selection
        // never stays on the second tab.
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position==1){
                    EventBus2.post(new FunctionEvent("12"));
                    tabLayout.setCurrentTab(0);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the material tab before the grid is attached.
        tabLayout.setCurrentTab(0);
        setupRecyclerView();
    }

    /**
     * Must run after afterInjectView has found recyclerHolder, because the new RecyclerView is
     * added into it. It ends by starting the first load.
     */
    private void setupRecyclerView() {
        this.adapter = new  MediaAdapter();
        this.layoutManager = new GridLayoutManager(getActivity(), 3);
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                // The adapter field is cleared when a result is returned, so the lookup answers 0
                // instead of throwing if layout runs afterwards.
                if ( SelectMediaItemFragment.this.adapter == null) {
                    return 0;
                }
                // date headers span the whole row
                if ( SelectMediaItemFragment.this.adapter.getItemViewType(position) == 1) {
                    return 3;
                }
                // Tiles take one of three spans, giving three tiles per row between headers.
                return 1;
            }
        });
        this.recyclerView.setLayoutManager( this.layoutManager);
        this.recyclerView.setAdapter( this.adapter);
        // Adding at index 0 places the list first among the FrameLayout's children, so later
        // children such as the empty label draw above it.
        this.recyclerHolder.addView(this.recyclerView,0);

        loadMediaItems();
    }

    /**
     * The event name depends on onlyPictures. The command runs on an async thread and its listener
     * on the main looper, and only successful responses are used.
     */
    private void loadMediaItems() {
        MediaEvent command =onlyPictures ? new MediaEvent("get_pic_items_event",-1,-1): new MediaEvent("get_media_items_event",-1,-1);
        EventBus2.postCommandEvent(command, new CommandResponseListener() {
            public void onCommandResponse(CommandResponse response) {
                if (response.getStatus().isSuccess()) {
                      mediaItems = (List) response.getData();
                    // The adapter may already be cleared by a returned selection, in which case
                    // the new data is stored but not displayed.
                    if (adapter != null) {
                        adapter.refresh( mediaItems);
                    }
                }
            }
        }, ThreadMode.asyncThread, Looper.getMainLooper());
    }

    /**
     * Collects every selected entry into a "mediaItems" list extra. With no selection it shows a
     * toast and leaves the screen open.
     */
    private void confirmSelection() {

        Bundle bundle = new Bundle();
        List<MediaItem> mediaItemList = new ArrayList();
        for (int i = 0; i < adapter.entries.size(); i++) {
            if (adapter.entries.get(i).isSelected) {
                mediaItemList.add(adapter.entries.get(i).mediaItem);
            }
        }
        // The bundle is filled before the empty check, but it is only used when at least one item
        // was selected.
        bundle.putParcelableArrayList("mediaItems", (ArrayList) mediaItemList);
        if (mediaItemList.size() == 0) {
            ToastUtils.tip(getFancyActivity(), "请先选择素材");
            return;
        }
        // After these are cleared, a load response still in flight skips refresh and the span
        // lookup returns 0.
        recyclerView = null;
        adapter = null;

        Intent intent = new Intent();
        intent.putExtras(bundle);
        ((MainMyVideoActivity)getActivity()).setResult2(Activity.RESULT_OK, intent);
        getActivity().finish();

    }

    /**
     * When onlyPictures is set or the item's own type is 1, the item is returned immediately;
     * otherwise a dialog asks for a duration in seconds before returning it.
     */
    private void onMediaItemClick(final MediaItem mediaItem) {
        if (onlyPictures || mediaItem.getType() == 1) {

            returnSingleItem(mediaItem);
            return;
        }

        final View inflate = View.inflate(getActivity(), R.layout.view_time_editor, null);
        final EditText timeInput = (EditText) inflate.findViewById(R.id.et_time);
        // Starts at 5 with the cursor after the single digit.
        timeInput.setText("5");
        timeInput.setSelection(1);
        timeInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Clamps the typed value to 1..60: typing 75 becomes 60 with a toast, and 0 becomes 1.
            // Text that does not parse, such as an empty field, is left alone. The setText call
            // here fires this watcher again, but with an in-range value, so it stops after one
            // pass.
            public void afterTextChanged(Editable editable) {
                int intValue;
                try {
                    intValue = Integer.valueOf(editable.toString()).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (intValue > 60) {
                    timeInput.setText("60");
                    timeInput.setSelection(2);
                    ToastUtils.tip(getActivity(), "图片持续时长最大为60秒");
                } else if (intValue < 1) {
                    timeInput.setText("1");
                    timeInput.setSelection(1);
                    ToastUtils.tip(getActivity(), "图片持续时长最小为1秒");
                }
            }
        });
        // Each callback hides the soft keyboard first so it does not stay open after the dialog
        // closes.
        PopupHelper.popupDialogWithInput(dialogContext, null, null, inflate, new String[]{JallevoApplication.getPackageContext().getString(R.string.yes), "取消"}, null, true, false, new DialogCallback() {
            public boolean onYes(DialogHandle dialogHandle) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(timeInput.getWindowToken(), 0);
                String obj = timeInput.getText().toString();
                int intValue;
                try {
                    // Unparseable input ends the dialog without returning any item.
                    intValue = Integer.valueOf(obj).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
                // Seconds become milliseconds with a tenth of a second added and then truncated: 5
                // gives (5 + 0.1) × 1000 = 5100 ms.
                mediaItem.getClipVO().setDuration((int) ((((double) intValue) + 0.1) * 1000.0d));
                returnSingleItem(mediaItem);
                return true;
            }

            public boolean onNo(DialogHandle dialogHandle) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(timeInput.getWindowToken(), 0);
                return true;
            }

            public void onCancel(DialogHandle dialogHandle) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(timeInput.getWindowToken(), 0);
            }
        });
    }

    /**
     * Returns one item under the "mediaItem" key, whereas confirmSelection uses the list key
     * "mediaItems". It clears the same fields and finishes the activity the same way.
     */
    private void returnSingleItem(MediaItem mediaItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mediaItem", mediaItem);
        recyclerView = null;
        adapter = null;
        Intent intent = new Intent();
        intent.putExtras(bundle);
        ((MainMyVideoActivity)getActivity()).setResult2(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onInject(Object sharedBundleArgument) {
        // Injection runs before super.onInject, so dialogContext is already set when the base
        // class continues.
        injector.inject(this);
        super.onInject(sharedBundleArgument);
    }
}
