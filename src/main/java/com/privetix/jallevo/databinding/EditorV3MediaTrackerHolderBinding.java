/*
 * Gives typed access to the views of a media tracker holder layout: a divider image, filter and
 * mask frames, a slider track, a track items container and a track range seek bar. The inflate
 * overloads create the view tree and hand it to bind. bind checks each child in declaration order
 * and returns a binding only when all six exist. The root returned by getRoot is the same
 * LinearLayout that bind received. Lookups use ids on the given root, so bind can also wrap a
 * holder view that was inflated elsewhere, such as one recycled by a list.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.newversion.EditorTimeSliderTrackV3;
import com.privetix.jallevo.presentation.editorv2.newversion.TrackItemsContainerV3;
import com.privetix.jallevo.presentation.timeline.TrackRangeSeekBar;

/**
 * The fields stay fixed for the binding's lifetime. A new bind call on the same root yields a new
 * instance that refers to the same views.
 */
public final class EditorV3MediaTrackerHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewDivider;

  @NonNull
  public final FrameLayout layoutFilter;

  @NonNull
  public final FrameLayout layoutMask;

  @NonNull
  public final EditorTimeSliderTrackV3 slidertrackItem;

  @NonNull
  public final TrackItemsContainerV3 trackitemscontainerItem;

  @NonNull
  public final TrackRangeSeekBar trackseekbarItem;

  private EditorV3MediaTrackerHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewDivider, @NonNull FrameLayout layoutFilter,
      @NonNull FrameLayout layoutMask, @NonNull EditorTimeSliderTrackV3 slidertrackItem,
      @NonNull TrackItemsContainerV3 trackitemscontainerItem,
      @NonNull TrackRangeSeekBar trackseekbarItem) {
    this.rootView = rootView;
    this.imageviewDivider = imageviewDivider;
    this.layoutFilter = layoutFilter;
    this.layoutMask = layoutMask;
    this.slidertrackItem = slidertrackItem;
    this.trackitemscontainerItem = trackitemscontainerItem;
    this.trackseekbarItem = trackseekbarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorV3MediaTrackerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload for a detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorV3MediaTrackerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed here even though attach is false, so the root gets layout params
    // generated for that parent. addView then attaches it only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.editor_v3_media_tracker_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorV3MediaTrackerHolderBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingName;
    // A missing view breaks out of this labeled block. Only a complete set of views reaches the
    // constructor call at its end.
    missingId: {
      missingName = "imageviewDivider";
      ImageView imageviewDivider = rootView.findViewById(R.id.imageview_divider);
      if (imageviewDivider == null) {
        break missingId;
      }

      missingName = "layoutFilter";
      FrameLayout layoutFilter = rootView.findViewById(R.id.layout_filter);
      if (layoutFilter == null) {
        break missingId;
      }

      missingName = "layoutMask";
      // This looks up the same R.id.layout_mask id as EditorV3MediaTracker2Binding, but here it is
      // resolved only within this holder's own tree.
      FrameLayout layoutMask = rootView.findViewById(R.id.layout_mask);
      if (layoutMask == null) {
        break missingId;
      }

      missingName = "slidertrackItem";
      EditorTimeSliderTrackV3 slidertrackItem = rootView.findViewById(R.id.slidertrack_item);
      if (slidertrackItem == null) {
        break missingId;
      }

      missingName = "trackitemscontainerItem";
      TrackItemsContainerV3 trackitemscontainerItem = rootView.findViewById(R.id.trackitemscontainer_item);
      if (trackitemscontainerItem == null) {
        break missingId;
      }

      missingName = "trackseekbarItem";
      TrackRangeSeekBar trackseekbarItem = rootView.findViewById(R.id.trackseekbar_item);
      if (trackseekbarItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, after all six
      // lookups have succeeded.
      return new EditorV3MediaTrackerHolderBinding((LinearLayout) rootView, imageviewDivider,
          layoutFilter, layoutMask, slidertrackItem, trackitemscontainerItem, trackseekbarItem);
    }
    // Reports the first missing field in lookup order. For example, a tree without
    // trackseekbar_item but with the other five views yields "Missing required view with ID:
    // trackseekbarItem".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
