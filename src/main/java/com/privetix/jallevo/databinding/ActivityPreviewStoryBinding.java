/*
 * Gives typed, non-null access to the four child views of the activity_preview_story layout, whose
 * root is a FrameLayout. inflate builds the tree and bind resolves each child by id before
 * constructing the instance.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityPreviewStoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flStory;

  @NonNull
  public final FrameLayout flTopBar;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as a FrameLayout, so the view under R.id.playerControlView must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout playerControlView;

  private ActivityPreviewStoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flStory, @NonNull FrameLayout flTopBar, @NonNull ImageView imgBack,
      @NonNull FrameLayout playerControlView) {
    this.rootView = rootView;
    this.flStory = flStory;
    this.flTopBar = flTopBar;
    this.imgBack = imgBack;
    this.playerControlView = playerControlView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, and with no parent the layout root's layout_* attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned and passed to bind; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_preview_story, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewStoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingName;
    // A miss breaks out with missingName still set. A missing imgBack view is reported as imgBack,
    // and playerControlView is never looked up.
    missingId: {
      missingName = "flStory";
      FrameLayout flStory = (FrameLayout) rootView.findViewById(R.id.flStory);
      if (flStory == null) {
        break missingId;
      }

      missingName = "flTopBar";
      FrameLayout flTopBar = (FrameLayout) rootView.findViewById(R.id.flTopBar);
      if (flTopBar == null) {
        break missingId;
      }

      missingName = "imgBack";
      ImageView imgBack = (ImageView) rootView.findViewById(R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      missingName = "playerControlView";
      FrameLayout playerControlView = (FrameLayout) rootView.findViewById(R.id.playerControlView);
      if (playerControlView == null) {
        break missingId;
      }

      return new ActivityPreviewStoryBinding((FrameLayout) rootView, flStory, flTopBar, imgBack,
          playerControlView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
