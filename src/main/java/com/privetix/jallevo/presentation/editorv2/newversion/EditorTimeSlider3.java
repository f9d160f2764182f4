/*
 * Turns a horizontal scroll position into a playback time for a timeline whose media items lie end
 * to end in one RecyclerView row, with a divider gap after each item that carries no time. Drag
 * moves and settled scrolls convert the scroll offset to milliseconds, store it as currentTime,
 * push it to the row's holder and dispatch the one shared TimeEvent. setWorkCurrentTime and
 * activeMediaItem go the other way, from a time or an item to a scroll position. Pinch gestures
 * rescale PxTimeScale and then re-scroll to the stored time. Track item calls are forwarded to the
 * row's holder, so they need the row laid out first.
 */
package com.privetix.jallevo.presentation.editorv2.newversion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.privetix.framework.mvc.core.BaseEvent;
import com.privetix.common.core.event.EventDispatcher;
import com.privetix.framework.base.event.IEvent;
import com.privetix.framework.base.event.IEventDispatcher;
import com.privetix.framework.base.event.IEventListener;
import com.privetix.framework.ui.UiUtils;
import com.jallevo.androidapp.utils.utils.DensityUtils;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.editorv2.decoration.HorizontalItemDecoration;
import com.privetix.jallevo.presentation.editorv2.decoration.ItemDecorationFactory;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.jallevo.presentation.editorv2.domain.PxTimeScale;
import com.privetix.jallevo.presentation.editorv2.holder.MediaContentViewHolder;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.jallevo.presentation.timeline.track.TrackItem;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import java.util.ArrayList;
import java.util.List;

public class EditorTimeSlider3 extends FrameLayout implements IEventDispatcher {
    /**
     * ZERO_MODE serves both as the divider type key given to the decoration factory and as the
     * idle value of touchState.
     */
    private static final int ZERO_MODE = 0;
    private static final int ACTION_ONE = 1;
    private static final int ACTION_TWO = 2;
    private RecyclerView recyclerView;
    private MediaAdapterV3 mediaAdapter;
    private LinearLayoutManager layoutManager;
    private HorizontalItemDecoration itemDecoration;
    private EditMode editMode = EditMode.IDLE;
    private ScaleGestureDetector scaleDetector;
    /**
     * True between onScaleBegin and onScaleEnd; while it is set, drag moves publish no time.
     */
    private boolean isScaling;
    /**
     * Set after an applied scale step and cleared by a queued runnable, so further steps are
     * dropped until that runnable runs.
     */
    private boolean isScaleThrottled;
    private float scaleFactor;
    /**
     * Set to ACTION_TWO on press and back to ZERO_MODE on release or cancel; in this class it is
     * only read for logging.
     */
    private int touchState;
    /**
     * Set through setHostActivity; refreshData casts it to EditStoryV3Activity, so it must hold
     * one before that call.
     */
    private Activity hostActivity;
    /**
     * Timeline time in milliseconds, as produced by getTimeFromPixel; it is the value re-applied
     * after a zoom and after refreshData.
     */
    private int currentTime;

    public EditorTimeSlider3(Context context) {
        this(context, null);
    }

