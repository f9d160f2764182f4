/*
 * Typed holder for the VIP privilege detail layout: seven ImageViews and a PaiTitleBar under a
 * LinearLayout root. The inflate overloads build R.layout.activity_vip_privilege_detail and
 * forward its root to bind, which resolves the eight children by id in declaration order. The
 * first id that resolves to null ends the search and raises a NullPointerException naming that
 * field. When all resolve, the private constructor stores them in final fields.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.titlebar.PaiTitleBar;

public final class ActivityVipPrivilegeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGetVipNow;

  @NonNull
  public final ImageView ivGetVipNow2;

  @NonNull
  public final ImageView ivImVip;

  @NonNull
  public final ImageView ivImVip2;

  @NonNull
  public final ImageView ivLoginNow;

  @NonNull
  public final ImageView ivLoginNow2;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final PaiTitleBar titleBar;

  /**
   * Parameter order must match the order bind passes them. The seven ImageView parameters share
   * one type, so swapping two would compile and silently mislabel them.
   */
  private ActivityVipPrivilegeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGetVipNow, @NonNull ImageView ivGetVipNow2, @NonNull ImageView ivImVip,
      @NonNull ImageView ivImVip2, @NonNull ImageView ivLoginNow, @NonNull ImageView ivLoginNow2,
      @NonNull ImageView middle, @NonNull PaiTitleBar titleBar) {
    this.rootView = rootView;
    this.ivGetVipNow = ivGetVipNow;
    this.ivGetVipNow2 = ivGetVipNow2;
    this.ivImVip = ivImVip;
    this.ivImVip2 = ivImVip2;
    this.ivLoginNow = ivLoginNow;
    this.ivLoginNow2 = ivLoginNow2;
    this.middle = middle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, LayoutInflater cannot build layout
    // params for the root from its XML layout_ attributes, so those are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the first missing view is reported by name.
    String missingId;
    missingId: {
      missingId = "ivGetVipNow";
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id yields whichever view the traversal meets first.
      ImageView ivGetVipNow = rootView.findViewById(R.id.iv_get_vip_now);
      if (ivGetVipNow == null) {
        break missingId;
      }

      missingId = "ivGetVipNow2";
      ImageView ivGetVipNow2 = rootView.findViewById(R.id.iv_get_vip_now_2);
      if (ivGetVipNow2 == null) {
        break missingId;
      }

      missingId = "ivImVip";
      ImageView ivImVip = rootView.findViewById(R.id.iv_imVip);
      if (ivImVip == null) {
        break missingId;
      }

      missingId = "ivImVip2";
      ImageView ivImVip2 = rootView.findViewById(R.id.iv_imVip_2);
      if (ivImVip2 == null) {
        break missingId;
      }

      missingId = "ivLoginNow";
      ImageView ivLoginNow = rootView.findViewById(R.id.iv_login_now);
      if (ivLoginNow == null) {
        break missingId;
      }

      missingId = "ivLoginNow2";
      ImageView ivLoginNow2 = rootView.findViewById(R.id.iv_login_now_2);
      if (ivLoginNow2 == null) {
        break missingId;
      }

      missingId = "middle";
      ImageView middle = rootView.findViewById(R.id.middle);
      if (middle == null) {
        break missingId;
      }

      missingId = "titleBar";
      // The generic findViewById result is cast to PaiTitleBar on assignment. If the view with
      // this id has another type, a ClassCastException is thrown rather than the missing-view
      // error.
      PaiTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityVipPrivilegeDetailBinding((LinearLayout) rootView, ivGetVipNow,
          ivGetVipNow2, ivImVip, ivImVip2, ivLoginNow, ivLoginNow2, middle, titleBar);
    }
    // Reached only by a break, so missingId holds the name of the lookup that failed. For example,
    // it is "middle" if the first six views were found but R.id.middle was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
