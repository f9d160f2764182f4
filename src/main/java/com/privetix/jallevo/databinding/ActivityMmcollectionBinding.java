/*
 * Wraps the activity_mmcollection layout, and its ConstraintLayout root is the only view it
 * exposes. inflate builds the layout and passes the root to bind, which checks the root and casts
 * it without looking up any child views.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityMmcollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMmcollectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmcollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmcollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the layout params here. The view is added below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mmcollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmcollectionBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass through the cast and be stored, because no lookup touches
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMmcollectionBinding((ConstraintLayout) rootView);
  }
}
