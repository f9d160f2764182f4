/*
 * Gives typed access to the user-space layout: a LinearLayout root, a FrameLayout container, an
 * inner LinearLayout and a TitleBar. inflate creates R.layout.activity_user_space and passes it to
 * bind, and bind can also be used alone on an existing view. bind finds the three children by id
 * in a fixed order and throws on the first one that is absent. Otherwise it returns a holder with
 * final fields.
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
import com.privetix.jallevo.presentation.titlebar.TitleBar;

public final class ActivityUserSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainMyVideoContainer;

  @NonNull
  public final LinearLayout rlUserSpace;

  @NonNull
  public final TitleBar titleBar;

  private ActivityUserSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMainMyVideoContainer, @NonNull LinearLayout rlUserSpace,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flMainMyVideoContainer = flMainMyVideoContainer;
    this.rlUserSpace = rlUserSpace;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens separately below, so the returned
    // view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_user_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSpaceBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the first missing view is reported by name.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. Reaching the
    // return inside it means all three views were found.
    missingId: {
      missingId = "flMainMyVideoContainer";
      FrameLayout flMainMyVideoContainer = rootView.findViewById(R.id.fl_main_my_video_container);
      if (flMainMyVideoContainer == null) {
        break missingId;
      }

      missingId = "rlUserSpace";
      LinearLayout rlUserSpace = rootView.findViewById(R.id.rl_user_space);
      if (rlUserSpace == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Otherwise a ClassCastException is thrown, not the
      // missing-view error.
      return new ActivityUserSpaceBinding((LinearLayout) rootView, flMainMyVideoContainer, rlUserSpace,
          titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
