/*
 * Binds the activity_register layout, a LinearLayout root with a single FrameLayout named
 * container. inflate builds the tree and passes it to bind; bind looks up container, throws if it
 * is absent, and otherwise wraps the root and container in a new instance.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout registerRoot;

  @NonNull
  public final FrameLayout container;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.registerRoot = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return registerRoot;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // With only one view to check, no labeled block or running missingId is needed; the name is
    // passed directly to the exception message.
    FrameLayout container = (FrameLayout) rootView.findViewById(R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("container"));
    }
    // The cast makes a non-LinearLayout root fail with ClassCastException.
    return new ActivityRegisterBinding((LinearLayout) rootView, container);
  }
}
