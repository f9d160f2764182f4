/*
 * Binds the item_first_content layout, which exposes no child views and only a FrameLayout root.
 * inflate builds the view and passes it to bind, which checks for null and casts it. The binding
 * lets this layout be handled in the same way as the other item bindings even though it has no
 * fields to look up.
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

/**
 * A view binding for the `item_first_content` layout resource that allows
 * to bind its views in a type-safe way using the Jetpack ViewBinding pattern.
 */
public final class ItemFirstContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFirstContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the FrameLayout comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_first_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstContentBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time, so this explicit check turns it
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any non-FrameLayout root throws ClassCastException here.
    return new ItemFirstContentBinding((FrameLayout) rootView);
  }
}
