/*
 * Binds the activity_root layout, whose root is itself a FrameLayout holding one FrameLayout with
 * ID container. inflate creates the tree and hands it to bind, which checks for container and
 * builds the instance from the root and that child, throwing a NullPointerException when the child
 * is absent.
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

public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout activityRoot;

  @NonNull
  public final FrameLayout container;

  private ActivityRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.activityRoot = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return activityRoot;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs to cast
    // and wrap.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // findViewById also checks rootView itself, so this only fails when neither the root nor any
    // descendant carries the ID.
    FrameLayout container = (FrameLayout) rootView.findViewById(R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("container"));
    }
    // Unlike ActivityRegisterBinding, the root cast here is to FrameLayout, so getRoot returns
    // that type.
    return new ActivityRootBinding((FrameLayout) rootView, container);
  }
}
