/*
 * Gives typed access to the views of the activity_market layout: a LinearLayout root that holds a
 * MagicIndicator and a ViewPager. The inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by id in order and throws on the first one that is absent, so a
 * returned instance has every field set.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.magicindicator.MagicIndicator;

public final class ActivityMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miMarket;

  @NonNull
  public final ViewPager vpMarket;

  private ActivityMarketBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator miMarket,
      @NonNull ViewPager vpMarket) {
    this.rootView = rootView;
    this.miMarket = miMarket;
    this.vpMarket = vpMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so that the layout params suit it. Attaching happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.mi_market;
      missingId = "miMarket";
      MagicIndicator miMarket = rootView.findViewById(id);
      if (miMarket == null) {
        break missingId;
      }

      id = R.id.vp_market;
      missingId = "vpMarket";
      ViewPager vpMarket = rootView.findViewById(id);
      if (vpMarket == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even when both children were found.
      return new ActivityMarketBinding((LinearLayout) rootView, miMarket, vpMarket);
    }
    // missingId names the field, for example "vpMarket" when only the pager is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
