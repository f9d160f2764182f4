/*
 * Collects the three required child views of the fragment_game_history layout, a LinearLayout, a
 * ProgressBar and a ScrollView, under a FrameLayout root. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up each child in turn, then either builds the holder
 * through the private constructor or throws, naming the first one that is absent.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class FragmentGameHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ScrollView scrollview;

  private FragmentGameHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linear,
      @NonNull ProgressBar loading, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.linear = linear;
    this.loading = loading;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own root even when parent is given;
    // attaching happens below, and asking to attach with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first view that could not be found
    String missingId;
    // Lookup order is linear, loading, scrollview; the first null breaks to the throw with
    // missingId naming it, so a layout lacking both loading and scrollview reports only loading.
    missingId: {
      id = R.id.linear;
      missingId = "linear";
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.loading;
      missingId = "loading";
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scrollview;
      missingId = "scrollview";
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // The cast matches getRoot's FrameLayout return type and throws ClassCastException for any
      // other root.
      return new FragmentGameHistoryBinding((FrameLayout) rootView, linear, loading, scrollview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
