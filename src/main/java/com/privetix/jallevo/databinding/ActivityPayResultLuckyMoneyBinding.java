/*
 * Gives typed access to the views of the activity_pay_result_lucky_money layout: a LinearLayout
 * root with two Buttons, an ImageButton, a FrameLayout, a PaiTitleBar and two TextViews. inflate
 * builds the layout and passes the root to bind. bind looks up the seven children by id in a fixed
 * order and throws on the first one that is absent, so a returned instance has every field
 * non-null. The ids btn_choice and titleBar are the same R.id constants that
 * ActivityPayResultBinding looks up.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.PaiTitleBar;

public final class ActivityPayResultLuckyMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoice;

  @NonNull
  public final Button btnMoneyCount;

  @NonNull
  public final ImageButton btnSplit;

  @NonNull
  public final FrameLayout flLuckyMoney;

  @NonNull
  public final PaiTitleBar titleBar;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvRemark;

  private ActivityPayResultLuckyMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChoice, @NonNull Button btnMoneyCount, @NonNull ImageButton btnSplit,
      @NonNull FrameLayout flLuckyMoney, @NonNull PaiTitleBar titleBar,
      @NonNull TextView tvPayResult, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnChoice = btnChoice;
    this.btnMoneyCount = btnMoneyCount;
    this.btnSplit = btnSplit;
    this.flLuckyMoney = flLuckyMoney;
    this.titleBar = titleBar;
    this.tvPayResult = tvPayResult;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result_lucky_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultLuckyMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_choice;
      missingId = "btnChoice";
      Button btnChoice = rootView.findViewById(id);
      if (btnChoice == null) {
        break missingId;
      }

      id = R.id.btn_money_count;
      missingId = "btnMoneyCount";
      Button btnMoneyCount = rootView.findViewById(id);
      if (btnMoneyCount == null) {
        break missingId;
      }

      id = R.id.btn_split;
      missingId = "btnSplit";
      // The view with this id must be an ImageButton; otherwise the generic findViewById result
      // fails its cast with ClassCastException.
      ImageButton btnSplit = rootView.findViewById(id);
      if (btnSplit == null) {
        break missingId;
      }

      id = R.id.fl_lucky_money;
      missingId = "flLuckyMoney";
      FrameLayout flLuckyMoney = rootView.findViewById(id);
      if (flLuckyMoney == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      PaiTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      missingId = "tvPayResult";
      TextView tvPayResult = rootView.findViewById(id);
      if (tvPayResult == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      missingId = "tvRemark";
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityPayResultLuckyMoneyBinding((LinearLayout) rootView, btnChoice,
          btnMoneyCount, btnSplit, flLuckyMoney, titleBar, tvPayResult, tvRemark);
    }
    // For example, if the first four views are found but there is no titleBar, the message ends in
    // "titleBar" and the remaining two lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
