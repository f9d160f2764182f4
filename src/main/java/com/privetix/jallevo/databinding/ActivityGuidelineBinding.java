/*
 * Keeps typed references to the three ImageViews of the activity_guideline layout and to its
 * FrameLayout root. The layout is inflated and then passed to bind, or bind is called directly on
 * a tree that already exists, and bind throws if any of the three views is missing.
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

public final class ActivityGuidelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnIKnow;

  @NonNull
  public final ImageView btnVip;

  @NonNull
  public final ImageView guideline;

  private ActivityGuidelineBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnIKnow,
      @NonNull ImageView btnVip, @NonNull ImageView guideline) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.btnVip = btnVip;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so inflate returns the root itself. It is added to the
    // parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidelineBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    String missingName;
    missingId: {
      missingName = "btnIKnow";
      // Each of the three lookups requires an ImageView, and a view of any other class with that
      // id throws ClassCastException on the assignment.
      ImageView btnIKnow = rootView.findViewById(R.id.btnIKnow);
      if (btnIKnow == null) {
        break missingId;
      }

      missingName = "btnVip";
      ImageView btnVip = rootView.findViewById(R.id.btn_vip);
      if (btnVip == null) {
        break missingId;
      }

      missingName = "guideline";
      ImageView guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and it runs only once btnIKnow, btnVip and guideline
      // have all been found.
      return new ActivityGuidelineBinding((FrameLayout) rootView, btnIKnow, btnVip, guideline);
    }
    // If btn_vip is absent but btnIKnow is present, the message ends in btnVip, and the guideline
    // lookup is skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
