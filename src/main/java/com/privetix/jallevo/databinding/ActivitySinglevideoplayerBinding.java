/*
 * Binds the activity_singlevideoplayer layout, a FrameLayout root with one FrameLayout child named
 * playerBox. inflate builds the tree and forwards it to bind, which either wraps the root and
 * playerBox in a new instance or throws a NullPointerException when playerBox is absent.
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

public final class ActivitySinglevideoplayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout singleVideoPlayerRoot;

  /**
   * Non-null for any instance, since bind throws before construction when the lookup fails.
   */
  @NonNull
  public final FrameLayout playerBox;

  private ActivitySinglevideoplayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playerBox) {
    this.singleVideoPlayerRoot = rootView;
    this.playerBox = playerBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return singleVideoPlayerRoot;
  }

  @NonNull
  public static ActivitySinglevideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglevideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root, which bind casts; attaching, if
    // asked for, happens after.
    View root = inflater.inflate(R.layout.activity_singlevideoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglevideoplayerBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants, so the check fails only when no view in
    // the tree has this ID.
    FrameLayout playerBox = (FrameLayout) rootView.findViewById(R.id.playerBox);
    if (playerBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("playerBox"));
    }
    // The root must be a FrameLayout for this cast; another root type fails with
    // ClassCastException.
    return new ActivitySinglevideoplayerBinding((FrameLayout) rootView, playerBox);
  }
}
