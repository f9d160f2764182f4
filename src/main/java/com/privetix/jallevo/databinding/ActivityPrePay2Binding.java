/*
 * Gives typed, non-null access to the views of the activity_pre_pay_2 layout. bind resolves each
 * child by id, but the view under R.id.ll_login_state is not stored directly. It is wrapped by
 * UserVipStateLayoutBinding.bind, so the field exposes that nested layout's own binding. Both
 * inflate overloads end in bind, and a root passed to it must be a LinearLayout.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.component.PagerIndicator;
import com.privetix.jallevo.presentation.titlebar.PaiTitleBar;

public final class ActivityPrePay2Binding implements ViewBinding {
  /**
   * Returned by getRoot, and typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmChoice;

  @NonNull
  public final ImageView ivFansDiscount;

  @NonNull
  public final ImageView ivVipPromotion;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds a nested binding rather than a View; its root is the view found under
   * R.id.ll_login_state.
   */
  @NonNull
  public final UserVipStateLayoutBinding llLoginState;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final PagerIndicator piPagerIndicator;

  @NonNull
  public final PaiTitleBar titleBar;

  @NonNull
  public final TextView tvVipPolicyAgreement;

  /**
   * Private; bind is the sole caller and supplies the already-wrapped nested binding.
   */
  private ActivityPrePay2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmChoice, @NonNull ImageView ivFansDiscount,
      @NonNull ImageView ivVipPromotion, @NonNull LinearLayout llContainer,
      @NonNull UserVipStateLayoutBinding llLoginState, @NonNull LinearLayout llTabContainer,
      @NonNull PagerIndicator piPagerIndicator, @NonNull PaiTitleBar titleBar,
      @NonNull TextView tvVipPolicyAgreement) {
    this.rootView = rootView;
    this.btnConfirmChoice = btnConfirmChoice;
    this.ivFansDiscount = ivFansDiscount;
    this.ivVipPromotion = ivVipPromotion;
    this.llContainer = llContainer;
    this.llLoginState = llLoginState;
    this.llTabContainer = llTabContainer;
    this.piPagerIndicator = piPagerIndicator;
    this.titleBar = titleBar;
    this.tvVipPolicyAgreement = tvVipPolicyAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrePay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result has no parent and the layout
    // root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrePay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the returned view is the layout root that bind
    // expects; parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pre_pay_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrePay2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by field name.
    String missingName;
    // The first failed lookup breaks to the throw with the name set just before it, so a missing
    // pi_pager_indicator gives a message ending in piPagerIndicator.
    missingId: {
      missingName = "btnConfirmChoice";
      Button btnConfirmChoice = (Button) rootView.findViewById(R.id.btn_confirm_choice);
      if (btnConfirmChoice == null) {
        break missingId;
      }

      missingName = "ivFansDiscount";
      ImageView ivFansDiscount = (ImageView) rootView.findViewById(R.id.iv_fans_discount);
      if (ivFansDiscount == null) {
        break missingId;
      }

      missingName = "ivVipPromotion";
      ImageView ivVipPromotion = (ImageView) rootView.findViewById(R.id.iv_vip_promotion);
      if (ivVipPromotion == null) {
        break missingId;
      }

      missingName = "llContainer";
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingName = "llLoginState";
      // Found as a plain View, because the nested binding class decides how to treat it.
      View llLoginState = rootView.findViewById(R.id.ll_login_state);
      if (llLoginState == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind propagates
      // from here before later views of this layout are checked.
      UserVipStateLayoutBinding binding_llLoginState = UserVipStateLayoutBinding.bind(llLoginState);

      missingName = "llTabContainer";
      LinearLayout llTabContainer = (LinearLayout) rootView.findViewById(R.id.ll_tab_container);
      if (llTabContainer == null) {
        break missingId;
      }

      missingName = "piPagerIndicator";
      PagerIndicator piPagerIndicator = (PagerIndicator) rootView.findViewById(R.id.pi_pager_indicator);
      if (piPagerIndicator == null) {
        break missingId;
      }

      missingName = "titleBar";
      PaiTitleBar titleBar = (PaiTitleBar) rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingName = "tvVipPolicyAgreement";
      TextView tvVipPolicyAgreement = (TextView) rootView.findViewById(R.id.tv_vip_policy_agreement);
      if (tvVipPolicyAgreement == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw View. It also casts the root, which throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityPrePay2Binding((LinearLayout) rootView, btnConfirmChoice, ivFansDiscount,
          ivVipPromotion, llContainer, binding_llLoginState, llTabContainer, piPagerIndicator,
          titleBar, tvVipPolicyAgreement);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
