/*
 * Wraps only the LinearLayout root of the fragment_market_pic layout; inflate builds the tree and
 * bind casts its root, and no child view is searched, so no missing-view error can arise.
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

public final class FragmentMarketPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMarketPicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params and returns the layout's root;
    // attaching follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_market_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketPicBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only check on the view's type is this cast, which throws ClassCastException for a
    // non-LinearLayout root.
    return new FragmentMarketPicBinding((LinearLayout) rootView);
  }
}
