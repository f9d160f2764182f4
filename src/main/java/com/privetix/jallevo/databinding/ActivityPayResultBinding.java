/*
 * Gives typed access to the views of the activity_pay_result layout: a LinearLayout root with a
 * Button, a LinearLayout, a PaiTitleBar and four TextViews. The inflate overloads build the layout
 * and pass its root to bind. bind looks up the seven children by id in a fixed order and throws on
 * the first one that is absent. A returned instance therefore has every final field non-null, and
 * each field refers to a view inside the one tree whose root getRoot returns.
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

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoice;

  @NonNull
  public final LinearLayout llPaySuccessTips;

  @NonNull
  public final PaiTitleBar titleBar;

  @NonNull
  public final TextView tvPayResultFlag;

  @NonNull
  public final TextView tvPayResultPrice;

  @NonNull
  public final TextView tvPayResultTitle;

  @NonNull
  public final TextView tvPayResultType;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnChoice,
      @NonNull LinearLayout llPaySuccessTips, @NonNull PaiTitleBar titleBar,
      @NonNull TextView tvPayResultFlag, @NonNull TextView tvPayResultPrice,
      @NonNull TextView tvPayResultTitle, @NonNull TextView tvPayResultType) {
    this.rootView = rootView;
    this.btnChoice = btnChoice;
    this.llPaySuccessTips = llPaySuccessTips;
    this.titleBar = titleBar;
    this.tvPayResultFlag = tvPayResultFlag;
    this.tvPayResultPrice = tvPayResultPrice;
    this.tvPayResultTitle = tvPayResultTitle;
    this.tvPayResultType = tvPayResultType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params. Attaching is done below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_pay_success_tips;
      missingId = "llPaySuccessTips";
      LinearLayout llPaySuccessTips = rootView.findViewById(id);
      if (llPaySuccessTips == null) {
        break missingId;
      }

      // The id titleBar is also looked up by other bindings in this package, but findViewById
      // searches only this root and its descendants.
      id = R.id.titleBar;
      missingId = "titleBar";
      PaiTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pay_result_flag;
      missingId = "tvPayResultFlag";
      TextView tvPayResultFlag = rootView.findViewById(id);
      if (tvPayResultFlag == null) {
        break missingId;
      }

      id = R.id.tv_pay_result_price;
      missingId = "tvPayResultPrice";
      TextView tvPayResultPrice = rootView.findViewById(id);
      if (tvPayResultPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_result_title;
      missingId = "tvPayResultTitle";
      TextView tvPayResultTitle = rootView.findViewById(id);
      if (tvPayResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_result_type;
      missingId = "tvPayResultType";
      TextView tvPayResultType = rootView.findViewById(id);
      if (tvPayResultType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new ActivityPayResultBinding((LinearLayout) rootView, btnChoice, llPaySuccessTips,
          titleBar, tvPayResultFlag, tvPayResultPrice, tvPayResultTitle, tvPayResultType);
    }
    // For example, with btn_choice and ll_pay_success_tips present but no titleBar, the message
    // ends in "titleBar" and the last four lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
