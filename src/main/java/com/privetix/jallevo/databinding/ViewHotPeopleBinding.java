/*
 * Binds the view_hot_people layout, whose root is a FrameLayout rather than a LinearLayout, and
 * exposes three TextViews from it. The inflate overloads produce the tree and then delegate to
 * bind, which validates all three ids in order before the private constructor stores them.
 */
package com.privetix.jallevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privetix.jallevo.R;

public final class ViewHotPeopleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSaleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseSaleCode;

  private ViewHotPeopleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSaleText,
      @NonNull TextView tvTitle, @NonNull TextView tvUseSaleCode) {
    this.rootView = rootView;
    this.tvSaleText = tvSaleText;
    this.tvTitle = tvTitle;
    this.tvUseSaleCode = tvUseSaleCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params, because attachToRoot stays false. The explicit
    // addView is what attaches the root, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_hot_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotPeopleBinding bind(@NonNull View rootView) {
    // The error message names the binding field of the first missing view.
    int id;
    String missingName;
    missingId: {
      // Each failed lookup stops the search at once. With tv_sale_text present and tv_title
      // missing, the message names "tvTitle", and tv_use_sale_code is not looked up.
      id = R.id.tv_sale_text;
      missingName = "tvSaleText";
      TextView tvSaleText = rootView.findViewById(id);
      if (tvSaleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_sale_code;
      missingName = "tvUseSaleCode";
      TextView tvUseSaleCode = rootView.findViewById(id);
      if (tvUseSaleCode == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root. Passing a tree whose root is any other class throws
      // ClassCastException here, even though every lookup succeeded.
      return new ViewHotPeopleBinding((FrameLayout) rootView, tvSaleText, tvTitle, tvUseSaleCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