    public EditorTimeSlider3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorTimeSlider3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        recyclerView = new RecyclerView(getContext());
        addView(recyclerView, 0);
        recyclerView.setHasFixedSize(true);
        // A blank bitmap half the screen wide and 80 px tall, set to the device density, becomes
        // the decoration's first and last drawable.
        Bitmap b = Bitmap.createBitmap(ScreenUtil.getScreenWidth(getContext()) / 2, 80, Bitmap.Config.ARGB_8888);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(null,b);
        bitmapDrawable.setTargetDensity(DensityUtils.dpi(getContext()));
        itemDecoration = ItemDecorationFactory.horizontal(getContext()).first(bitmapDrawable).last(bitmapDrawable).type(ZERO_MODE, R.drawable.divider).create();
        recyclerView.addItemDecoration(itemDecoration);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this list as its only row, so every add or remove below changes what
        // that single row shows.
        mediaAdapter = new MediaAdapterV3(new ArrayList<MediaItem>());
        recyclerView.setAdapter(mediaAdapter);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        // The listener sees each event before the RecyclerView scrolls for it, and the final
        // return false leaves scrolling to the RecyclerView.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a track is dragged inside the row, neither zoom nor time updates may
                // react, so the event is passed on before the scale detector sees it.
                if(getMediaContentViewHolder()!=null && getMediaContentViewHolder().isTrackDragging){
                    return false;
                }
                // Fed before the switch so onScaleBegin can raise isScaling before a MOVE of the
                // same pinch is handled.
                scaleDetector.onTouchEvent(event);
                int eventAction = event.getAction();
                Log.d("##########", eventAction + "----move--" + touchState);
                // Read before the RecyclerView applies this event, so a MOVE publishes the
                // position reached by the previous one.
                int offset = recyclerView.computeHorizontalScrollOffset();
                switch (eventAction) {
                    case MotionEvent.ACTION_MOVE:
                        if (isScaling) {
                            return false;
                        }
                        ArrayList<MediaItem> items = mediaAdapter.getAllMediaItems();
                        // w is the left edge of item i. With items 100 and 200 px wide and a 20 px
                        // gap, offsets 101 to 119 lie in the first gap and publish nothing, while
                        // 100 and 120 are published.
                        int w = 0;
                        for (int i = 0; i < items.size(); i++) {
                            TrunkVO trunk = (TrunkVO) items.get(i).mValue;
                            // ignore moves while the offset lies inside a divider gap
                            if (offset > w + trunk.getDuration() / PxTimeScale.getMsPerPx() && offset < w
                                    + trunk.getDuration() / PxTimeScale.getMsPerPx() + itemDecoration.getDividerGap()) {
                                return false;
                            }
                            w += trunk.getDuration() / PxTimeScale.getMsPerPx() + itemDecoration.getDividerGap();
                        }
                        // updateType 0 marks a time taken during a live drag; settled scrolls and
                        // item jumps use 1.
                        timeEvent.mTime = getTimeFromPixel(offset);
                        timeEvent.updateType = 0;
                        setCurrentTime(timeEvent.mTime);
                        dispatchEvent(timeEvent);

                        break;
                    case MotionEvent.ACTION_DOWN:
                        touchState = ACTION_TWO;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        touchState = ZERO_MODE;
                        Log.d("QWEQWEQWE", "ACTION_UP  ACTION_CANCEL");
                        break;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll drops the track selection in the row, including the scrollBy issued
                // by snapOffset.
                if (getMediaContentViewHolder() != null) {
                    getMediaContentViewHolder().removeSelectTrack();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int offset = recyclerView.computeHorizontalScrollOffset();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Once scrolling stops, an offset left inside a gap is pulled back to the
                        // end of the previous item and the list is scrolled there too, so view and
                        // published time agree.
                        int offset1 = snapOffset(offset, true);
                        timeEvent.mTime = getTimeFromPixel(offset1);
                        // One millisecond is taken off, clamped at 0: a snap to the end of item 0
                        // at 100 px with 10 ms per px gives 1000, then 999.
                        timeEvent.mTime = Math.max(timeEvent.mTime-1, 0);
                        setCurrentTime(timeEvent.mTime);
                        timeEvent.updateType = 1;
                        dispatchEvent(timeEvent);
                        Log.d("QWEQWEQWE-----", currentTime + "/overrallXScroll=/offset=" + offset1);
                        Log.d("@@@@@@", "ScrollOffset=" + recyclerView.computeHorizontalScrollOffset() + "--ScrollRange=" + recyclerView.computeHorizontalScrollRange() + "-ScrollExtent=" + recyclerView.computeHorizontalScrollExtent());
                        break;
                }
            }
        });
    }

    private android.view.ScaleGestureDetector.OnScaleGestureListener scaleListener = new android.view.ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(android.view.ScaleGestureDetector scaleGestureDetector) {
            // A step that arrives while the throttle flag is still set is ignored.
            if (isScaleThrottled) {
                return false;
            }
            // The flag reset is queued on every step that passes the check above, before the flag
            // is set below, with 200 passed as the delay.
            UiUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isScaleThrottled = false;
                }
            }, 200);

            // zooming out is only allowed while the timeline is wider than half the screen
            if (scaleGestureDetector.getScaleFactor()>1||PxTimeScale.getPixelFromTime(getDuration()) > ScreenUtil.getScreenWidth(getContext()) / 2) {
                // Growing pinches always apply; shrinking ones apply only while the limit above
                // holds. The new scale lives in PxTimeScale, and the row is told through
                // zoomRefresh, so the row must be laid out.
                isScaleThrottled = true;
                scaleFactor = scaleGestureDetector.getScaleFactor();
                PxTimeScale.scaleWidth(scaleFactor);
                getMediaContentViewHolder().zoomRefresh();
                Log.d("QWEQWEQWE" + " " + scaleFactor, "onScale-----" + scaleGestureDetector.getScaleFactor() + "----" + PxTimeScale.ITEM_WIDTH);
            }
            // Returning false keeps the detector accumulating, so getScaleFactor is measured
            // against the span at the gesture's start, not against the previous step.
            return false;
        }


        @Override
        public boolean onScaleBegin(android.view.ScaleGestureDetector scaleGestureDetector) {
            Log.d("QWEQWEQWE", "onScaleBegin-----" + scaleGestureDetector.toString());
            // Raising isScaling stops drag moves from publishing time for the rest of the pinch.
            isScaling = true;
            return true;
        }

        @Override
        public void onScaleEnd(android.view.ScaleGestureDetector scaleGestureDetector) {
            isScaling = false;
            // The zoom changed the pixels per millisecond, so the old scroll offset no longer
            // points at currentTime; scrolling back to it keeps the cursor on the same moment.
            setWorkCurrentTime(currentTime);

            Log.d("QWEQWEQWE", "onScaleEnd-----" + scaleGestureDetector.toString());
        }

    };

    private boolean shouldIgnoreScroll(int offset) {
        return false;
    }

    public void addMediaItems(List<MediaItem> items) {
        mediaAdapter.addMediaItems(items);
    }

    public void addMediaItems(int index, List<MediaItem> items) {
        mediaAdapter.addMediaItems(index, items);
    }

    public void addMediaItem(MediaItem item, int position) {
        mediaAdapter.addMediaItem(position, item);
    }

    public void removeMediaItem(MediaItem item) {
        mediaAdapter.removeMediaItem(item);
    }

    public void removeMediaItemIndex(int index) {
        mediaAdapter.removeMediaItemIndex(index);
    }

    public List<MediaItem> getAllMediaItems() {
        return mediaAdapter.getAllMediaItems();
    }

    /**
     * index counts the gaps before pTime, the time is turned into pixels, and snapOffset without
     * scrolling moves a result inside a gap to the preceding item's end. With 1000 and 2000 ms
     * items, a 20 px gap and 150 px for 1500 ms, pTime 1500 gives index 1 and 170 px. Scrolling
     * row 0 by minus that pixel puts the scroll offset there. The time is stored but no event is
     * dispatched.
     */
    public void setWorkCurrentTime(int pTime) {
        int index = getIndexByTime(pTime);
        int offset = 0;
        offset += getPixelFromTime(index, pTime);
        int offset1 = 0 - offset;
        layoutManager.scrollToPositionWithOffset(0, offset1);
        Log.d("@@@@@@", index + " 几个-------offset=" + offset1 + "  pTime=" + pTime + "---" + recyclerView.computeHorizontalScrollOffset());
        setCurrentTime(pTime);
    }

    /**
     * Stores the time and forwards it to the row when one is laid out; no event is dispatched.
     */
    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
        if (getMediaContentViewHolder() != null) {
            getMediaContentViewHolder().setCurrentTime(this.currentTime);
        }
    }

    /**
     * Moves an offset that falls inside a divider gap back to the end of the preceding item,
     * optionally scrolling the list by the same distance.
     */
    private int snapOffset(int offset, boolean updateScroll) {
        Log.d("@@@@", "up 校验的距离  " + offset);
        // pTime here is a pixel edge, the left edge of item i. With widths 100 and 200 px and a 20
        // px gap, 110 gives distance 10, returns 100 and scrolls by -10; 130 and the boundaries
        // 100 and 120 come back unchanged. Only the first gap that matches is handled.
        int pTime = 0;
        ArrayList<MediaItem> items = mediaAdapter.getAllMediaItems();
        for (int i = 0; i < items.size(); i++) {
            TrunkVO trunk = (TrunkVO) items.get(i).mValue;
            if (offset > pTime + trunk.getDuration() / PxTimeScale.getMsPerPx() && offset < pTime + trunk
                    .getDuration() / PxTimeScale.getMsPerPx() + itemDecoration.getDividerGap()) {
                int distance = offset - (pTime + trunk.getDuration() / PxTimeScale.getMsPerPx());
                offset = pTime + trunk.getDuration() / PxTimeScale.getMsPerPx();
                if (updateScroll) {
                    recyclerView.scrollBy(0 - distance, 0);
                }
                Log.d("@@@@", "回滚校验距离 " + distance);
                break;
            }
            pTime += trunk.getDuration() / PxTimeScale.getMsPerPx() + itemDecoration.getDividerGap();
        }
        return offset;
    }

    /**
     * Walks the items until the summed width reaches pixel, counting in cnt the gaps before the
     * item that holds it, then removes those gaps and converts the rest to ms. With widths 100 and
     * 200 px, a 20 px gap and 10 ms per px, 50 gives 500 ms and 130 gives (130 - 20) × 10 = 1100
     * ms. With no items the result is pixel times ms per px.
     */
    public int getTimeFromPixel(int pixel) {
        int sum = 0;
        int cnt = 0;

        List<MediaItem> items = mediaAdapter.getAllMediaItems();
        for (MediaItem item : items) {
            TrunkVO trunk = (TrunkVO) item.mValue;
            // The first item adds only its width; each later one also adds the gap in front of it.
            if (sum == 0) {
                sum += trunk.getDuration() / PxTimeScale.getMsPerPx();
            } else {
                sum += trunk.getDuration() / PxTimeScale.getMsPerPx() + itemDecoration.getDividerGap();
                cnt++;
            }
            if (sum >= pixel) {
                break;
            }
        }
        // the divider gaps passed so far carry no time
        int result = (pixel - itemDecoration.getDividerGap() * cnt);
        return result * PxTimeScale.getMsPerPx();
    }

    /**
     * index must be the count of items before pTime, as from getIndexByTime, since each of them
     * adds one gap in front of the time's own pixel.
     */
    public int getPixelFromTime(int index, int pTime) {
        int pixel = index * itemDecoration.getDividerGap() + PxTimeScale.getPixelFromTime(pTime);
        return snapOffset(pixel, false);
    }

    /**
     * Shows the given child's row and hides only the first other child it finds, then jumps to
     * media item 1 if one was hidden and to item 0 otherwise.
     */
    private void showOnly(View item) {
        MediaContentViewHolder holder = (MediaContentViewHolder) recyclerView.getChildViewHolder(item);
        holder.showMe();
        boolean activeIt = false;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (!child.equals(item)) {
                holder = (MediaContentViewHolder) recyclerView.getChildViewHolder(layoutManager.getChildAt(i));
                holder.hideMe();
                activeIt = true;
                break;
            }
        }
        activeMediaItem(activeIt ? 1 : 0);
    }

    /**
     * Forwards only real changes; the row must be laid out, as getMediaContentViewHolder returns
     * null otherwise.
     */
    public void setEditMode(EditMode editMode) {
        if (this.editMode != editMode) {
            this.editMode = editMode;
            getMediaContentViewHolder().setEditMode(editMode);
        }
    }

    /**
     * Rebinds the row and disables editing in the host activity; the runnable queued with 500
     * re-scrolls to currentTime and re-enables editing.
     */
    public void refreshData() {
        mediaAdapter.notifyDataSetChanged();
        UiUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setWorkCurrentTime(currentTime);
                ((EditStoryV3Activity) hostActivity).setEditFunctionate(true);
            }
        }, 500);

        ((EditStoryV3Activity) hostActivity).setEditFunctionate(false);
    }

    public void setHostActivity(Activity activity) {
        this.hostActivity = activity;
    }

    public EditMode getEditMode() {
        return editMode;
    }

    /**
     * The adapter has a single row, so the first laid-out child is its holder; null before layout
     * or while no child is attached. Each forwarding method below that skips a null check needs
     * this row to exist.
     */
    public MediaContentViewHolderV3 getMediaContentViewHolder() {
        if (recyclerView != null) {
            View view = layoutManager.getChildAt(0);
            if (view != null) {
                return (MediaContentViewHolderV3) recyclerView.getChildViewHolder(view);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }


    public int getCurrentTime() {
        return currentTime;
    }


    /**
     * mTime is the timeline time in ms; updateType is 0 for times taken during a drag and 1 for
     * settled scrolls and item jumps.
     */
    public class TimeEvent extends BaseEvent {
        public static final String TIME_CHANGE = "TimeSliderEvent_timeChange";
        public int mTime;
        public int updateType;


        public TimeEvent(String type) {
            super(type);
        }
    }

    /**
     * One instance is reused for every dispatch, so listeners must copy mTime and updateType
     * before the next dispatch overwrites them.
     */
    private TimeEvent timeEvent = new TimeEvent(TimeEvent.TIME_CHANGE);


    private EventDispatcher eventDispatcher = new EventDispatcher(this);

    @Override
    public void addEventListener(String type, IEventListener handler) {
        eventDispatcher.addEventListener(type, handler);
    }

    @Override
    public void removeEventListener(String type, IEventListener event) {
        eventDispatcher.removeEventListener(type, event);
    }

    @Override
    public boolean hasEventListener(String type, IEventListener event) {
        return eventDispatcher.hasEventListener(type, event);
    }

    @Override
    public void dispatchEvent(IEvent event) {
        // Events are dropped while the timeline holds no media items.
        if (mediaAdapter.getAllMediaItems().size() == 0) return;
        eventDispatcher.dispatchEvent(event);
    }

    /**
     * Scrolls to the start of item i: offset sums the pixel width and gap of every earlier item,
     * and the time is read back from that offset. With widths 100 and 200 px, a 20 px gap and 10
     * ms per px, i = 1 gives 120 px and 1000 ms. i must not exceed the item count, and the row
     * must be laid out.
     */
    public void activeMediaItem(int i) {
        ArrayList<MediaItem> items = mediaAdapter.getAllMediaItems();
        int offset = 0;
        for (int j = 0; j < i; j++) {
            TrunkVO trunk = (TrunkVO) items.get(j).mValue;
            offset += PxTimeScale.getPixelFromTime(trunk.getDuration()) + itemDecoration.getDividerGap();
        }
        layoutManager.scrollToPositionWithOffset(0, 0 - offset);
        timeEvent.mTime = getTimeFromPixel(offset);
        setCurrentTime(timeEvent.mTime);
        MediaContentViewHolderV3 viewHolder = getMediaContentViewHolder();
        viewHolder.setSelectTrackIndex(i);
        timeEvent.updateType=1;
        dispatchEvent(timeEvent);
        Log.d("@@@@@@", i + "  activeMediaItem-------offset=" + offset + "  pTime=" + currentTime + "---" + recyclerView.computeHorizontalScrollOffset());

    }

    public void zoomOut() {
        if (mediaAdapter.getAllMediaItems().size() == 0) return;
    }

    public void zoomIn() {
        if (mediaAdapter.getAllMediaItems().size() == 0) return;
    }

    private int getTotalWidth() {
        ArrayList<MediaItem> items = mediaAdapter.getAllMediaItems();
        int totalWidth = 0;
        for (int i = 0; i < items.size(); i++) {
            TrunkVO trunk = (TrunkVO) items.get(i).mValue;
            if (i == 0) {
                totalWidth += trunk.getDuration() / PxTimeScale.getMsPerPx();
            } else {
                totalWidth += trunk.getDuration() * PxTimeScale.ITEM_WIDTH / 1000 + itemDecoration.getDividerGap();
            }
        }
        return totalWidth;
    }

    public int getDuration() {
        return getMediaContentViewHolder().getDuration();
    }

    /**
     * Returns null when the row's check at currentTime fails; otherwise adds an item of the
     * current editMode from currentTime to currentTime plus duration.
     */
    public TrackItem addTrackItemCurrent(int index, int duration) {
        if (!getMediaContentViewHolder().checkAddItemCurrent(getCurrentTime(), index)) {
            return null;
        }
        return getMediaContentViewHolder().addTrackItem(getCurrentTime(), getCurrentTime() + duration, editMode);
    }

    public TrackItem addTrackItem(int start, int end) {
        return getMediaContentViewHolder().addTrackItem(start, end, editMode);
    }

    public void removeTrackItem(TrackItem item) {
        getMediaContentViewHolder().removeTrackItem(item);
    }

    public void hideTrackSeekBar(boolean isVisible) {
        getMediaContentViewHolder().hideTrackSeekBar(isVisible);
    }

    public void activeTrackItem(TrackItem item) {
        getMediaContentViewHolder().activeTrackItem(item);
    }

    public TrackItem getCurrentTrackItem() {
        return getMediaContentViewHolder().getTrackItemOnTime(getCurrentTime());
    }

    public TrackItem getSelectedTrackItem() {
        return getMediaContentViewHolder().getSelectedTrackItem();
    }

    /**
     * The row's neighbour lookups take pixels, so currentTime is converted through PxTimeScale
     * first.
     */
    public TrackItem getNextTrackItemAtCurrentTime() {
        return getMediaContentViewHolder().getNextTrackItem(PxTimeScale.getPixelFromTime(getCurrentTime()));
    }

    public TrackItem getPreTrackItemAtCurrentTime() {
        return getMediaContentViewHolder().getPreTrackItem(PxTimeScale.getPixelFromTime(getCurrentTime()));
    }

    public List<TrackItem> getAllTrackItems() {
        return getMediaContentViewHolder().getAllTrackItems();
    }

    /**
     * Returns the first item whose cumulative end in ms is at or past time, so a time on a
     * boundary belongs to the earlier item: with 1000 and 2000 ms, 1000 gives 0 and 1500 gives 1.
     * Times past the total, and an empty list, give 0.
     */
    public int getIndexByTime(int time) {
        int count = 0;
        ArrayList<MediaItem> items = mediaAdapter.getAllMediaItems();
        for (int i = 0; i < items.size(); i++) {
            count += ((TrunkVO) items.get(i).mValue).getDuration();
            if (count >= time) {
                return i;
            }
        }
        return 0;
    }

    public void clearTrackItems() {
        getMediaContentViewHolder().clearTrackItems();
    }

    public void hideTrackSeekBar() {
        getMediaContentViewHolder().hideTrackSeekBar(true);
    }

    /**
     * Clears the adapter's live list directly, so notifyDataSetChanged must follow; the track list
     * comes from the row, which must still be laid out here.
     */
    public void reload() {
        getAllMediaItems().clear();
        getAllTrackItems().clear();
        mediaAdapter.notifyDataSetChanged();
        setCurrentTime(0);
    }

    public int getSelectTrackIndex() {
        return getMediaContentViewHolder().getSelectTrackIndex();
    }

    public void removeSelectTrack() {
        getMediaContentViewHolder().removeSelectTrack();
    }

    public void invalidateTrackItems() {
        // Also called from the voice recorder's timer thread: the row is read and drawn on the
        // main thread.
        post(new Runnable() {
            @Override
            public void run() {
                // The row is looked up again when the runnable runs, since it may be gone by then.
                if (getMediaContentViewHolder() != null) {
                    getMediaContentViewHolder().invalidateTrackItems();
                }
            }
        });
    }

    public void setFilterStatus(int currentFilter, boolean isCanceled) {
        getMediaContentViewHolder().setFilterStatus(currentFilter, isCanceled);
    }

    public void clearFilterStatus() {
        getMediaContentViewHolder().clearFilterStatus();
    }

    /** Draws the track items again after one changed its bounds. */
    public void refreshContainer() {
        invalidateTrackItems();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getPxFromTime(int time) {
        return PxTimeScale.getPixelFromTime(time);
    }

    /**
     * Adds an item of the mode from the current time for duration ms; null when less than
     * minLength ms are free there.
     */
    public TrackItem addTrackItemCurrent(int minLength, int duration, EditMode mode) {
        if (!getMediaContentViewHolder().checkAddItemCurrent(getCurrentTime(), minLength)) {
            return null;
        }
        return addTrackItem(getCurrentTime(), getCurrentTime() + duration, mode);
    }

    public TrackItem addTrackItem(int start, int end, EditMode mode) {
        return getMediaContentViewHolder().addTrackItem(start, end, mode);
    }

    public List<TrackItem> getAllTrackItems(EditMode mode) {
        return getMediaContentViewHolder().getAllTrackItems(mode);
    }

    public TrackItem getCurrentTrackItem(EditMode mode) {
        return getMediaContentViewHolder().getTrackItemOnTime(getCurrentTime(), mode);
    }

    public TrackItem getTrackItemFromTime(int time) {
        return getMediaContentViewHolder().getTrackItemOnTime(time);
    }

    public TrackItem getNextTrackItemAtCurrentTime(EditMode mode) {
        return getMediaContentViewHolder().getNextTrackItem(PxTimeScale.getPixelFromTime(getCurrentTime()), mode);
    }

    public TrackItem getPreTrackItemAtCurrentTime(EditMode mode) {
        return getMediaContentViewHolder().getPreTrackItem(PxTimeScale.getPixelFromTime(getCurrentTime()), mode);
    }

    /** Activates the item again after its loop or bounds changed, so that it is drawn anew. */
    public void activeTrackItem(TrackItem item, boolean redraw, boolean notify) {
        if (redraw) {
            invalidateTrackItems();
        }
        // Compared by reference: an item that is already selected is activated again only when
        // notify is set.
        if (notify || getSelectedTrackItem() != item) {
            activeTrackItem(item);
        }
    }

    /** The loop of the active music changed: its item is drawn anew. */
    public void setLoop(boolean loop) {
        invalidateTrackItems();
    }
}
