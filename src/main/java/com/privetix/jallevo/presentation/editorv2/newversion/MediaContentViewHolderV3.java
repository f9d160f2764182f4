package com.privetix.jallevo.presentation.editorv2.newversion;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.common.event.EventBus2;
import com.privetix.jallevo.application.event.TimelineEvent;
import com.privetix.jallevo.application.event.TransferEvent;
import com.privetix.jallevo.databinding.ItemRecyclerMediaV3Binding;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;
import com.privetix.jallevo.presentation.editorv2.domain.PxTimeScale;
import com.privetix.jallevo.presentation.editorv2.holder.MediaContentViewHolder;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.jallevo.presentation.timeline.track.TrackItem;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The timeline's one row: the story's clips side by side (a tap selects one) and, below them, the
 * track items of the current edit mode (a tap activates one): each mode shows its own items, the
 * voice mode also the music, the transition tab's mode (IDLE) the points between clips. Items
 * that a mode shows never overlap.
 */
public class MediaContentViewHolderV3 extends MediaContentViewHolder {
    private static final int CLIP_HEIGHT = 40;
    /** The pixels between two clips. */
    private static final int CLIP_GAP = 2;
    private static final int TRACK_HEIGHT = 24;

    public boolean isTrackDragging;
    private final ItemRecyclerMediaV3Binding binding;
    private List<MediaItem> mediaItems = new ArrayList<>();
    private final List<TrackItem> trackItems = new ArrayList<>();
    private final Set<Integer> filtered = new HashSet<>();
    private EditMode editMode = EditMode.IDLE;
    private int currentTime;
    private int selectTrackIndex = -1;
    private TrackItem selectedTrackItem;
    private int transferIndex;

