/*
 * Wraps the activity_ad_detail layout, whose root must be a LinearLayout, and exposes its one
 * FrameLayout child so callers do not need to look it up by id. Both inflate overloads end in
 * bind. bind finds the child and builds the holder, or throws with the child's field name when it
 * is absent.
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

public final class ActivityAdDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutWebview;

  private ActivityAdDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutWebview) {
    this.rootView = rootView;
    this.frameLayoutWebview = frameLayoutWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached, so
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout params and the addView
    // below is the single attach; a true flag with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String missingName;
    missingId: {
      id = R.id.frameLayoutWebview;
      missingName = "frameLayoutWebview";
      FrameLayout frameLayoutWebview = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAdDetailBinding((LinearLayout) rootView, frameLayoutWebview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
