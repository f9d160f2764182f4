/*
 * Builds a horizontal gallery of transition choices inside the panel's root view and keeps its
 * highlight in step with the transition after the clip at nodeIndex. showSelected reads that
 * clip's after-transition from the story and marks the matching type. A tap calls applyTrans,
 * which pauses playback, swaps the story's transition, copies the result onto the time slider's
 * item and marks the gallery again. nodeIndex starts at 0 and moves only on ON_EDIT_TRANSFER
 * events from the bus the base class registers on.
 */
package com.privetix.jallevo.editor.music;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallevo.mediaoperation.constants.TransitionType;
import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.application.event.TransferEvent;
import com.privetix.jallevo.databinding.ItemTransitionGalleryBinding;
import com.privetix.jallevo.presentation.timeline.EditMode;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;

/**
 * The transition tab's panel: the transitions the program has (TransitionType), one gallery item
 * each. The one picked goes between the clip that the timeline's transition point names
 * (TransferEvent ON_EDIT_TRANSFER, its nodeIndex; the first clip until one is tapped) and the
 * next, in place of the one there; "none" takes it away.
 */
public class TransitionPanel extends EditorPresenter {
    /**
     * Gallery positions index into this array, so adapter.selected and a tapped position both name
     * entries here.
     */
    private final TransitionType[] types = TransitionType.Companion.getTRANSITION_TYPES();
    private final TransitionAdapter adapter = new TransitionAdapter();
    /**
     * Index of the clip the transition follows; the transition spans this clip and the one at
     * nodeIndex + 1.
     */
    private int nodeIndex;

    public TransitionPanel(Activity activity, View root) {
        super(activity, root);
        RecyclerView gallery = new RecyclerView(activity);
        gallery.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        gallery.setAdapter(adapter);
        ((ViewGroup) root).addView(gallery);
    }

    @Override
    protected EditMode getEditModeType() {
        // With this answer getMode reports IDLE, since it takes the first non-null value in its
        // list.
        return EditMode.IDLE;
    }

    @Override
    public void onEditMe() {
        showSelected();
    }

    @Override
    public void onConfirmSaveMe() {
    }

    public void onEventMainThread(TransferEvent event) {
        if (event.getEventType() == TransferEvent.ON_EDIT_TRANSFER) {
            nodeIndex = event.getNodeIndex();
            showSelected();
        }
    }

    /** The gallery marks the transition now between the two clips. */
    private void showSelected() {
        MediaClip clip = story.getStoryData().getMediaClip(nodeIndex);
        TransferVO trans = clip == null ? null : clip.getAfterTransferVO();
        // Reset to the first entry, so position 0 is marked when the clip is missing, has no
        // after-transition or matches no type; e.g. a transition whose type equals types[3]'s
        // leaves selected = 3.
        adapter.selected = 0;
        for (int i = 0; trans != null && i < types.length; i++) {
            if (types[i].getType() == trans.getType()) {
                adapter.selected = i;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void applyTrans(int position) {
        getEditorActivity().pause();
        MediaClip clip = story.getStoryData().getMediaClip(nodeIndex);
        // Needs both the clip and the one after it; when either is missing nothing changes and an
        // error toast shows.
        if (clip == null || story.getStoryData().getMediaClip(nodeIndex + 1) == null) {
            ToastUtil.error(getEditorActivity(), "请先选择素材");
            return;
        }
        // The old after-transition is removed first so a pick replaces it; choosing the none type
        // stops after this and leaves the pair without one.
        story.removeTrans(clip.getAfterTransferVO());
        if (types[position].getType() != TransitionType.Companion.getNONE().getType()) {
            TransferVO trans = new TransferVO();
            trans.setType(types[position].getType());
            trans.setSrcPosition(nodeIndex);
            trans.setDestPosition(nodeIndex + 1);
            story.addTrans(trans, nodeIndex);
        }
        // Reads the clip's after-transition again, so the slider item gets whatever the story now
        // holds for the clip, and then the track is redrawn.
        getEditorActivity().getTimeSlider().getAllMediaItems().get(nodeIndex).transferVO = clip.getAfterTransferVO();
        getEditorActivity().getTimeSlider().invalidateTrackItems();
        showSelected();
    }

    class TransitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int selected;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemTransitionGalleryBinding item = ItemTransitionGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ItemTransitionGalleryBinding item = ItemTransitionGalleryBinding.bind(holder.itemView);
            item.imgItem.setImageResource(types[position].getResource());
            item.txtName.setText(types[position].getTitle());
            // The selected entry gets yellow text, every other entry white.
            item.txtName.setTextColor(position == selected ? 0xFFFFFF00 : 0xFFFFFFFF);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the item was bound, so
                    // the index stays right if items shift.
                    applyTrans(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return types.length;
        }
    }
}
