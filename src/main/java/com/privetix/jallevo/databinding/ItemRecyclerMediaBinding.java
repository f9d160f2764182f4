/*
 * Binds the item_recycler_media layout, whose root is a MediaTrackHolder, and exposes a holder, a
 * slider track, a track items container and a range seek bar as typed fields. Callers either
 * inflate or pass an existing root to bind. bind resolves the four IDs in order and builds the
 * instance only when every one is found; otherwise it throws before anything is stored. The fields
 * are final, so a binding stays tied to the views found at bind time.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.component.MediaTrackHolder;
import com.privetix.jallevo.presentation.editorv2.timeline.EditorTimeSliderTrack;
import com.privetix.jallevo.presentation.timeline.TrackItemsContainer;
import com.privetix.jallevo.presentation.timeline.TrackRangeSeekBar;

public final class ItemRecyclerMediaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to MediaTrackHolder so
   * callers need no cast.
   */
  @NonNull
  private final MediaTrackHolder rootView;

  /**
   * Found by ID under the root. findViewById also checks the view it is called on, so this is the
   * root itself if the root carries the frameLayoutTrackHolder ID.
   */
  @NonNull
  public final MediaTrackHolder frameLayoutTrackHolder;

  @NonNull
  public final EditorTimeSliderTrack sliderTrack;

  @NonNull
  public final TrackItemsContainer trackItemsContainer;

  @NonNull
  public final TrackRangeSeekBar trackSeekBar;

  private ItemRecyclerMediaBinding(@NonNull MediaTrackHolder rootView,
      @NonNull MediaTrackHolder frameLayoutTrackHolder,
      @NonNull EditorTimeSliderTrack sliderTrack,
      @NonNull TrackItemsContainer trackItemsContainer,
      @NonNull TrackRangeSeekBar trackSeekBar) {
    this.rootView = rootView;
    this.frameLayoutTrackHolder = frameLayoutTrackHolder;
    this.sliderTrack = sliderTrack;
    this.trackItemsContainer = trackItemsContainer;
    this.trackSeekBar = trackSeekBar;
  }

  @Override
  @NonNull
  public MediaTrackHolder getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by an explicit add. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_recycler_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMediaBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missing: {
      missingId = "frameLayoutTrackHolder";
      MediaTrackHolder frameLayoutTrackHolder = rootView.findViewById(R.id.frameLayoutTrackHolder);
      if (frameLayoutTrackHolder == null) {
        break missing;
      }

      missingId = "sliderTrack";
      EditorTimeSliderTrack sliderTrack = rootView.findViewById(R.id.sliderTrack);
      if (sliderTrack == null) {
        break missing;
      }

      missingId = "trackItemsContainer";
      TrackItemsContainer trackItemsContainer = rootView.findViewById(R.id.trackItemsContainer);
      if (trackItemsContainer == null) {
        break missing;
      }

      missingId = "trackSeekBar";
      TrackRangeSeekBar trackSeekBar = rootView.findViewById(R.id.trackSeekBar);
      if (trackSeekBar == null) {
        break missing;
      }

      // The root cast requires the layout's top view to be a MediaTrackHolder. Any other type
      // throws ClassCastException here, after all four lookups have passed.
      return new ItemRecyclerMediaBinding((MediaTrackHolder) rootView, frameLayoutTrackHolder,
          sliderTrack, trackItemsContainer, trackSeekBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
