/*
 * Gives typed, non-null access to the views of the activity_pre_pay layout: a confirm button, a
 * PaiTitleBar and eleven TextViews. Both inflate overloads end in bind, which performs thirteen
 * lookups by id in a fixed order and constructs the instance only if all of them succeed. A tree
 * bound directly must have a LinearLayout root.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.PaiTitleBar;

public final class ActivityPrePayBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmChoice;

  @NonNull
  public final PaiTitleBar titleBar;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvCost;

  /**
   * The tvCost* period fields map to snake-case ids, for example tvCostAMonth to
   * R.id.tv_cost_a_month.
   */
  @NonNull
  public final TextView tvCostAMonth;

  @NonNull
  public final TextView tvCostAYear;

  @NonNull
  public final TextView tvCostHalfYear;

  @NonNull
  public final TextView tvCostThreeMonths;

  /**
   * Private, so the thirteen views arrive only from bind, each already checked for null.
   */
  private ActivityPrePayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmChoice, @NonNull PaiTitleBar titleBar, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv6, @NonNull TextView tvCost, @NonNull TextView tvCostAMonth,
      @NonNull TextView tvCostAYear, @NonNull TextView tvCostHalfYear,
      @NonNull TextView tvCostThreeMonths) {
    this.rootView = rootView;
    this.btnConfirmChoice = btnConfirmChoice;
    this.titleBar = titleBar;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tvCost = tvCost;
    this.tvCostAMonth = tvCostAMonth;
    this.tvCostAYear = tvCostAYear;
    this.tvCostHalfYear = tvCostHalfYear;
    this.tvCostThreeMonths = tvCostThreeMonths;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrePayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the tree is returned detached and the layout root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here. With a non-null parent the inflater still derives
    // layout params, and the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_pre_pay, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrePayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingName;
    // Each break leaves the block with missingName naming the failed field. If tv_3 is absent, the
    // message ends in tv3 and the seven lookups after it never run.
    missingId: {
      missingName = "btnConfirmChoice";
      Button btnConfirmChoice = (Button) rootView.findViewById(R.id.btn_confirm_choice);
      if (btnConfirmChoice == null) {
        break missingId;
      }

      missingName = "titleBar";
      PaiTitleBar titleBar = (PaiTitleBar) rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingName = "tv0";
      TextView tv0 = (TextView) rootView.findViewById(R.id.tv_0);
      if (tv0 == null) {
        break missingId;
      }

      missingName = "tv1";
      TextView tv1 = (TextView) rootView.findViewById(R.id.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      missingName = "tv2";
      TextView tv2 = (TextView) rootView.findViewById(R.id.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      missingName = "tv3";
      TextView tv3 = (TextView) rootView.findViewById(R.id.tv_3);
      if (tv3 == null) {
        break missingId;
      }

      missingName = "tv4";
      TextView tv4 = (TextView) rootView.findViewById(R.id.tv_4);
      if (tv4 == null) {
        break missingId;
      }

      missingName = "tv6";
      // Looked up under R.id.tv_6 directly after tv_4; the order here only matters for which name
      // a failure reports.
      TextView tv6 = (TextView) rootView.findViewById(R.id.tv_6);
      if (tv6 == null) {
        break missingId;
      }

      missingName = "tvCost";
      TextView tvCost = (TextView) rootView.findViewById(R.id.tv_cost);
      if (tvCost == null) {
        break missingId;
      }

      missingName = "tvCostAMonth";
      TextView tvCostAMonth = (TextView) rootView.findViewById(R.id.tv_cost_a_month);
      if (tvCostAMonth == null) {
        break missingId;
      }

      missingName = "tvCostAYear";
      TextView tvCostAYear = (TextView) rootView.findViewById(R.id.tv_cost_a_year);
      if (tvCostAYear == null) {
        break missingId;
      }

      missingName = "tvCostHalfYear";
      TextView tvCostHalfYear = (TextView) rootView.findViewById(R.id.tv_cost_half_year);
      if (tvCostHalfYear == null) {
        break missingId;
      }

      missingName = "tvCostThreeMonths";
      TextView tvCostThreeMonths = (TextView) rootView.findViewById(R.id.tv_cost_three_months);
      if (tvCostThreeMonths == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new ActivityPrePayBinding((LinearLayout) rootView, btnConfirmChoice, titleBar, tv0,
          tv1, tv2, tv3, tv4, tv6, tvCost, tvCostAMonth, tvCostAYear, tvCostHalfYear,
          tvCostThreeMonths);
    }
    // The text after the prefix is the field name, such as tvCostHalfYear, not the resource name
    // tv_cost_half_year.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
