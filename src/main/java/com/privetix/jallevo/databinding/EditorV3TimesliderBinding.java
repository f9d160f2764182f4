/*
 * Binds a layout whose root is an EditorTimeSlider3_2 and exposes one required child,
 * timeSliderV3, of the same type. Inflating goes through bind. bind throws a NullPointerException
 * if the id is absent, or a ClassCastException if the root is of another type.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.newversion.EditorTimeSlider3_2;

/**
 * getRoot is narrowed to EditorTimeSlider3_2, so callers get the slider type without a cast.
 */
public final class EditorV3TimesliderBinding implements ViewBinding {
  @NonNull
  private final EditorTimeSlider3_2 rootView;

  @NonNull
  public final EditorTimeSlider3_2 timeSliderV3;

  private EditorV3TimesliderBinding(@NonNull EditorTimeSlider3_2 rootView,
      @NonNull EditorTimeSlider3_2 timeSliderV3) {
    this.rootView = rootView;
    this.timeSliderV3 = timeSliderV3;
  }

  @Override
  @NonNull
  public EditorTimeSlider3_2 getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorV3TimesliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorV3TimesliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked. A null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.editor_v3_timeslider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorV3TimesliderBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the root itself, so this may return rootView when the root
    // carries the timeSlider_v3 id.
    EditorTimeSlider3_2 timeSliderV3 = rootView.findViewById(R.id.timeSlider_v3);
    if (timeSliderV3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("timeSliderV3"));
    }

    // The root cast requires the layout's top view to be an EditorTimeSlider3_2.
    return new EditorV3TimesliderBinding((EditorTimeSlider3_2) rootView, timeSliderV3);
  }
}
