/*
 * Binds the viewpager_vip_content layout, a LinearLayout root, and exposes thirteen child views as
 * fields: three RelativeLayouts, three LinearLayouts and seven TextViews. inflate produces the
 * tree and hands it to bind. bind looks up every child by ID in declaration order and either
 * returns a fully populated binding or throws naming the first ID it could not find. All fields
 * are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewpagerVipContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llVipBg;

  @NonNull
  public final RelativeLayout rlContentAreaCenter;

  @NonNull
  public final RelativeLayout rlContentAreaLeft;

  @NonNull
  public final RelativeLayout rlContentAreaRight;

  /**
   * Typed LinearLayout although it sits among the RelativeLayout fields, so code using it gets
   * LinearLayout methods, not RelativeLayout ones.
   */
  @NonNull
  public final LinearLayout rlGuoqingHuodong;

  @NonNull
  public final TextView tvContentCenter;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvContentRight;

  @NonNull
  public final TextView tvSaleMess;

  @NonNull
  public final TextView tvTopCenter;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Private, so every instance comes from bind with all thirteen views already checked for null.
   * The parameter order must match the call in bind.
   */
  private ViewpagerVipContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSale, @NonNull LinearLayout llVipBg,
      @NonNull RelativeLayout rlContentAreaCenter, @NonNull RelativeLayout rlContentAreaLeft,
      @NonNull RelativeLayout rlContentAreaRight, @NonNull LinearLayout rlGuoqingHuodong,
      @NonNull TextView tvContentCenter, @NonNull TextView tvContentLeft,
      @NonNull TextView tvContentRight, @NonNull TextView tvSaleMess, @NonNull TextView tvTopCenter,
      @NonNull TextView tvTopLeft, @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.llSale = llSale;
    this.llVipBg = llVipBg;
    this.rlContentAreaCenter = rlContentAreaCenter;
    this.rlContentAreaLeft = rlContentAreaLeft;
    this.rlContentAreaRight = rlContentAreaRight;
    this.rlGuoqingHuodong = rlGuoqingHuodong;
    this.tvContentCenter = tvContentCenter;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
    this.tvSaleMess = tvSaleMess;
    this.tvTopCenter = tvTopCenter;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerVipContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerVipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewpager_vip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerVipContentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each null lookup stores its name and breaks to the throw, so only the earliest missing view
    // is reported. If tv_sale_mess and tv_top_right are both absent, the message names tvSaleMess.
    missingId: {
      LinearLayout llSale = rootView.findViewById(R.id.ll_sale);
      if (llSale == null) {
        missingId = "llSale";
        break missingId;
      }

      LinearLayout llVipBg = rootView.findViewById(R.id.ll_vip_bg);
      if (llVipBg == null) {
        missingId = "llVipBg";
        break missingId;
      }

      RelativeLayout rlContentAreaCenter = rootView.findViewById(R.id.rl_content_area_center);
      if (rlContentAreaCenter == null) {
        missingId = "rlContentAreaCenter";
        break missingId;
      }

      RelativeLayout rlContentAreaLeft = rootView.findViewById(R.id.rl_content_area_left);
      if (rlContentAreaLeft == null) {
        missingId = "rlContentAreaLeft";
        break missingId;
      }

      RelativeLayout rlContentAreaRight = rootView.findViewById(R.id.rl_content_area_right);
      if (rlContentAreaRight == null) {
        missingId = "rlContentAreaRight";
        break missingId;
      }

      // findViewById returns its generic type unchecked. If the element with this ID were not a
      // LinearLayout, this assignment would throw ClassCastException before the null check runs.
      LinearLayout rlGuoqingHuodong = rootView.findViewById(R.id.rl_guoqing_huodong);
      if (rlGuoqingHuodong == null) {
        missingId = "rlGuoqingHuodong";
        break missingId;
      }

      TextView tvContentCenter = rootView.findViewById(R.id.tv_content_center);
      if (tvContentCenter == null) {
        missingId = "tvContentCenter";
        break missingId;
      }

      TextView tvContentLeft = rootView.findViewById(R.id.tv_content_left);
      if (tvContentLeft == null) {
        missingId = "tvContentLeft";
        break missingId;
      }

      TextView tvContentRight = rootView.findViewById(R.id.tv_content_right);
      if (tvContentRight == null) {
        missingId = "tvContentRight";
        break missingId;
      }

      TextView tvSaleMess = rootView.findViewById(R.id.tv_sale_mess);
      if (tvSaleMess == null) {
        missingId = "tvSaleMess";
        break missingId;
      }

      TextView tvTopCenter = rootView.findViewById(R.id.tv_top_center);
      if (tvTopCenter == null) {
        missingId = "tvTopCenter";
        break missingId;
      }

      TextView tvTopLeft = rootView.findViewById(R.id.tv_top_left);
      if (tvTopLeft == null) {
        missingId = "tvTopLeft";
        break missingId;
      }

      TextView tvTopRight = rootView.findViewById(R.id.tv_top_right);
      if (tvTopRight == null) {
        missingId = "tvTopRight";
        break missingId;
      }

      // Seven TextView arguments sit side by side in a positional list, so reordering them would
      // still compile but would attach the wrong text views to the fields.
      return new ViewpagerVipContentBinding((LinearLayout) rootView, llSale, llVipBg,
          rlContentAreaCenter, rlContentAreaLeft, rlContentAreaRight, rlGuoqingHuodong,
          tvContentCenter, tvContentLeft, tvContentRight, tvSaleMess, tvTopCenter, tvTopLeft,
          tvTopRight);
    }
    // missingId is set by every break before control reaches here. The result reads, for example,
    // "Missing required view with ID: llSale".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
