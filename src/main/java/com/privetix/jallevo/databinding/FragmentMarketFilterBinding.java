/*
 * Wraps the LinearLayout root of the fragment_market_filter layout and has no child fields, so
 * inflating and binding only produce and cast that root.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentMarketFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMarketFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root rather than parent; attaching is done by
    // hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketFilterBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message rootView before the cast,
    // whatever the @NonNull annotation promises.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; a root that is not a LinearLayout throws ClassCastException here.
    return new FragmentMarketFilterBinding((LinearLayout) rootView);
  }
}
