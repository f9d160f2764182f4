/*
 * Wraps fragment_recommended_video, a LinearLayout root holding a com.flyco.tablayout
 * SlidingTabLayout and a LinearLayout container, as typed final fields. inflate always ends in
 * bind. bind checks both IDs, throws a NullPointerException naming the first missing field, and
 * otherwise builds the binding.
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
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentRecommendedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llViewPagerContariner;

  @NonNull
  public final SlidingTabLayout tlTop;

  private FragmentRecommendedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llViewPagerContariner, @NonNull SlidingTabLayout tlTop) {
    this.rootView = rootView;
    this.llViewPagerContariner = llViewPagerContariner;
    this.tlTop = tlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root, not a parent, must reach bind, so attaching is done by hand. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_recommended_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentRecommendedVideoBinding.bind(root);
  }

  @NonNull
  public static FragmentRecommendedVideoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so the first missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "llViewPagerContariner";
      // The resource ID ll_viewPager_contariner mixes case and is spelled exactly as here. The
      // field and the missingId string both use llViewPagerContariner, so a rename must change all
      // three.
      LinearLayout llViewPagerContariner = (LinearLayout) rootView.findViewById(R.id.ll_viewPager_contariner);
      if (llViewPagerContariner == null) {
        break missingId;
      }

      missingId = "tlTop";
      SlidingTabLayout tlTop = (SlidingTabLayout) rootView.findViewById(R.id.tl_top);
      if (tlTop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found.
      return new FragmentRecommendedVideoBinding((LinearLayout) rootView, llViewPagerContariner,
          tlTop);
    }
    // Reached only through a break. For example, with tl_top absent the message ends in tlTop.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
