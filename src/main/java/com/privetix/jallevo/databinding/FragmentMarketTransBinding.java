/*
 * Wraps only the LinearLayout root of the fragment_market_trans layout; inflate builds the tree
 * and bind casts its root, so getRoot is the single way to reach its views.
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

public final class FragmentMarketTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMarketTransBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout params; false keeps the returned view the
    // layout root, and attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_market_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketTransBinding bind(@NonNull View rootView) {
    // Null fails early with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are checked; a root that is not a LinearLayout throws ClassCastException
    // here.
    return new FragmentMarketTransBinding((LinearLayout) rootView);
  }
}
