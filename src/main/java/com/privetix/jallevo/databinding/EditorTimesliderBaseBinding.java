/*
 * Binds the editor_timeslider_base layout, whose root is a TimeSlider holding a track, an items
 * container and a range seek bar, to typed fields. inflate creates the layout and passes its root
 * to bind, which resolves each child by ID in a fixed order. Callers then work on the custom
 * timeline views through these fields rather than by searching the hierarchy.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.timeline.TimeSlider;
import com.privetix.jallevo.presentation.timeline.TimeSliderTrack;
import com.privetix.jallevo.presentation.timeline.TrackItemsContainer;
import com.privetix.jallevo.presentation.timeline.TrackRangeSeekBar;

public final class EditorTimesliderBaseBinding implements ViewBinding {
  @NonNull
  private final TimeSlider rootView;

  @NonNull
  public final TimeSliderTrack sliderTrack;

  @NonNull
  public final TimeSlider timeSlider;

  @NonNull
  public final TrackItemsContainer trackItemsContainer;

  @NonNull
  public final TrackRangeSeekBar trackSeekBar;

  private EditorTimesliderBaseBinding(@NonNull TimeSlider rootView,
      @NonNull TimeSliderTrack sliderTrack, @NonNull TimeSlider timeSlider,
      @NonNull TrackItemsContainer trackItemsContainer, @NonNull TrackRangeSeekBar trackSeekBar) {
    this.rootView = rootView;
    this.sliderTrack = sliderTrack;
    this.timeSlider = timeSlider;
    this.trackItemsContainer = trackItemsContainer;
    this.trackSeekBar = trackSeekBar;
  }

  @Override
  @NonNull
  public TimeSlider getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorTimesliderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorTimesliderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.editor_timeslider_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorTimesliderBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    String missingId;
    // Before each lookup, missingId takes the name of the view being sought, and a null result
    // breaks out with that name still set. If sliderTrack is found but timeSlider is not, the
    // thrown message ends with timeSlider.
    missingId: {
      missingId = "sliderTrack";
      TimeSliderTrack sliderTrack = (TimeSliderTrack) rootView.findViewById(R.id.sliderTrack);
      if (sliderTrack == null) {
        break missingId;
      }

      missingId = "timeSlider";
      // findViewById also matches the view it is called on, so if the root TimeSlider carries this
      // ID, this field and getRoot() are the same object.
      TimeSlider timeSlider = (TimeSlider) rootView.findViewById(R.id.timeSlider);
      if (timeSlider == null) {
        break missingId;
      }

      missingId = "trackItemsContainer";
      TrackItemsContainer trackItemsContainer =
          (TrackItemsContainer) rootView.findViewById(R.id.trackItemsContainer);
      if (trackItemsContainer == null) {
        break missingId;
      }

      missingId = "trackSeekBar";
      TrackRangeSeekBar trackSeekBar = (TrackRangeSeekBar) rootView.findViewById(R.id.trackSeekBar);
      if (trackSeekBar == null) {
        break missingId;
      }

      // The root is cast to TimeSlider; a root of any other type throws ClassCastException instead
      // of the missing-view exception.
      return new EditorTimesliderBaseBinding((TimeSlider) rootView, sliderTrack, timeSlider,
          trackItemsContainer, trackSeekBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
