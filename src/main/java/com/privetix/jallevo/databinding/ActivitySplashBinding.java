/*
 * Holds typed references to the splash layout's views: a FrameLayout root, four ImageViews, an
 * inner FrameLayout container and two TextViews. The inflate overloads build
 * R.layout.activity_splash and pass its root to bind, or callers can use bind on a view they
 * already have. bind looks up each child by id and throws at the first one it cannot find. If all
 * are found, it builds an instance whose fields are final and never change.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView cmr;

  @NonNull
  public final FrameLayout flNormalSplashContainer;

  @NonNull
  public final ImageView light1;

  @NonNull
  public final ImageView light2;

  @NonNull
  public final TextView tvPrivetix;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView cmr, @NonNull FrameLayout flNormalSplashContainer,
      @NonNull ImageView light1, @NonNull ImageView light2, @NonNull TextView tvPrivetix,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bg = bg;
    this.cmr = cmr;
    this.flNormalSplashContainer = flNormalSplashContainer;
    this.light1 = light1;
    this.light2 = light2;
    this.tvPrivetix = tvPrivetix;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is attached nowhere, and the caller must place
    // getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater would return parent
    // instead of the layout's root, and bind would search and cast the wrong view. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the first missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "bg";
      ImageView bg = rootView.findViewById(R.id.bg);
      if (bg == null) {
        break missingId;
      }

      missingId = "cmr";
      ImageView cmr = rootView.findViewById(R.id.cmr);
      if (cmr == null) {
        break missingId;
      }

      missingId = "flNormalSplashContainer";
      FrameLayout flNormalSplashContainer = rootView.findViewById(R.id.fl_normal_splash_container);
      if (flNormalSplashContainer == null) {
        break missingId;
      }

      missingId = "light1";
      ImageView light1 = rootView.findViewById(R.id.light_1);
      if (light1 == null) {
        break missingId;
      }

      missingId = "light2";
      ImageView light2 = rootView.findViewById(R.id.light_2);
      if (light2 == null) {
        break missingId;
      }

      missingId = "tvPrivetix";
      TextView tvPrivetix = rootView.findViewById(R.id.tvPrivetix);
      if (tvPrivetix == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tvVersion);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a FrameLayout. Any other type throws
      // ClassCastException here, even after all seven lookups have passed.
      return new ActivitySplashBinding((FrameLayout) rootView, bg, cmr, flNormalSplashContainer,
          light1, light2, tvPrivetix, tvVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
