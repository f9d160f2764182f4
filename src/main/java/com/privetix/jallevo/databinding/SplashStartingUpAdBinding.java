/*
 * Gives typed access to the splash_starting_up_ad layout: a ConstraintLayout root and one
 * FrameLayout under it. inflate hands the root to bind, which checks for that FrameLayout and
 * throws naming the field if it is missing.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class SplashStartingUpAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSplashAdContainer;

  private SplashStartingUpAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSplashAdContainer) {
    this.rootView = rootView;
    this.flSplashAdContainer = flSplashAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashStartingUpAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashStartingUpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout's root rather than the parent,
    // which bind requires. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.splash_starting_up_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashStartingUpAdBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "flSplashAdContainer";
      FrameLayout flSplashAdContainer = rootView.findViewById(R.id.fl_splash_ad_container);
      if (flSplashAdContainer == null) {
        // Jumps straight to the throw with missingId set to "flSplashAdContainer".
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new SplashStartingUpAdBinding((ConstraintLayout) rootView, flSplashAdContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
