/*
 * Gives typed access to the tab_pre_pay layout: a LinearLayout root with two image views and two
 * text views. Both inflate overloads pass the inflated root to bind. bind looks up the four views
 * in field order and builds the object only when all four are found. Otherwise it throws, naming
 * the first field whose view is absent.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class TabPrePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView even though its name starts with tv, and bind assigns it as one.
   */
  @NonNull
  public final ImageView tvTopTip;

  /**
   * Also an ImageView, matching the type the lookup in bind assigns.
   */
  @NonNull
  public final ImageView tvVipLevel;

  @NonNull
  public final TextView tvVipMoney;

  @NonNull
  public final TextView tvVipTime;

  private TabPrePayBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvTopTip,
      @NonNull ImageView tvVipLevel, @NonNull TextView tvVipMoney, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.tvTopTip = tvTopTip;
    this.tvVipLevel = tvVipLevel;
    this.tvVipMoney = tvVipMoney;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPrePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPrePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns this layout's root and not the parent. The
    // parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.tab_pre_pay, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPrePayBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvTopTip";
      // The lookup result is cast to ImageView without a check, so a view of another type under
      // tv_top_tip raises ClassCastException here.
      ImageView tvTopTip = rootView.findViewById(R.id.tv_top_tip);
      if (tvTopTip == null) {
        // If only tv_vip_money and tv_vip_time are absent, the search stops later, at tvVipMoney,
        // and that name alone is reported.
        break missingId;
      }

      missingId = "tvVipLevel";
      ImageView tvVipLevel = rootView.findViewById(R.id.tv_vip_level);
      if (tvVipLevel == null) {
        break missingId;
      }

      missingId = "tvVipMoney";
      TextView tvVipMoney = rootView.findViewById(R.id.tv_vip_money);
      if (tvVipMoney == null) {
        break missingId;
      }

      missingId = "tvVipTime";
      TextView tvVipTime = rootView.findViewById(R.id.tv_vip_time);
      if (tvVipTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new TabPrePayBinding((LinearLayout) rootView, tvTopTip, tvVipLevel, tvVipMoney,
          tvVipTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
