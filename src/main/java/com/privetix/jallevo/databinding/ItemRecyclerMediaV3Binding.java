/*
 * Binds the item_recycler_media_v3 layout under a MediaTrackHolder root. It exposes a scale
 * holder, a draggable tracker holder and the V3 slider track, items container and range seek bar.
 * The inflate overloads create the tree and pass the root to bind. bind resolves the five IDs in a
 * fixed order, stops at the first one absent, and only after all are found calls the private
 * constructor.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.component.DraggableLinearLayout;
import com.privetix.jallevo.presentation.editorv2.component.MediaTrackHolder;
import com.privetix.jallevo.presentation.editorv2.newversion.EditorTimeSliderTrackV3;
import com.privetix.jallevo.presentation.editorv2.newversion.TrackItemsContainerV3;
import com.privetix.jallevo.presentation.timeline.TrackRangeSeekBar;

public final class ItemRecyclerMediaV3Binding implements ViewBinding {
  /**
   * Returned by getRoot as a MediaTrackHolder, so callers get the narrowed type without a cast.
   */
  @NonNull
  private final MediaTrackHolder rootView;

  @NonNull
  public final FrameLayout layoutScaleHolder;

  @NonNull
  public final DraggableLinearLayout layoutTrackerHolder;

  @NonNull
  public final EditorTimeSliderTrackV3 slidertrackAllContent;

  @NonNull
  public final TrackItemsContainerV3 trackitemscontainerAllContent;

  @NonNull
  public final TrackRangeSeekBar trackseekbarAllContent;

  private ItemRecyclerMediaV3Binding(@NonNull MediaTrackHolder rootView,
      @NonNull FrameLayout layoutScaleHolder,
      @NonNull DraggableLinearLayout layoutTrackerHolder,
      @NonNull EditorTimeSliderTrackV3 slidertrackAllContent,
      @NonNull TrackItemsContainerV3 trackitemscontainerAllContent,
      @NonNull TrackRangeSeekBar trackseekbarAllContent) {
    this.rootView = rootView;
    this.layoutScaleHolder = layoutScaleHolder;
    this.layoutTrackerHolder = layoutTrackerHolder;
    this.slidertrackAllContent = slidertrackAllContent;
    this.trackitemscontainerAllContent = trackitemscontainerAllContent;
    this.trackseekbarAllContent = trackseekbarAllContent;
  }

  @Override
  @NonNull
  public MediaTrackHolder getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMediaV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so the root gets no parent-generated layout params and
    // is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMediaV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. The add below depends solely on the
    // flag, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recycler_media_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMediaV3Binding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missing: {
      // Order matters only for the message. If layoutScaleHolder and slidertrackAllContent are
      // both missing, the exception names layoutScaleHolder because the first break ends the
      // block.
      missingId = "layoutScaleHolder";
      FrameLayout layoutScaleHolder = rootView.findViewById(R.id.layout_scale_holder);
      if (layoutScaleHolder == null) {
        break missing;
      }

      missingId = "layoutTrackerHolder";
      DraggableLinearLayout layoutTrackerHolder = rootView.findViewById(R.id.layout_tracker_holder);
      if (layoutTrackerHolder == null) {
        break missing;
      }

      missingId = "slidertrackAllContent";
      // The view found under this ID must be an EditorTimeSliderTrackV3 or subclass. Otherwise the
      // implicit cast fails with ClassCastException, not the missing-view exception.
      EditorTimeSliderTrackV3 slidertrackAllContent =
          rootView.findViewById(R.id.slidertrack_all_content);
      if (slidertrackAllContent == null) {
        break missing;
      }

      missingId = "trackitemscontainerAllContent";
      TrackItemsContainerV3 trackitemscontainerAllContent =
          rootView.findViewById(R.id.trackitemscontainer_all_content);
      if (trackitemscontainerAllContent == null) {
        break missing;
      }

      missingId = "trackseekbarAllContent";
      TrackRangeSeekBar trackseekbarAllContent =
          rootView.findViewById(R.id.trackseekbar_all_content);
      if (trackseekbarAllContent == null) {
        break missing;
      }

      // All five lookups succeeded. The root cast fails with ClassCastException if the top view is
      // not a MediaTrackHolder.
      return new ItemRecyclerMediaV3Binding((MediaTrackHolder) rootView, layoutScaleHolder,
          layoutTrackerHolder, slidertrackAllContent, trackitemscontainerAllContent,
          trackseekbarAllContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
