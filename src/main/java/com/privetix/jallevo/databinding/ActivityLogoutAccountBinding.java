/*
 * Gives typed access to the ten required child views of the activity_logout_account layout under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which searches for the children
 * in declaration order. bind builds the binding only when every lookup succeeds and otherwise
 * throws a NullPointerException naming the first view it could not find. The two inner
 * ConstraintLayouts are separate views from the root.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ActivityLogoutAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * A ConstraintLayout inside the root ConstraintLayout; the root itself stays private and is
   * reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clLogoutAccount;

  @NonNull
  public final ConstraintLayout clLogoutAccountSuccess;

  @NonNull
  public final FrameLayout flLogoutAccountTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogoutSuccess;

  @NonNull
  public final LinearLayout llCheckProtocol;

  /**
   * Typed as FrameLayout here, so the element with ID titleBar in activity_logout_account must be
   * a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvLogoutAccountConfirm;

  @NonNull
  public final TextView tvLogoutAccountKnown;

  /**
   * Arguments are positional and several share a type, such as the two ConstraintLayouts and the
   * two TextViews, so their order must match the field they fill.
   */
  private ActivityLogoutAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull ConstraintLayout clLogoutAccount,
      @NonNull ConstraintLayout clLogoutAccountSuccess, @NonNull FrameLayout flLogoutAccountTip,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogoutSuccess,
      @NonNull LinearLayout llCheckProtocol, @NonNull FrameLayout titleBar,
      @NonNull TextView tvLogoutAccountConfirm, @NonNull TextView tvLogoutAccountKnown) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.clLogoutAccount = clLogoutAccount;
    this.clLogoutAccountSuccess = clLogoutAccountSuccess;
    this.flLogoutAccountTip = flLogoutAccountTip;
    this.ivBack = ivBack;
    this.ivLogoutSuccess = ivLogoutSuccess;
    this.llCheckProtocol = llCheckProtocol;
    this.titleBar = titleBar;
    this.tvLogoutAccountConfirm = tvLogoutAccountConfirm;
    this.tvLogoutAccountKnown = tvLogoutAccountKnown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed return type lets callers use ConstraintLayout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_logout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutAccountBinding bind(@NonNull View rootView) {
    // Each required view is named before its lookup so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // The search starts from this rootView, so the same ID cb_protocol in another layout does
      // not interfere with this lookup.
      id = R.id.cb_protocol;
      missingId = "cbProtocol";
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cl_logout_account;
      missingId = "clLogoutAccount";
      ConstraintLayout clLogoutAccount = rootView.findViewById(id);
      if (clLogoutAccount == null) {
        break missingId;
      }

      // The success container is required as well, so the layout must always contain it, whether
      // it is shown or not.
      id = R.id.cl_logout_account_success;
      missingId = "clLogoutAccountSuccess";
      ConstraintLayout clLogoutAccountSuccess = rootView.findViewById(id);
      if (clLogoutAccountSuccess == null) {
        break missingId;
      }

      id = R.id.fl_logout_account_tip;
      missingId = "flLogoutAccountTip";
      FrameLayout flLogoutAccountTip = rootView.findViewById(id);
      if (flLogoutAccountTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logout_success;
      missingId = "ivLogoutSuccess";
      ImageView ivLogoutSuccess = rootView.findViewById(id);
      if (ivLogoutSuccess == null) {
        break missingId;
      }

      id = R.id.ll_check_protocol;
      missingId = "llCheckProtocol";
      LinearLayout llCheckProtocol = rootView.findViewById(id);
      if (llCheckProtocol == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_logout_account_confirm;
      missingId = "tvLogoutAccountConfirm";
      TextView tvLogoutAccountConfirm = rootView.findViewById(id);
      if (tvLogoutAccountConfirm == null) {
        break missingId;
      }

      id = R.id.tv_logout_account_known;
      missingId = "tvLogoutAccountKnown";
      TextView tvLogoutAccountKnown = rootView.findViewById(id);
      if (tvLogoutAccountKnown == null) {
        break missingId;
      }

      // The top element must be a ConstraintLayout; the cast runs only after all ten children are
      // found.
      return new ActivityLogoutAccountBinding((ConstraintLayout) rootView, cbProtocol,
          clLogoutAccount, clLogoutAccountSuccess, flLogoutAccountTip, ivBack, ivLogoutSuccess,
          llCheckProtocol, titleBar, tvLogoutAccountConfirm, tvLogoutAccountKnown);
    }
    // Because lookups stop at the first null, a layout missing both ivBack and titleBar reports
    // only ivBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
