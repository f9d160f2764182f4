/*
 * Wraps only the LinearLayout root of the fragment_market_text layout; inflate builds the tree,
 * bind casts its root, and getRoot hands it back, with no child lookups in between.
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

public final class FragmentMarketTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMarketTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result the layout's own root even with a parent; attaching happens next and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_market_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketTextBinding bind(@NonNull View rootView) {
    // A null argument stops here with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than LinearLayout throws ClassCastException at this cast.
    return new FragmentMarketTextBinding((LinearLayout) rootView);
  }
}
