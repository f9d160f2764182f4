/*
 * Lets the user pick one media item from a date-grouped grid, or switch to a second tab that hosts
 * a MyVideoHeaderFragment. afterInjectView wires the two tabs. Tab 0 builds a three-column
 * RecyclerView, and loadMediaItems posts a command event whose response MediaAdapter.refresh
 * regroups into day headers and thumbnail cells. Tapping a thumbnail goes through handleItemClick,
 * which either returns the item at once or first asks for a duration, and returnMediaItem hands
 * the item back as the activity result under "mediaItem". Coming back from the import screen
 * reloads the list.
 */
package com.privetix.jallevo.presentation.activity.v2;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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

import com.privetix.framework.beans.dialog.callback.DialogCallback;
import com.privetix.framework.beans.dialog.callback.DialogHandle;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.ui.UiUtils;
import com.privetix.framework.ui.ToastUtils;
import com.privetix.framework.utils.VideoThumbUtils;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.framework.utils.ImageUtils;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.MediaEvent;
import com.privetix.jallevo.config.ThumbConfig;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.presentation.activity.InjectingActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.ImportMaterialActivity;
import com.privetix.jallevo.presentation.activity.mainmyvideo.MyVideoHeaderFragment;
import com.privetix.jallevo.presentation.adapter.BaseViewHolder;
import com.privetix.jallevo.presentation.component.SquareImageView;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.jallevo.presentation.fragment.BaseFragment;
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

/**
 * 选择素材和片头
 */
public class SelectMediaItemActivityV2 extends InjectingActivity {

    /**
     * Dialog host passed to PopupHelper for the duration prompt; it is filled by component.inject
     * in onInject.
     */
    @Inject
    DialogHost beanContext;
    private static final String TAG = "SelectMediaItemActivity";
    /**
     * Request code for the import screen; onActivityResult2 compares against the same value 102 to
     * trigger a reload.
     */
    private static final int REQUEST_IMPORT = 102;

    private GridLayoutManager gridLayoutManager;
    private MediaAdapter mediaAdapter;

    public static final String ONLYPIC = "onlypic"; // 只要图片素材
    /**
     * Read from the ONLYPIC extra in onCreate. It selects the picture-only load event and makes
     * every tap return the item without the duration prompt.
     */
    private boolean onlyPic;
    /**
     * Optional key from the launching intent, forwarded to the header fragment only when it is
     * non-empty.
     */
    private String headPrimaryKey;

    /**
     * Replaced as a whole by each successful load response.
     */
    List<MediaItem> mediaItems = new ArrayList<>();
    RecyclerView recyclerView;
    private ImageView leftArrow;
    FrameLayout mediaContainer;

    DisplayImageOptions imageOptions;
    private TextView noDataLabel;
    private TextView importButton;
    protected SegmentTabLayout tabLayout;
    protected String[] tabTitles = new String[]{
            "选择素材",
            "选择片头"
    };

    /**
     * RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, halving thumbnail
     * memory. Bitmaps are also kept in the memory cache, so rebinding a scrolled cell need not
     * decode the file again.
     */
    public SelectMediaItemActivityV2() {
        this.imageOptions = new DisplayImageOptions.Builder()
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .cacheInMemory(true)
                            .build();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");

        // Defaults to false, so without the extra both videos and pictures are listed.
        this.onlyPic = getIntent().getBooleanExtra(ONLYPIC, false);

        setContentView(R.layout.fragment_select_media_item);
        headPrimaryKey=getIntent().getStringExtra("headPrimaryKey");
    }