    public MediaContentViewHolderV3(View view) {
        super(view);
        binding = ItemRecyclerMediaV3Binding.bind(view);
        float density = view.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (TRACK_HEIGHT * density));
        lp.topMargin = (int) ((CLIP_HEIGHT + 4) * density);
        binding.trackitemscontainerAllContent.setLayoutParams(lp);
        binding.trackseekbarAllContent.setVisibility(View.GONE);
    }

    public void setMediaItems(List<MediaItem> items) {
        mediaItems = items;
        zoomRefresh();
    }

    /** Draws the clips and the track items again at the timeline's scale. */
    public void zoomRefresh() {
        LinearLayout clips = binding.layoutTrackerHolder;
        clips.removeAllViews();
        float density = itemView.getResources().getDisplayMetrics().density;
        for (int i = 0; i < mediaItems.size(); i++) {
            TextView clip = new TextView(itemView.getContext());
            clip.setText(String.valueOf(i + 1));
            clip.setGravity(Gravity.CENTER);
            clip.setTextColor(Color.WHITE);
            clip.setBackgroundColor(i == selectTrackIndex ? 0xFF1E88E5 : filtered.contains(i) ? 0xFF7E57C2 : 0xFF616161);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(clipWidth(i), (int) (CLIP_HEIGHT * density));
            lp.rightMargin = CLIP_GAP;
            final int index = i;
            clip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectTrackIndex(index == selectTrackIndex ? -1 : index);
                }
            });
            clips.addView(clip, lp);
        }
        invalidateTrackItems();
    }

    public void invalidateTrackItems() {
        FrameLayout container = binding.trackitemscontainerAllContent;
        container.removeAllViews();
        for (final TrackItem item : getAllTrackItems()) {
            item.left = PxTimeScale.getPixelFromTime(item.leftValue);
            item.width = Math.max(1, PxTimeScale.getPixelFromTime(item.rightValue) - item.left);
            View view = new View(itemView.getContext());
            view.setBackgroundColor(item == selectedTrackItem ? 0xFFFFC107 : 0xFF43A047);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.leftMargin = item.left;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activeTrackItem(item);
                }
            });
            container.addView(view, lp);
        }
        if (editMode != EditMode.IDLE) {
            return;
        }
        // The transition tab's mode: a point between each clip and the next, marked when a
        // transition is there; a tap names it to the transition panel (TransferEvent).
        int size = (int) (TRACK_HEIGHT * itemView.getResources().getDisplayMetrics().density);
        int left = 0;
        for (int i = 0; i + 1 < mediaItems.size(); i++) {
            left += clipWidth(i) + CLIP_GAP;
            TextView mark = new TextView(itemView.getContext());
            mark.setText(mediaItems.get(i).transferVO != null ? "T" : "+");
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(i == transferIndex ? 0xFFFFC107 : mediaItems.get(i).transferVO != null ? 0xFF1E88E5 : 0xFF616161);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.leftMargin = Math.max(0, left - size / 2);
            final int index = i;
            mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transferIndex = index;
                    invalidateTrackItems();
                    TransferEvent event = new TransferEvent(TransferEvent.ON_EDIT_TRANSFER);
                    event.setNodeIndex(index);
                    EventBus2.post(event);
                }
            });
            container.addView(mark, lp);
        }
    }

    /** A clip's width on the timeline: its length at the timeline's scale, at least a pixel. */
    private int clipWidth(int i) {
        return Math.max(PxTimeScale.getPixelFromTime(((TrunkVO) mediaItems.get(i).mValue).getDuration()), 1);
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setEditMode(EditMode editMode) {
        this.editMode = editMode;
        selectedTrackItem = null;
        selectTrackIndex = -1;
        zoomRefresh();
    }

    public int getDuration() {
        int duration = 0;
        for (MediaItem item : mediaItems) {
            duration += ((TrunkVO) item.mValue).getDuration();
        }
        return duration;
    }

    /**
     * Whether an item may start at the time: no item of the mode covers it, and at least
     * minLength ms lie between it and the next item (or the story's end).
     */
    public boolean checkAddItemCurrent(int time, int minLength) {
        if (getTrackItemOnTime(time) != null) {
            return false;
        }
        TrackItem next = null;
        for (TrackItem item : getAllTrackItems()) {
            if (item.leftValue > time) {
                next = item;
                break;
            }
        }
        int end = next != null ? next.leftValue : getDuration();
        return end - time >= minLength;
    }

    /**
     * Adds an item over start to end in the mode, in time order; null (nothing added) when it
     * would overlap an item of that mode or is empty.
     */
    public TrackItem addTrackItem(int start, int end, EditMode mode) {
        if (end <= start) {
            return null;
        }
        int position = 0;
        for (TrackItem other : trackItems) {
            if (shows(mode, other.mode) && start < other.rightValue && other.leftValue < end) {
                return null;
            }
            if (other.leftValue <= start) {
                position++;
            }
        }
        TrackItem item = new TrackItem(start, end, mode);
        trackItems.add(position, item);
        invalidateTrackItems();
        return item;
    }

    public void removeTrackItem(TrackItem item) {
        if (item == null) {
            return;
        }
        trackItems.remove(item);
        if (item == selectedTrackItem) {
            selectedTrackItem = null;
        }
        invalidateTrackItems();
    }

    public void hideTrackSeekBar(boolean hide) {
        if (hide && selectedTrackItem != null) {
            TrackItem item = selectedTrackItem;
            selectedTrackItem = null;
            invalidateTrackItems();
            EventBus2.post(new TimelineEvent(TimelineEvent.TIMELINE_ITEM_UNACTIVE, item, null));
        }
    }

    /** Selects the item and tells the panels (Timeline_Item_Active). */
    public void activeTrackItem(TrackItem item) {
        selectedTrackItem = item;
        invalidateTrackItems();
        EventBus2.post(new TimelineEvent(TimelineEvent.TIMELINE_ITEM_ACTIVE, item, null));
    }

    public TrackItem getSelectedTrackItem() {
        return selectedTrackItem;
    }

    public TrackItem getTrackItemOnTime(int time) {
        return getTrackItemOnTime(time, editMode);
    }

    public TrackItem getTrackItemOnTime(int time, EditMode mode) {
        for (TrackItem item : getAllTrackItems(mode)) {
            if (item.contains(time)) {
                return item;
            }
        }
        return null;
    }

    /** The first item of the mode that starts after the pixel. */
    public TrackItem getNextTrackItem(int pixel) {
        return getNextTrackItem(pixel, editMode);
    }

    public TrackItem getNextTrackItem(int pixel, EditMode mode) {
        for (TrackItem item : getAllTrackItems(mode)) {
            if (PxTimeScale.getPixelFromTime(item.leftValue) > pixel) {
                return item;
            }
        }
        return null;
    }

    /** The last item of the mode that starts before the pixel. */
    public TrackItem getPreTrackItem(int pixel) {
        return getPreTrackItem(pixel, editMode);
    }

    public TrackItem getPreTrackItem(int pixel, EditMode mode) {
        TrackItem pre = null;
        for (TrackItem item : getAllTrackItems(mode)) {
            if (PxTimeScale.getPixelFromTime(item.leftValue) < pixel) {
                pre = item;
            }
        }
        return pre;
    }

    private static boolean shows(EditMode view, EditMode mode) {
        return view == mode || (view == EditMode.VOICE && mode == EditMode.MUSIC);
    }

    /** The items that the current mode shows, in time order. */
    public List<TrackItem> getAllTrackItems() {
        return getAllTrackItems(editMode);
    }

    public List<TrackItem> getAllTrackItems(EditMode mode) {
        List<TrackItem> items = new ArrayList<>();
        for (TrackItem item : trackItems) {
            if (shows(mode, item.mode)) {
                items.add(item);
            }
        }
        return items;
    }

    public void clearTrackItems() {
        trackItems.removeAll(getAllTrackItems());
        selectedTrackItem = null;
        invalidateTrackItems();
    }

    public int getSelectTrackIndex() {
        return selectTrackIndex;
    }

    /** Selects the clip (-1: none) and tells the panels (MediaActionEvent). */
    public void setSelectTrackIndex(int index) {
        selectTrackIndex = index;
        zoomRefresh();
        EventBus2.post(new MediaAdapterV3_2.MediaActionEvent(index < 0 ? MediaAdapterV3_2.MediaActionEvent.UNSELECT
                : MediaAdapterV3_2.MediaActionEvent.SELECT, index));
    }

    public void removeSelectTrack() {
        if (selectTrackIndex >= 0) {
            setSelectTrackIndex(-1);
        }
    }

    public void setFilterStatus(int index, boolean filter) {
        if (filter) {
            filtered.add(index);
        } else {
            filtered.remove(index);
        }
        zoomRefresh();
    }

    public void clearFilterStatus() {
        filtered.clear();
        zoomRefresh();
    }
}
