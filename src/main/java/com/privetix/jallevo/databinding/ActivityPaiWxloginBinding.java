/*
 * Wraps the activity_pai_wxlogin layout and exposes only its RelativeLayout root. bind does no
 * child lookups; it rejects a null root and casts it. inflate builds the layout first and then
 * calls bind.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityPaiWxloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityPaiWxloginBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiWxloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiWxloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create matching layout params. When attachToParent is true,
    // the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pai_wxlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiWxloginBinding bind(@NonNull View rootView) {
    // Without this check, a null root would be cast and stored, because nothing else here
    // dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPaiWxloginBinding((RelativeLayout) rootView);
  }
}