    @Override protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // The result code is not checked, so the list is reloaded even when the import screen is
        // left without importing anything.
        if (requestCode == 102) { // 导入素材
            loadMediaItems();
        }
    }

    @Override public void afterInjectView(View view) {
        super.afterInjectView(view);
        Log.d(TAG, "afterInjectView: ");
        // This is the same R.id.recyleviewHolder container the header fragment is added to. Both
        // tabs share it, and each tab switch clears it first.
        mediaContainer = (FrameLayout) view.findViewById(R.id.recyleviewHolder);
        tabLayout = (SegmentTabLayout) view.findViewById(R.id.sl_my_video);
        tabLayout.setTabData(tabTitles);
        leftArrow = (ImageView) view.findViewById(R.id.iv_left_arrow);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // A single RecyclerView is created here and reused on every return to tab 0; it is built
        // from the application context rather than the activity.
        recyclerView = new RecyclerView(JallevoApplication.getInstance());
        int p = 5;
        // setPadding takes pixels, so this is 5 px on each side regardless of screen density.
        recyclerView.setPadding(p, p, p, p);
        noDataLabel = (TextView) view.findViewById(R.id.noDataTiplabel);
        importButton = (TextView) view.findViewById(R.id.tv_import);
        importButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 进入导入素材界面
                Intent intent = new Intent(SelectMediaItemActivityV2.this, ImportMaterialActivity.class);
                // The import screen is opened with ONLYPIC false even when this activity itself
                // runs with onlyPic set.
                intent.putExtra(ONLYPIC, false);
                startActivityForResult(intent, REQUEST_IMPORT);
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                // Clearing detaches the reused RecyclerView and noDataLabel, or the previous
                // fragment view, so the chosen tab can add its own views into an empty container.
                mediaContainer.removeAllViews();
                if(position==1){
                    showHeaderFragment();
                    tabLayout.setCurrentTab(1);
                }else if(position==0){
                    setupRecyclerView();
                    tabLayout.setCurrentTab(0);
                }
            }

            @Override public void onTabReselect(int position) {

            }
        });
        // The screen starts on tab 0 with the media grid built and loading.
        tabLayout.setCurrentTab(0);
        setupRecyclerView();
    }

    private void showHeaderFragment() {
        // Every switch to tab 1 creates a new fragment. contains() is therefore always false for
        // it, so each instance is added and kept in fragmentList. Earlier instances are removed,
        // so only the current one stays.
        headerFragment=new MyVideoHeaderFragment();
        BaseFragment fragment = headerFragment;
        Bundle bundle=new Bundle();
        bundle.putInt("MyVideoHeaderFragment_no_title",1);
        if(!TextUtils.isEmpty(headPrimaryKey)){
            bundle.putString("headPrimaryKey",headPrimaryKey);
        }
        fragment.setArguments(bundle);
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        if (fragment == null) return;
        if (!fragmentList.contains(fragment)) {
            fragmentList.add(fragment);
            tx.add(R.id.recyleviewHolder, fragment, "MyVideoHeaderFragment_no_title");
        }
        // Iterates backwards so that remove(i) does not shift entries not yet visited. Each older
        // fragment is dropped from fragmentList and removed in the same transaction that adds the
        // new one.
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            if (fragmentList.get(i) != fragment) {
                tx.remove(fragmentList.remove(i));
            }
        }
        tx.show(fragment);
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, at the cost of this change being lost if that state is restored.
        tx.commitAllowingStateLoss();
    }

    private MyVideoHeaderFragment headerFragment;
    /**
     * Holds the fragments added by showHeaderFragment that are still attached; after each call it
     * holds only the newest instance.
     */
    private ArrayList<BaseFragment> fragmentList=new ArrayList<>();


    /**
     * Runs on every selection of tab 0. Each time, a fresh adapter and layout manager are attached
     * and the data is fetched again.
     */
    private void setupRecyclerView() {
        mediaAdapter = new MediaAdapter();
        int spanCount = 3;
        this.gridLayoutManager = new GridLayoutManager(this, spanCount);
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Header rows span all three columns so each day label starts its own line, and
            // content cells take one column each. For example, a day with four items shows a
            // full-width header, then a row of 3 cells and a row of 1.
            @Override public int getSpanSize(int position) {
                if(mediaAdapter == null) return 0;

                int t = mediaAdapter.getItemViewType(position);
                if(t == MediaListItem.TYPE_HEADER) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mediaAdapter);

        // The reused recyclerView and noDataLabel must be detached before addView, which fails for
        // a view that still has a parent. Index 0 puts the grid first, so the label added after it
        // is drawn on top.
        mediaContainer.removeAllViews();
        mediaContainer.addView(recyclerView, 0);
        mediaContainer.addView(noDataLabel);

        loadMediaItems(); // 加载数据

    }

    private void loadMediaItems() {
        // The event name chooses between pictures only and all media; the two -1 arguments are the
        // same for both.
        MediaEvent mediaEvent = this.onlyPic ? new MediaEvent("get_pic_items_event", -1,
            -1) : new MediaEvent("get_media_items_event", -1, -1);
        // The command is posted with ThreadMode.asyncThread, and the main looper is passed for
        // delivering the response that fills the adapter.
        EventBus2.postCommandEvent(mediaEvent, new CommandResponseListener() {
            @Override public void onCommandResponse(CommandResponse commandResponse) {
                // A failed response leaves the current list and adapter untouched.
                if(commandResponse.getStatus().isSuccess()) {
                    mediaItems = (List<MediaItem>) commandResponse.getData();
                    // mediaAdapter is set to null when a result is returned, so a response that
                    // arrives after an item was chosen is dropped.
                    if(mediaAdapter != null) {
                        mediaAdapter.refresh(mediaItems);
                    }
                }
            }
        }, ThreadMode.asyncThread, Looper.getMainLooper());
    }

    /**
     * Collects every row flagged isSelected into a "mediaItems" list. With none selected it only
     * shows a toast, and it neither sets a result nor finishes.
     */
    private void confirmSelection() {
        Bundle bundle = new Bundle();
        ArrayList<MediaItem> list = new ArrayList<>();
        for (MediaListItem mediaListItem : this.mediaAdapter.items) {
            if(mediaListItem.isSelected) {
                list.add(mediaListItem.mediaItem);
            }
        }
        bundle.putParcelableArrayList("mediaItems", list);
        if(list.size() == 0) {
            ToastUtils.tip(context, "请先选择素材");
            return;
        }
        // Clearing the view and adapter references stops a pending load response from refreshing
        // the grid after the result is set.
        this.recyclerView = null;
        this.mediaAdapter = null;
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult2(Activity.RESULT_OK, intent);
        finish();
    }

    private void handleItemClick(final MediaItem mediaItem) {
        // In picture-only mode, and for items of type 1, the item is returned straight away. Any
        // other item gets a duration prompt first.
        if(onlyPic || mediaItem.getType() == 1) {
            returnMediaItem(mediaItem);
        }else {
            //图片，弹框设置持续时长
            View view = View.inflate(this, R.layout.view_time_editor, null);
            final EditText editText = (EditText) view.findViewById(R.id.et_time);
            // The prompt starts at 5 seconds with the cursor placed after the digit.
            editText.setText("5");
            editText.setSelection(1);
            editText.addTextChangedListener(new TextWatcher() {
                int duration;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text that does not parse, such as an empty field, a lone "-" or a number too
                    // big for an int, is left as typed so the user can keep editing; onYes deals
                    // with it.
                    try {
                        duration=Integer.valueOf(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Clamps the value to 1..60 seconds: typing 75 becomes "60" and 0 becomes "1".
                    // setText re-enters this watcher, but the clamped value is in range, so the
                    // recursion stops after one pass.
                    if(duration>60){
                        editText.setText("60");
                        editText.setSelection(2);
                        ToastUtils.tip(SelectMediaItemActivityV2.this,"图片持续时长最大为60秒");
                    }else if(duration<1){
                        editText.setText("1");
                        editText.setSelection(1);
                        ToastUtils.tip(SelectMediaItemActivityV2.this,"图片持续时长最小为1秒");
                    }
                }
            });
            PopupHelper.popupDialogWithInput(beanContext, null, null, view,
               new String[] {JallevoApplication.getPackageContext().getString(R.string.yes),
                  "取消"}, null, true, false,
               new DialogCallback() {
                   @Override public boolean onYes(DialogHandle dialogHandle) {

                       // The keyboard is hidden on all three exits (yes, no and cancel), because
                       // the prompt holds a focused EditText.
                       InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(
                          INPUT_METHOD_SERVICE);
                       inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0);
                       int duration = 0;
                       // If the text does not parse, the user is told and onYes returns false
                       // without setting a duration or returning the item.
                       try {
                           String s=editText.getText().toString();
                           duration=Integer.valueOf(s);
                       } catch (Exception e) {
                           e.printStackTrace();
                           ToastUtils.tip(SelectMediaItemActivityV2.this,"请输入有效的持续时长");
                           return false;
                       }
                       // Converts seconds to milliseconds with about 0.1 s added. For example, 5 s
                       // becomes about 5100 ms, and the int cast truncates any fraction.
                       mediaItem.getClipVO().setDuration((int)((duration+0.1)*1000));
                       returnMediaItem(mediaItem);

                       return true;
                   }

                   @Override public boolean onNo(DialogHandle dialogHandle) {
                       InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(
                          INPUT_METHOD_SERVICE);
                       inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0);
                       return true;
                   }

                   @Override public void onCancel(DialogHandle dialogHandle) {
                       InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(
                          INPUT_METHOD_SERVICE);
                       inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0);

                   }
               });
        }
    }

    /**
     * Puts the single chosen item under "mediaItem", sets RESULT_OK through setResult2 and
     * finishes. Like confirmSelection, it clears the grid references first.
     */
    private void returnMediaItem(MediaItem mediaItem){
        Bundle bundle = new Bundle();
        bundle.putParcelable("mediaItem", mediaItem);
        this.recyclerView = null;
        this.mediaAdapter = null;
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult2(Activity.RESULT_OK, intent);
        finish();

    }

    /**
     * One row of the grid. It is either a day header carrying date or a content cell carrying
     * mediaItem, told apart by type; refresh only produces TYPE_HEADER and TYPE_CONTENT rows.
     */
    class MediaListItem {
        public static final int TYPE_HEADER = 1; // Header
        public static final int TYPE_CONTENT = 2; // Content
        public static final int TYPE_FOOTER = 3; // Footer
        public static final int TYPE_FIRST_HEADER = 4; // first Header
        public static final int TYPE_FIRST_CONTENT = 5; // first Content

        public MediaItem mediaItem;
        public String date;
        public int type;
        /**
         * Read by confirmSelection when gathering the chosen items.
         */
        public boolean isSelected;

        public MediaListItem(MediaItem mediaItem, int type) {
            this.mediaItem = mediaItem;
            this.type = type;
        }

        public MediaListItem(String date, int type) {
            this.date = date;
            this.type = type;
        }

    }

    /**
     * Flattens the loaded media into rows. getItemViewType returns each row's type, which drives
     * span size, layout choice and holder setup.
     */
    class MediaAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        List<MediaListItem> items = new ArrayList<MediaListItem>();

        @Override public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view;
            // Only the two types that refresh produces get a layout here.
            switch (viewType) {
                case MediaListItem.TYPE_HEADER:
                    view = LayoutInflater.from(viewGroup.getContext())
                       .inflate(R.layout.item_time_header, viewGroup, false);
                    break;
                case MediaListItem.TYPE_CONTENT:
                    view = LayoutInflater.from(viewGroup.getContext())
                       .inflate(R.layout.item_media_v2, viewGroup, false);
                    break;
                default:
                    view = null;
            }

            ItemViewHolder viewHolder = new ItemViewHolder(view, viewType);

            return viewHolder;
        }

        @Override public void onBindViewHolder(final ItemViewHolder holder, int position) {
            final MediaListItem listItem = items.get(position);
            if(listItem.type == MediaListItem.TYPE_CONTENT) {
                MediaItem mItem = listItem.mediaItem;

                // Clip type 1 is shown with the video icon and a duration label, type 2 with the
                // photo icon and no label.
                if(mItem.getClipVO().getType() == 1) {
                    if(listItem.type == MediaListItem.TYPE_CONTENT) {

                        File thumb = new File(mItem.getClipVO().getThumb());
                        // When the thumbnail file does not exist yet, it is generated from the
                        // video file synchronously during binding, before the loader reads it.
                        if(!thumb.exists()){
                            // 不存在缩略图，先生成缩略图
                            VideoThumbUtils.saveThumbByVideoFile(mItem.getClipVO().getPath(),thumb.getAbsolutePath());
                        }

                        ImageSize targetSize = new ImageSize(ThumbConfig.THUMB_W_WORK_SHOW(), ThumbConfig.THUMB_H_WORK_SHOW());

                        ImageLoader.getInstance()
                           .loadImage("file://" + mItem.getClipVO().getThumb(), targetSize, imageOptions,
                              new SimpleImageLoadingListener() {
                                  @Override public void onLoadingStarted(String imageUri, View view) {
                                      super.onLoadingStarted(imageUri, view);
                                      // The URI is stored as the view's tag so the completion
                                      // callback can tell whether this holder still shows the same
                                      // item.
                                      holder.mediaHolder.thumbView.setTag(imageUri);
                                  }

                                  @Override
                                  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                      super.onLoadingComplete(imageUri, view, loadedImage);
                                      // A recycled holder rebound to another item gets a new tag.
                                      // A late bitmap for the old URI is therefore dropped instead
                                      // of overwriting the newer thumbnail.
                                      if(holder.mediaHolder.thumbView.getTag() != null && imageUri.equals(holder.mediaHolder.thumbView.getTag())) {
                                          int degree=ImageUtils.readPictureDegree(imageUri.substring("file://".length(),imageUri.length()));
                                          if (degree==90||degree==180||degree==270){
                                              Matrix m = new Matrix();
                                              m.reset();
                                              m.setRotate(degree); // 旋转degree度
                                              loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(),m, true);//重新生成图片
                                          }

                                          holder.mediaHolder.thumbView.setImageBitmap(loadedImage);
                                      }
                                  }
                              });
                    }

                    holder.mediaHolder.identifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video));
                    holder.mediaHolder.durationLabel.setVisibility(View.VISIBLE);
                    String tip=""+ TimeUtils.fromDuration(mItem.getClipVO().getDuration());
                    holder.mediaHolder.durationLabel.setText(tip);
                } else if(mItem.getClipVO().getType() == 2) {
                    if(listItem.type == MediaListItem.TYPE_CONTENT) {

                        File thumb= new File(mItem.getClipVO().getPath());

                        ImageSize targetSize = new ImageSize(ThumbConfig.THUMB_W_WORK_SHOW(), ThumbConfig.THUMB_H_WORK_SHOW());
                        // Pictures have no separate thumbnail file, so the original image is
                        // loaded and decoded for the target size.
                        ImageLoader.getInstance().loadImage("file://" + mItem.getClipVO().getPath(), targetSize, imageOptions, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                                holder.mediaHolder.thumbView.setTag(imageUri);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                if (holder.mediaHolder.thumbView.getTag() != null && imageUri.equals(holder.mediaHolder.thumbView.getTag())) {

                                    int degree=ImageUtils.readPictureDegree(imageUri.substring("file://".length(),imageUri.length()));
                                    if (degree==90||degree==180||degree==270){
                                        Matrix m = new Matrix();
                                        m.reset();
                                        m.setRotate(degree); // 旋转degree度
                                        loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(),m, true);//重新生成图片
                                    }
                                    holder.mediaHolder.thumbView.setImageBitmap(loadedImage);
                                }
                            }
                        });
                    }

                    holder.mediaHolder.identifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_photo));
                    holder.mediaHolder.durationLabel.setVisibility(View.GONE);

                }
                // The click listener sits on the thumbnail view rather than on the whole cell.
                holder.mediaHolder.thumbView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        handleItemClick(listItem.mediaItem);
                    }
                });
            } else if(listItem.type == MediaListItem.TYPE_HEADER) {
                // Header rows carry only their formatted day string.
                holder.timeHeaderHolder.timeLabel.setText("" + listItem.date);
            }
        }

        @Override public int getItemCount() {
            return this.items.size();
        }

        @Override public int getItemViewType(int position) {
            return this.items.get(position).type;
        }

        /**
         * Rebuilds the rows from scratch. A header row is inserted whenever an item's yyyy-MM-dd
         * day differs from the previous item's, followed by the item itself unless it is a type 2
         * GIF. For example, items on days A, A, B give header A, item, item, header B, item.
         * Grouping only compares neighbours, so an unsorted list can repeat a day header, and a
         * day whose items are all GIFs still gets its header.
         */
        public void refresh(List<MediaItem> mediaItems) {
            Log.e("refresh", "refresh");
            this.items.clear();
            String prevDay = "";
            for (int i = 0; i < mediaItems.size(); i++) {
                MediaItem mediaItem = mediaItems.get(i);
                String date = TimeUtils.getStrTime(mediaItems.get(i).getClipVO().getDate(),"yyyy-MM-dd");
                if(!prevDay.equals(date)) {
                    this.items.add(new MediaListItem(date, MediaListItem.TYPE_HEADER));
                    prevDay = date;
                }

                // GIF 图片不显示
                if(mediaItem.getType() == 2 && mediaItem.getClipVO().getPath().toLowerCase().endsWith(".gif")) {
                } else {
                    this.items.add(new MediaListItem(mediaItem, MediaListItem.TYPE_CONTENT));
                }
            }
            // The row count includes header rows, so the label is hidden as soon as any row,
            // header or cell, was built.
            if(items == null || items.size() == 0) {
                noDataLabel.setVisibility(View.VISIBLE);
            } else {
                noDataLabel.setVisibility(View.GONE);
            }
            notifyDataSetChangedOnUiThread();
        }

        /**
         * Wraps notifyDataSetChanged in a Runnable handed to UiUtils.runOnUiThread instead of
         * calling it directly.
         */
        public void notifyDataSetChangedOnUiThread() {
            UiUtils.runOnUiThread(new Runnable() {
                @Override public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        MediaViewHolder mediaHolder;
        TimeHeaderViewHolder timeHeaderHolder;

        /**
         * Only the sub-holder matching the view type is created, and the other stays null.
         * onBindViewHolder reads mediaHolder or timeHeaderHolder according to the row type, which
         * equals this view type.
         */
        public ItemViewHolder(View v, int viewType) {
            super(v);
            if(viewType == MediaListItem.TYPE_HEADER) {
                this.timeHeaderHolder = new TimeHeaderViewHolder(v);
            } else if(viewType == MediaListItem.TYPE_CONTENT) {
                this.mediaHolder = new MediaViewHolder(v);
            }
        }

    }

    /**
     * Holder for day header rows; timeLabel is looked up in initView rather than in the
     * constructor.
     */
    final class TimeHeaderViewHolder extends BaseViewHolder {
        TextView timeLabel;

        public TimeHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override protected void initView(View itemView) {
            timeLabel = (TextView) itemView.findViewById(R.id.timeLabel);
        }

    }

    /**
     * A plain holder, not a ViewHolder, that looks up the three views of a content cell once, when
     * the cell is created.
     */
    class MediaViewHolder {
        SquareImageView thumbView;
        ImageView identifyIcon;
        TextView durationLabel;

        public MediaViewHolder(View itemView) {
            this.thumbView = (SquareImageView) itemView.findViewById(R.id.thumb);
            this.identifyIcon = (ImageView) itemView.findViewById(R.id.img_identify);
            this.durationLabel = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    @Override public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }
}
