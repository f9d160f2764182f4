/*
 * Gives typed access to the logout account dialog's views: a LinearLayout container and two
 * TextViews. The inflate overloads build the tree from R.layout.dailog_logout_account and pass its
 * root to bind. bind finds all three or throws naming the first missing one. The root must be a
 * ConstraintLayout for the cast in bind.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class DailogLogoutAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogout;

  private DailogLogoutAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llButtonContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.llButtonContainer = llButtonContainer;
    this.tvCancel = tvCancel;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params, and attaching is done below. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dailog_logout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogLogoutAccountBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "llButtonContainer";
      // The ids use underscores (ll_button_container, tv_cancel, tv_logout), while the fields and
      // the names in the error message use camel case, so a missing tv_cancel is reported as
      // tvCancel.
      LinearLayout llButtonContainer = rootView.findViewById(R.id.ll_button_container);
      if (llButtonContainer == null) {
        break missingId;
      }

      missingName = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingName = "tvLogout";
      TextView tvLogout = rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        break missingId;
      }

      // tvCancel and tvLogout share a type, so their order in this call decides which field holds
      // which view; the compiler would not catch a swap.
      return new DailogLogoutAccountBinding((ConstraintLayout) rootView, llButtonContainer,
          tvCancel, tvLogout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
