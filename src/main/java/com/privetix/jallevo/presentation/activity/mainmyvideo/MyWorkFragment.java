/*
 * Shows the user's saved video and photo works in a three-column grid, grouped under day headers,
 * with edit, play and delete actions on each work and a batch mode for selecting and deleting many
 * works at once. onResume posts an asynchronous query, and its reply on the main looper replaces
 * the works list. WorkAdapter.refresh then sorts that list newest first with quickSort, and
 * buildItems flattens it into header, video and photo rows. The fragment-level works,
 * selectedWorks, batchMode and the three state lists are shared by the adapter, its click handlers
 * and the batch callbacks that come from the base class. Video row holders sit on EventBus2 so
 * publish state and progress events reach them, and onPause takes them off the bus together with
 * the fragment.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.framework.ui.UiUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.TimeUtils;
import com.privetix.common.event.EventBus2;
import com.privetix.framework.mvc.core.CommandResponseListener;
import com.privetix.framework.mvc.core.CommandResponse;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.beans.dialog.callback.DialogCallback;
import com.privetix.framework.beans.dialog.callback.DialogHandle;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.WorkEvent;
import com.privetix.jallevo.config.ThumbConfig;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.BrowserHelper;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.activity.PublishManagerActivity;
import com.privetix.jallevo.presentation.adapter.BaseViewHolder;
import com.privetix.jallevo.presentation.adapter.EventViewHolder;
import com.privetix.jallevo.presentation.component.NetImageView;
import com.privetix.jallevo.presentation.component.SquareImageView;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.protocol.jallevo.event.FunctionEvent;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyWorkFragment extends BaseVideoFragment
{
    private static final String TAG = "MyWorkFragment";
    /**
     * Built in onInjectView and passed to both thumbnail loaders, so it must exist before the
     * first bind. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, which halves the memory
     * each decoded thumbnail needs.
     */
    DisplayImageOptions displayOptions;
    private WorkAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Filled in afterInjectView. A video work's state decides its action: a state in this list
     * opens the play URL, a state in editableStates opens the editor, and a state in
     * progressStates opens the publish manager and shows the progress label on the row.
     */
    List<Integer> playableStates = new ArrayList<>();
    List<Integer> editableStates = new ArrayList<>();
    List<Integer> progressStates = new ArrayList<>();
    /**
     * Holds the last successful query result. refresh sorts it in place and rebuilds the rows from
     * it, and updateEmptyView reads its size.
     */
    List<IWork> works = new ArrayList<>();
    /**
     * A long press on any non-header row sets this to true, and onBatchCancel sets it back to
     * false. While it is true, taps toggle a work's selection instead of opening the action panel.
     */
    private boolean batchMode = false;
    /**
     * Set by addAllWork and cleared by onBatchCancelSelect.
     */
    private boolean allSelected = false;
    /**
     * Works picked in batch mode. Each is matched with equals, both when a video row decides
     * whether to show its shade and when deleteWorks removes rows. onBatchCancel and
     * onBatchCancelSelect empty it.
     */
    private List<IWork> selectedWorks=new ArrayList<>();


    @Override
    public void onInjectView(View contentView)
    {
        // The base class runs first so its views, optionButton among them, are bound. The button
        // is both hidden and disabled, so it neither shows nor takes clicks.
        super.onInjectView(contentView);
        optionButton.setVisibility(View.INVISIBLE);
        optionButton.setEnabled(false);

        // cacheInMemory keeps decoded thumbnails in memory, so a row scrolled back into view is
        // drawn without decoding the file again.
        displayOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .build();
    }

    /*
    * 当前没有更多作品提示
    * */
    private void updateEmptyView() {
        // A null list falls to the else branch and shows the grid. isAdded guards getResources,
        // which throws when the fragment is not attached to an activity.
        if(works!=null && works.size()==0 && isAdded())//当前没有更多作品提示
        {
            noDataView.setText(getResources().getString(R.string.no_works_tips));
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * The toast is posted through runOnUiThread, so both delete paths can call this method from
     * whatever thread their dialog callback runs on.
     */
    private void showDeleteFailed() {
        UiUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(packageContext, "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume()
    {
        // The fragment registers before the query is posted. The reply can then use isRegistered
        // to tell whether onPause has already run, and it skips re-registering holders in that
        // case.
        EventBus2.register(MyWorkFragment.this);
        // The query runs on a background thread and answers on the main looper, where it is safe
        // to touch views. On success the works are replaced, resorted and rebuilt, and holders are
        // put back on the bus if the fragment is still on it. On failure the old list stays and
        // only the empty view is updated.
        EventBus2.postCommandEvent(new WorkEvent("query_all_work_list",-1), new CommandResponseListener() {
            @Override
            public void onCommandResponse(CommandResponse commandResponse) {
                if(commandResponse.getStatus().isSuccess())
                {
                    // Unchecked cast: the reply data of this command must be a List<IWork>. The
                    // old list is dropped and refresh works on the new one.
                    works = (List<IWork>) commandResponse.getData();
                    adapter.refresh();
                    if (EventBus2.isRegistered(MyWorkFragment.this))
                        adapter.register();
                }
                updateEmptyView();
            }
        },ThreadMode.asyncThread, Looper.getMainLooper());
        // The base onResume runs after the query is posted. The reply comes later on the main
        // looper, so the list is not yet filled at this point.
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Holders leave the bus together with the fragment, so no publish event reaches a row
        // while the fragment is paused. The query reply in onResume puts them back.
        adapter.unregister();
        EventBus2.unregister(MyWorkFragment.this);
        super.onPause();
    }

    /**
     * Both branches are empty, so the fragment itself does nothing with publish events. Rows are
     * updated through WorkViewHolder.onEventMainThread instead.
     */
    public void onEvent(PublishWorkEvent event)
    {
        if("PublishWorkEvent_stateChange".equals(event.getType()))
        {

        }else if("PublishWorkEvent_progress".equals(event.getType()))
        {

        }
    }

    @Override
    public void afterInjectView(View contentView)
    {
        // Tab 2 is this screen. Choosing tab 0 or tab 1 posts a FunctionEvent and moves the
        // selection straight back to tab 2, so the other tabs act as buttons rather than pages.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener()
        {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    // Only tab 1 also posts a statistics event before its FunctionEvent.
                    EventBus2.postCommandEvent(new StatisticsEvent("onStatisticsEvent","click_head_tab"));
                    EventBus2.post(new FunctionEvent("4"));
                    tabLayout.setCurrentTab(2);
                } else if (position==0){
                    EventBus2.post(new FunctionEvent("3"));
                    tabLayout.setCurrentTab(2);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Creates the adapter and the grid that the later lifecycle calls use. The tab is selected
        // after the list is set up.
        initRecyclerView();
        tabLayout.setCurrentTab(2);

        /**
         * 可播放的状态
         */
        playableStates.add(7);

        /**
         * 可编辑的状态
         */
        editableStates.add(1);
        // A video work whose state is in this list sends the edit button to EditStoryV3Activity,
        // with isWork set to true.
        editableStates.add(6);
        editableStates.add(5);
        editableStates.add(773);

        /**
         * 进度条状态
         */
        progressStates.add(3);
        // States in this list make initState and updateState show the running box with a
        // percentage. They also route the edit button to PublishManagerActivity.
        progressStates.add(8);
        progressStates.add(2);
        progressStates.add(4);
        progressStates.add(9);
        progressStates.add(11);
    }

    /**
     * Builds the three-column grid and places it in noDataContainer. Change animations are turned
     * off so that notifyItemChanged with the shade payload redraws a row in place instead of
     * cross-fading it.
     */
    private void initRecyclerView() {
        adapter = new WorkAdapter();
        layoutManager = new GridLayoutManager(packageContext, 3);
        // A header spans all 3 columns, so each day starts on a new line, while each work takes 1
        // column. Example: a header and 4 videos give a full-width header row, then 3 videos, then
        // 1 video on the next row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == WorkListItem.TYPE_HEADER)
                    return 3;
                return 1;
            }
        });
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setAdapter(adapter);
        // The grid goes in at index 0 of noDataContainer next to noDataView. updateEmptyView and
        // notifyDataSetChangedOnUiThread then switch between the two by visibility.
        noDataContainer.addView(recyclerView, 0);



        // While the shared action panel is attached to a row, any touch on the list detaches it
        // and consumes the event. The first touch therefore only closes the panel and does not
        // scroll or click.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(editFunctionView.rootView.getParent()!=null)
                {
                    editFunctionView.removeParent();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * contentView is detached from its parent once the view is destroyed. A view that still has a
     * parent cannot be added to another one, because addView throws IllegalStateException.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null)
        {
            parent.removeView(contentView);
        }
    }

    /**
     * The base class handles its own batch UI first. The adapter then asks for confirmation before
     * it deletes anything.
     */
    @Override
    public void onBatchDelete() {
        super.onBatchDelete();
        adapter.deleteWorks();
    }

    @Override
    public void onBatchSelectAll() {
        super.onBatchSelectAll();
        adapter.addAllWork();
    }

    /**
     * Leaves batch mode and drops the selection. notifyDataSetChanged rebinds every row, so all
     * shades disappear. deleteWorks also calls this after a batch delete.
     */
    @Override
    public void onBatchCancel() {
        super.onBatchCancel();
        selectedWorks.clear();
        batchMode=false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops the selection but keeps batch mode on, so the next taps start a new selection.
     */
    @Override
    public void onBatchCancelSelect() {
        super.onBatchCancelSelect();
        selectedWorks.clear();
        allSelected=false;
        adapter.notifyDataSetChanged();
    }

    /**
     * The injector fills this fragment's fields before the base class handles the injection.
     */
    @Override
    public void onInject(Object o) {
        injector.inject(this);
        super.onInject(o);
    }

    /**
     * One grid row. type decides which field is set: a header carries only date, a video row only
     * videoWork, and a photo row only photoWork. TYPE_BANNER has a layout and a holder, but
     * buildItems never creates it.
     */
    class WorkListItem
    {
        public static final int TYPE_HEADER = 1;
        public static final int TYPE_VIDEO_CONTENT = 2;
        public static final int TYPE_PHOTO_CONTENT = 3;
        public static final int TYPE_BANNER = 4;
        public PhotoWork photoWork;
        public VideoWork videoWork;
        public int type;

        public WorkListItem(VideoWork work, int type) {
            this.videoWork = work;
            this.type = type;
        }

        public WorkListItem(PhotoWork photoWork, int type) {
            this.photoWork = photoWork;
            this.type = type;
        }

        public WorkListItem(String date, int type) {
            this.date = date;
            this.type = type;
        }

        private String date;

        public String getDate() {
            return date;
        }

        /**
         * Rows of the same type are compared by their work or date. That is what lets deleteWorks
         * remove a row by building a fresh item for the same work. Rows of different types fall
         * back to identity.
         */
        @Override
        public boolean equals(Object o) {
            WorkListItem i = (WorkListItem) o;
            if (i.type == this.type) {
                if (i.type == TYPE_VIDEO_CONTENT) {
                    return this.videoWork.equals(i.videoWork);
                } else if (i.type == TYPE_PHOTO_CONTENT) {
                    return this.photoWork.equals(i.photoWork);
                } else if (i.type == TYPE_HEADER) {
                    return this.date.equals(i.date);
                } else {
                    return this.date.equals(i.date);
                }
            }
            return super.equals(o);
        }
    }

    /**
     * items is the flat row list that is rebuilt from works. viewHolders keeps the video holders
     * so they can be taken off and put back on the bus as a group.
     */
    class WorkAdapter extends RecyclerView.Adapter<WorkViewHolder>
    {
        List<WorkListItem> items = new ArrayList<>();
        private List<WorkViewHolder> viewHolders = new ArrayList<>();

        /**
         * Called from onPause. The viewHolders list itself is kept, so register can bring the same
         * holders back.
         */
        public void unregister() {
            for (WorkViewHolder h : viewHolders) {
                EventBus2.unregister(h);
            }
        }

        public List<WorkListItem> getVeItemList(){
            return items;
        }
        /**
         * Holders still on the bus are skipped, so a holder is never registered twice.
         */
        public void register() {
            for (WorkViewHolder h : viewHolders) {
                if (!(EventBus2.isRegistered(h))) {
                    EventBus2.register(h);
                }
            }
        }

        /**
         * Expects works already sorted newest first. A header is added whenever a work's day
         * string differs from that of the previous header. Example: two works on day A followed by
         * one on day B give header A, work, work, header B, work. A work type other than 1 or 2
         * gets no row, but can still start a header.
         */
        private void buildItems(List<IWork> works) {
            items.clear();
            String previousDate = "";
            for (int i = 0; i < works.size(); i++) {
                //判断两个作品作品时间是否在同一天内

                String shortDateStr = TimeUtils.getStrTime(works.get(i).getDate(),"yyyy-MM-dd");
                if (!previousDate.equals(shortDateStr)) {
                    items.add(new WorkListItem(shortDateStr,WorkListItem.TYPE_HEADER));
                    previousDate = shortDateStr;
                }
                // Type 1 must be a VideoWork and type 2 a PhotoWork, or the cast throws
                // ClassCastException.
                if(works.get(i).getWorkType()==1)
                    items.add(new WorkListItem((VideoWork)works.get(i),WorkListItem.TYPE_VIDEO_CONTENT));
                else if(works.get(i).getWorkType()==2)
                {
                    items.add(new WorkListItem((PhotoWork)works.get(i),WorkListItem.TYPE_PHOTO_CONTENT));
                }


            }
        }

        @Override
        public int getItemViewType(int position) {
            // The row type doubles as the view type, which the span lookup and onCreateViewHolder
            // both read.
            return items.get(position).type;
        }

        @Override
        public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row type that buildItems produces has its own layout below.
            View view = null;
            switch (viewType)
            {
                case WorkListItem.TYPE_HEADER:
                    view =
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_header, parent,
                                    false);
                    break;
                case WorkListItem.TYPE_VIDEO_CONTENT:
                    view =
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_video_work, parent,
                                    false);
                    break;

                case WorkListItem.TYPE_PHOTO_CONTENT:
                    view =
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_photo_work, parent,
                                    false);
                    break;
                case WorkListItem.TYPE_BANNER:
                    view =
                            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_ad, parent,
                                    false);
                    break;
                default:
            }
            final WorkViewHolder workViewHolder = new WorkViewHolder(view, viewType);
            // Only video holders listen on EventBus2, because only they show publish progress.
            // They are also kept in viewHolders so onPause/onResume can unregister and re-register
            // them. The contains check keeps each holder listed once.
            if (viewType == WorkListItem.TYPE_VIDEO_CONTENT && !EventBus2.isRegistered(workViewHolder))
            {
                EventBus2.register(workViewHolder);
                if (!viewHolders.contains(workViewHolder))
                {
                    viewHolders.add(workViewHolder);
                }
            }
            return workViewHolder;
        }

        @Override
        public void onBindViewHolder(final WorkViewHolder holder, final int position) {
            // Full bind, used when no payload is given. Click listeners are set again on every
            // bind, and they capture this position and this item.
            final WorkListItem item = this.items.get(position);
            if (item.type == WorkListItem.TYPE_HEADER)
            {
                holder.timeHeader.timeLabel.setText(item.getDate());
            } else if (item.type == WorkListItem.TYPE_VIDEO_CONTENT) {
                final VideoWork work = item.videoWork;
                // A video row's shade shows exactly when its work is in selectedWorks, so recycled
                // rows never keep another work's selection.
                holder.videoHolder.batchShade.setVisibility(selectedWorks.contains(item.videoWork) ? View.VISIBLE : View.GONE);
                holder.videoHolder.setWork(work);
                // setWork must come first, because initState reads the holder's work to choose its
                // overlay.
                holder.videoHolder.initState();
                // WorkViewHolder compares this work with progress events so that only the matching
                // row reacts.
                holder.work=work;

                // A path naming an existing file is loaded through ImageLoader. Any other
                // non-empty string goes to Glide as given. An empty path clears the thumbnail.
                if (!StringUtils.isEmptyOrNull(work.getThumbPath()))
                {
                    if(new File(work.getThumbPath()).exists()){
                        String imageUri = ImageDownloader.Scheme.FILE.wrap(work.getThumbPath());//不加file://的方式不能加载本地路径图片
                        holder.videoHolder.thumb.setImageBitmap(null);//先复位成空的，防止图片缓存引起多张图片重叠的问题
                        ImageLoader.getInstance().displayImage(imageUri, holder.videoHolder.thumb,displayOptions);
                    }else {
                        Glide.with(MyWorkFragment.this)
                                .load(work.getThumbPath())
                                .into(holder.videoHolder.thumb);

                    }

                } else {
                    // Any pending load for this view is cancelled, so a recycled view does not get
                    // the previous row's image later.
                    ImageLoader.getInstance().cancelDisplayTask(holder.videoHolder.thumb);
                    holder.videoHolder.thumb.setImageBitmap(null);
                }
                holder.videoHolder.durationLabel.setText(TimeUtils.fromDuration(work.getDuration()));//显示视频时长
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v) {
                        if (batchMode)//判断是否是批量处理模式
                        {
                            // r tells showBatchCount whether this tap added a work (true) or
                            // removed it (false). The shade's visibility is read as the current
                            // selection state.
                            boolean r=true;
                            if (holder.videoHolder.batchShade.getVisibility()==View.VISIBLE)
                            {
                                selectedWorks.remove(item.videoWork);
                                r=false;
                            } else
                            {
                                selectedWorks.add(item.videoWork);
                            }
                            // The payload is the shade view itself. The payload overload of
                            // onBindViewHolder then only toggles the shade instead of rebinding
                            // the whole row.
                            notifyItemChanged(position, holder.videoHolder.batchShade);
                            showBatchCount(selectedWorks.size(),r);
                        } else
                        {

                            // Tapping the row that already shows the panel closes it. Tapping any
                            // other row moves the one shared panel to that row.
                            if (editFunctionView.position == position)
                            {
                                editFunctionView.removeParent();
                            } else
                            {
                                // Works in a playable state get the material-edit icon; all other
                                // works get the work-edit icon.
                                int i = work.getState();
                                if (playableStates.contains(i))
                                {
                                    editFunctionView.ivEditOrPlay.setImageResource(R.drawable.bg_icon_material_edit);
                                } else
                                {
                                    editFunctionView.ivEditOrPlay.setImageResource(R.drawable.bg_icon_work_edit);
                                }
                                // The panel is attached to the tapped item view, and its position
                                // is stored so the next tap can toggle it.
                                editFunctionView.addParent((ViewGroup) v);
                                editFunctionView.position = position;

                                // The delete listener is replaced each time the panel moves, so it
                                // always acts on the work of the row that now holds the panel.
                                editFunctionView.ivDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PopupHelper.popupConfirm(sessionStore, "确定删除该作品？", true, true, new DialogCallback() {
                                            @Override
                                            public boolean onYes(DialogHandle dialog) {
                                                // On success the work object is reset to id 0 and
                                                // state 1, and the row at the captured position is
                                                // removed. resetHeaderView then drops any header
                                                // left with no works. An SQLException leaves the
                                                // list as it was and shows the failure toast.
                                                try {
                                                    StoryWorkCenter.getInstance().deleteWork(work);
                                                    work.setWorkId(0);
                                                    work.setState(1);
                                                    items.remove(position);
                                                    adapter.resetHeaderView();
                                                    adapter.notifyDataSetChangedOnUiThread();
                                                } catch (SQLException e) {
                                                    e.printStackTrace();
                                                    showDeleteFailed();
                                                }
                                                return super.onYes(dialog);
                                            }
                                        });
                                        // The panel closes as soon as the dialog is shown,
                                        // whatever the answer turns out to be.
                                        editFunctionView.removeParent();

                                    }
                                });
                                //编辑
                                editFunctionView.ivEditOrPlay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The state picks one of three targets. A state that is in
                                        // none of the lists only closes the panel.
                                        editFunctionView.removeParent();
                                        int state = work.getState();
                                        if (playableStates.contains(state)) {
                                            // Adding the current milliseconds as a time parameter
                                            // gives the play URL a different query string each
                                            // time it is opened.
                                            BrowserHelper.openUrl(MyWorkFragment.this, work.getPlayUrl() + "?time=" + System.currentTimeMillis(), 0);
                                        } else if (editableStates.contains(state)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("work", work);
                                            bundle.putBoolean("isWork",true);
                                            ActivityLauncher.startActivity(MyWorkFragment.this, EditStoryV3Activity.class, bundle);
                                        } else if (progressStates.contains(state)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("work", work);
                                            ActivityLauncher.startActivity(MyWorkFragment.this, PublishManagerActivity.class, bundle);
                                        }
                                    }
                                });
                            }

                        }
                    }
                });
            } else if (item.type == WorkListItem.TYPE_PHOTO_CONTENT) {
                // Photo rows have no batch shade and no progress overlay. Only the thumbnail and
                // the click behaviour are bound.
                final PhotoWork photoWork = item.photoWork;

                if (!StringUtils.isEmptyOrNull(photoWork.getThumbPath()))
                {
                    // loadImage decodes the file to the ThumbConfig work size without attaching it
                    // to a view, so the listener has to set the bitmap itself.
                    ImageSize targetSize = new ImageSize(ThumbConfig.THUMB_W_WORK_SHOW(), ThumbConfig.THUMB_H_WORK_SHOW());
                    String uri = ImageDownloader.Scheme.FILE.wrap(photoWork.getThumbPath());

                    holder.photoHolder.thumb.setImageBitmap(null);//先复位成空的，防止图片缓存引起多张图片重叠的问题
                    ImageLoader.getInstance().loadImage(uri, targetSize, displayOptions,new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            // The tag records which uri this view now expects. If the holder is
                            // rebound to another photo, a later load sets a new tag, and an
                            // earlier result that finishes afterwards no longer matches and is
                            // ignored.
                            holder.photoHolder.thumb.setTag(imageUri);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (holder.photoHolder.thumb.getTag() != null && imageUri.equals(holder.photoHolder.thumb.getTag())) {
                                holder.photoHolder.thumb.setImageBitmap(loadedImage);
                            }
                        }
                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                }
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        // Selection is toggled by membership in selectedWorks, and r is true when
                        // the photo was added. The method returns so that batch taps never open
                        // the panel.
                        if (batchMode)
                        {
                            boolean r = !selectedWorks.contains(photoWork);
                            if (r)
                            {
                                selectedWorks.add(photoWork);
                            } else
                            {
                                selectedWorks.remove(photoWork);
                            }
                            showBatchCount(selectedWorks.size(), r);
                            return;
                        }
                        if (editFunctionView.position == position)
                        {
                            editFunctionView.removeParent();
                        }
                        else
                        {
                            // Photo works always get the material-edit icon, whatever their state.
                            editFunctionView.ivEditOrPlay.setImageResource(R.drawable.bg_icon_material_edit);
                            editFunctionView.addParent((ViewGroup) v);
                            editFunctionView.position = position;
                            editFunctionView.ivDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    PopupHelper.popupConfirm(sessionStore, "确定删除该作品？", true, true, new DialogCallback() {
                                        @Override
                                        public boolean onYes(DialogHandle dialog) {
                                            // Same steps as the video delete, except that the
                                            // panel is also closed inside the yes branch.
                                            try {
                                                editFunctionView.removeParent();
                                                StoryWorkCenter.getInstance().deleteWork(photoWork);
                                                items.remove(position);
                                                photoWork.setWorkId(0);
                                                photoWork.setState(1);
                                                adapter.resetHeaderView();
                                                adapter.notifyDataSetChangedOnUiThread();
                                            } catch (SQLException e) {
                                                e.printStackTrace();
                                                showDeleteFailed();
                                            }
                                            return super.onYes(dialog);
                                        }
                                    });
                                    editFunctionView.removeParent();
                                }
                            });

                            editFunctionView.ivEditOrPlay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    editFunctionView.removeParent();
                                    // Photo works in state 3 or 4 are not opened. Any other photo
                                    // work with a non-empty play URL opens in the browser with a
                                    // time parameter added.
                                    if(photoWork.getState()==3||photoWork.getState()==4){
                                        return;
                                    }
                                    else if (!StringUtils.isEmptyOrNull(photoWork.getPlayUrl())) {
                                        BrowserHelper.openUrl(MyWorkFragment.this, photoWork.getPlayUrl() + "?time=" + System.currentTimeMillis(), 0);
                                    }
                                }
                            });
                        }



                    }
                });
            }

            //批量处理代码块
            if(holder.getItemViewType()!=WorkListItem.TYPE_HEADER)
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    // Outside batch mode, a long press switches batch mode on and shows the batch
                    // title. It returns false, so the press is not marked as consumed. Inside
                    // batch mode the press is consumed and nothing changes. Header rows get no
                    // long-press listener.
                    @Override
                    public boolean onLongClick(View v) {
                        if(batchMode)
                        {
                            return true;
                        }
                        batchMode=true;
                        isShowBatchTitle(batchMode);
                        return false;
                    }
                });
        }


        /**
         * A non-empty payload comes from notifyItemChanged in the video click handler, and its
         * first element is that row's shade view. Only the shade's visibility is updated, by
         * checking the row's videoWork against selectedWorks.
         */
        @Override
        public void onBindViewHolder(WorkViewHolder holder, int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                View v = (View) payloads.get(0);
                if (v != null)
                {
                    WorkListItem item=items.get(position);
                    v.setVisibility(selectedWorks.contains(item.videoWork)?View.VISIBLE:View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * With a null or empty works list it returns before sorting, and items keep their previous
         * rows.
         */
        public void refresh() {
            if(works==null || works.size()==0)
            {
                return;
            }
            // Sorting newest first puts each day's works next to each other, which buildItems
            // needs in order to place one header per day.
            quickSort(works,0,works.size()-1);
            buildItems(works);

            notifyDataSetChangedOnUiThread();
        }


        /**
         * Can be called from any thread. The empty view is chosen from items, not works, so
         * deleting the last row shows the no-works text.
         */
        public void notifyDataSetChangedOnUiThread() {
            UiUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (items != null && items.size() == 0)
                    {
                        noDataView.setText(getResources().getString(R.string.no_works_tips));
                        recyclerView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                    }

                    WorkAdapter.this.notifyDataSetChanged();
                }
            });
        }





        /**
         * After deletions, a header directly followed by another header has no works left, so the
         * earlier one is removed. i and size step back so the newly adjacent pair is checked too,
         * and a header left at the very end is removed as well. Example: [H1, H2, V, H3] becomes
         * [H2, V, H3], then [H2, V].
         */
        public void resetHeaderView() {
            if(items!=null &&items.size()>0)
            {
                int size=items.size();
                for(int i=1;i<size;i++)
                {
                    if(items.get(i).type== WorkListItem.TYPE_HEADER)
                    {
                        if(items.get(i-1).type== WorkListItem.TYPE_HEADER)
                        {
                            items.remove(i-1);
                            size--;
                            i--;
                        }
                    }
                }
                if(items.get(items.size()-1).type== WorkListItem.TYPE_HEADER)
                    items.remove(items.size()-1);
            }
        }

        /**
         * The selection is rebuilt from the rows shown, not from works, so only works that have a
         * row are selected. The full rebind makes video shades visible.
         */
        public void addAllWork() {
            selectedWorks.clear();
            for(WorkListItem workListItem:items)
            {
                if(workListItem.type==WorkListItem.TYPE_VIDEO_CONTENT)
                {
                    selectedWorks.add(workListItem.videoWork);
                }else if(workListItem.type==WorkListItem.TYPE_PHOTO_CONTENT)
                {
                    selectedWorks.add(workListItem.photoWork);
                }
            }
            allSelected=true;
            notifyDataSetChanged();
            showBatchCount(selectedWorks.size(),true);
        }

        public void deleteWorks() {
            // Nothing is deleted unless the user confirms in this dialog.
            PopupHelper.popupConfirm(sessionStore, "确定删除这些作品？", true, true, new DialogCallback() {
                @Override
                public boolean onYes(DialogHandle dialog) {
                    // Records whether any deletion threw, so one toast covers the whole batch
                    // instead of one per work.
                    boolean failed = false;
                        // Each selected work is deleted from storage, and then its row is removed
                        // by building an equal WorkListItem. Type 1 maps to a video row and every
                        // other type to a photo row. A work whose deletion throws an SQLException
                        // keeps its row, and the loop goes on with the rest.
                        for(int i=0;i<selectedWorks.size();i++)
                        {
                            if(selectedWorks.get(i)!=null)
                            {
                                try {
                                    StoryWorkCenter.getInstance().deleteWork(selectedWorks.get(i));
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                    failed = true;
                                    continue;
                                }
                                IWork work = selectedWorks.get(i);
                                WorkListItem temp=null;
                                if(work.getWorkType()==1)
                                {
                                    temp=new WorkListItem((VideoWork)work,WorkListItem.TYPE_VIDEO_CONTENT);
                                }else{
                                    temp=new WorkListItem((PhotoWork) work,MyWorkFragment.WorkListItem.TYPE_PHOTO_CONTENT);
                                }
                                items.remove(temp);
                            }
                        }
                    if (failed) {
                        showDeleteFailed();
                    }
                    // Runs whether or not every deletion succeeded. It cleans up headers that no longer
                    // have works, refreshes the list and leaves batch mode.
                    WorkAdapter.this.resetHeaderView();
                    WorkAdapter.this.notifyDataSetChangedOnUiThread();
                    // Clears selectedWorks only after the loop above has finished reading it, and
                    // ends batch mode.
                    onBatchCancel();
                    return super.onYes(dialog);
                }
            });
        }


    }

    //将时间从大到小排列
    public void quickSort(List<IWork> param, int low, int high)
    {
        // Sorts in place by getDate, newest first. The first element is the pivot, and values are
        // moved into the hole it leaves. The right scan moves a later-dated element to the left;
        // the left scan moves an earlier-dated one to the right. Example: dates [5, 9, 2] with
        // pivot 5 move 9 to index 0, and the pivot lands at index 1, giving [9, 5, 2]. The first
        // check returns when low equals the list size, before param.get(low) is reached.
        if(low==param.size())
        {
            return;
        }
        int i, j;
        IWork params = param.get(low);
        long t = param.get(low).getDate();

        if (low < high)
        {
            i = low;
            j = high;
            while (i < j)
            {
                while (i < j && param.get(j).getDate() <= t)
                {
                    j--;
                }

                if (i < j)
                {
                    param.set(i,param.get(j));
                    i++;
                }

                while (i < j && param.get(i).getDate() >= t)
                {
                    i++;
                }

                if (i < j)
                {
                    param.set(j,param.get(i));
                    j--;
                }

            }
            param.set(i,params);
            quickSort(param, low, i - 1);
            quickSort(param, i + 1, high);
        }
    }


    /**
     * One holder class serves every row type. Only the sub-holder that matches viewType is
     * created, and the others stay null.
     */
    public class WorkViewHolder extends RecyclerView.ViewHolder
    {
        TimeHeaderHolder timeHeader;
        VideoWorkHolder videoHolder;
        PhotoWorkHolder photoHolder;
        BannerHolder bannerHolder;
        VideoWork work;

        public WorkViewHolder(View itemView, int viewType)
        {
            super(itemView);
            if (viewType == WorkListItem.TYPE_HEADER)
            {
                timeHeader = new TimeHeaderHolder(itemView);
            } else if (viewType == WorkListItem.TYPE_VIDEO_CONTENT) {
                videoHolder = new VideoWorkHolder(itemView);
            } else if (viewType == WorkListItem.TYPE_PHOTO_CONTENT) {
                photoHolder = new PhotoWorkHolder(itemView);
            }else if(viewType==WorkListItem.TYPE_BANNER){
                bannerHolder=new BannerHolder(itemView);
            }
        }

        /**
         * Passes publish events on to video rows only. A state change goes to videoHolder whatever
         * work it names, while progress goes only when it names this row's work. videoHolder then
         * checks against its own work again.
         */
        public <T> void onEventMainThread(T o)
        {
            if (videoHolder != null && o instanceof PublishWorkEvent)
            {
                PublishWorkEvent event = (PublishWorkEvent) o;
                if ("PublishWorkEvent_stateChange".equals(event.getType()))
                {
                    videoHolder.onEventMainThread(o);
                } else if ("PublishWorkEvent_progress".equals(event.getType()))
                {
                    if (work != null && work.equals(event.getWork()))
                    {
                        videoHolder.onEventMainThread(o);
                    }
                }
            }
        }
    }

    /**
     * Holds the label that onBindViewHolder fills with the day string of a header row.
     */
    final class TimeHeaderHolder extends BaseViewHolder
    {
        TextView timeLabel;

        public TimeHeaderHolder(View contentView) {
            super(contentView);
        }

        @Override
        protected void initView(View contentView)
        {
            timeLabel = (TextView) contentView.findViewById(R.id.timeLabel);
        }
    }



    /**
     * Holder for TYPE_BANNER rows, which buildItems never creates.
     */
    class BannerHolder extends BaseViewHolder {
        NetImageView bannerView;

        public BannerHolder(View contentView) {
            super(contentView);
        }

        @Override
        protected void initView(View contentView) {
            // The image view fills its container through MATCH_PARENT and stretches with
            // FIT_XY. It is inserted as the container's first child.
            bannerView = new NetImageView(contentView.getContext());
            bannerView.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
            ((ViewGroup)contentView.findViewById(R.id.ll_container)).addView(bannerView,0);
        }
    }



    /**
     * Shows a video row's status. runningBox carries the progress percentage, and publishedBox,
     * durationLabel and videoIcon show for other states. Each update first hides all four, so only
     * one set is visible at a time.
     */
    final class VideoWorkHolder extends EventViewHolder {
        private VideoWork work;
        SquareImageView thumb;
        View runningBox;
        View publishedBox;
        TextView progressLabel;
        TextView durationLabel;
        ImageView videoIcon;
        RelativeLayout batchShade;
        public View mView;

        public VideoWorkHolder(View contentView) {
            super(contentView);
            mView = contentView;
        }

        @Override
        protected void initView(View contentView)
        {
            thumb = (SquareImageView) contentView.findViewById(R.id.thumb);
            runningBox = contentView.findViewById(R.id.runningBox);
            publishedBox = contentView.findViewById(R.id.publishedBox);
            progressLabel = (TextView) contentView.findViewById(R.id.progressLabel);
            durationLabel = (TextView) contentView.findViewById(R.id.tv_duration);
            videoIcon = (ImageView) contentView.findViewById(R.id.iv_icon_video);
            batchShade = (RelativeLayout) contentView.findViewById(R.id.view_shade_batch);
        }

        public void setWork(VideoWork work) {
            this.work = work;
        }

        /**
         * 隐藏所有状态
         */
        void hideAllStates()
        {
            runningBox.setVisibility(View.GONE);
            publishedBox.setVisibility(View.GONE);
            durationLabel.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
            Log.d(TAG, "隐藏所有++++++++++++++++++++++++++");
        }

        @Override
        public <T> void onEventMainThread(T o) {
            if (o instanceof PublishWorkEvent) {
                PublishWorkEvent event = (PublishWorkEvent) o;
                // A holder with no work takes itself off the bus the first time a publish event
                // reaches it.
                if (work == null) {
                    if (EventBus2.isRegistered(this)) {
                        EventBus2.unregister(this);
                    }
                }else if (event.getWork() != null && event.getWork().equals(work))
                {
                    // Keeps the event's instance, so later state and progress reads see its
                    // current values.
                    work = (VideoWork) event.getWork();
                    Log.i(TAG,event.getType()+"=="+work.getState() + "==" + work.getProgress());
                    if ("PublishWorkEvent_stateChange".equals(event.getType()))
                    {
                        hideAllStates();
                        updateState();
                    } else if ("PublishWorkEvent_progress".equals(event.getType()))
                    {
                        hideAllStates();
                        updateProgress();
                    }
                }
            }
        }

        /**
         * 初始化item状态
         */
        public void initState()
        {
            // Everything is hidden first. A work in a progress state then shows the running box;
            // any other work gets the regular state overlay.
            hideAllStates();
            if (progressStates.contains(work.getState()))
            {
                updateProgress();
            } else
            {
                updateState();
            }
        }


        /**
         * 更新进度条
         */
        public void updateProgress()
        {
            Log.i(TAG,"更新进度"+"==="+work.getState() + "===" + work.getProgress());
            runningBox.setVisibility(View.VISIBLE);
            progressLabel.setText(work.getProgress() + "%");
        }

        /**
         * 更新状态
         */
        public void updateState()
        {
            // A work in a progress state falls back to the running box. Otherwise the icon and
            // duration show, and state 7 also shows publishedBox.
            if (progressStates.contains(work.getState()))
            {
                updateProgress();
            } else
            {
                Log.i(TAG,"更新状态"+"==="+work.getState() + "===" + work.getProgress());
                videoIcon.setVisibility(View.VISIBLE);
                durationLabel.setVisibility(View.VISIBLE);
                if (work.getState() == 7)
                {
                    publishedBox.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Photo row views. thumb receives the loaded bitmap, while albumIcon is bound here but not
     * changed by the adapter.
     */
    final class PhotoWorkHolder extends BaseViewHolder
    {
        ImageView thumb;
        ImageView albumIcon;
        public View mView;

        public PhotoWorkHolder(View contentView)
        {
            super(contentView);
            mView = contentView;
        }

        @Override
        protected void initView(View contentView)
        {
            thumb = (ImageView) contentView.findViewById(R.id.thumb);
            albumIcon = (ImageView) contentView.findViewById(R.id.iv_icon_album);
        }

    }

}
