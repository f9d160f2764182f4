/*
 * Binds the item_recommend_nodata layout to typed fields for its frame and tip text. Both inflate
 * overloads build the view tree and end in bind. bind looks up each required ID before the private
 * constructor stores the views, so every public field is non-null once an instance exists.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ItemRecommendNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final TextView tvReflshTip;

  private ItemRecommendNodataBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNoData, @NonNull TextView tvReflshTip) {
    this.rootView = rootView;
    this.flNoData = flNoData;
    this.tvReflshTip = tvReflshTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The add happens below and only
    // when the flag is set, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recommend_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNodataBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missing: {
      missingId = "flNoData";
      FrameLayout flNoData = rootView.findViewById(R.id.fl_no_data);
      if (flNoData == null) {
        break missing;
      }

      missingId = "tvReflshTip";
      TextView tvReflshTip = rootView.findViewById(R.id.tv_reflsh_tip);
      if (tvReflshTip == null) {
        break missing;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemRecommendNodataBinding((LinearLayout) rootView, flNoData, tvReflshTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
