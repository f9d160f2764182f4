/*
 * Binds the pager_navigator_layout_no_scroll layout: a FrameLayout root with two required
 * LinearLayouts under indicator_container and title_container. inflate builds the tree and hands
 * its top view to bind. bind finds both children in that order, throwing with the first missing
 * field name, and stores them with the root. Unlike PagerNavigatorLayoutBinding, it makes no
 * scroll view lookup.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class PagerNavigatorLayoutNoScrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutNoScrollBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. attachToParent true adds the view afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.pager_navigator_layout_no_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding bind(@NonNull View rootView) {
    // If indicator_container is absent, the break leaves indicatorContainer here and
    // title_container is never searched.
    String missingId;
    missingId: {
      missingId = "indicatorContainer";
      LinearLayout indicatorContainer = (LinearLayout) rootView.findViewById(R.id.indicator_container);
      if (indicatorContainer == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // Both children exist; the root must be a FrameLayout for this cast to succeed.
      return new PagerNavigatorLayoutNoScrollBinding((FrameLayout) rootView, indicatorContainer,
          titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
